/*
 * Finishes the background download screen on click; nothing is saved or passed back from here.
 */
package com.valvolix.gogo.autocut.photo;

import android.view.View;

class DownloadCloseListener implements View.OnClickListener {
    final GoGo_AutoCut_Palladium_DownloadBackgroundActivity activity;

    DownloadCloseListener(GoGo_AutoCut_Palladium_DownloadBackgroundActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}
