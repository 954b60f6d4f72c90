/*
 * Dismisses the settings dialog held by the activity reached through the DialogShowListener that
 * created this listener.
 */
package com.valvolix.gogo.autocut.photo;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final DialogShowListener owner;

    DialogDismissListener(DialogShowListener showListener) {
        this.owner = showListener;
    }

    public void onClick(View view) {
        this.owner.activity.settingsDialog.dismiss();
    }
}
