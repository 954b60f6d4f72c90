/*
 * Finishes the share activity passed to its constructor when the view it is attached to is
 * clicked.
 */
package com.valvolix.gogo.autocut.photo;

import android.view.View;

class ShareBackListener implements View.OnClickListener {

    final  GoGo_AutoCut_Palladium_ShareActivity activity;

    ShareBackListener(GoGo_AutoCut_Palladium_ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
