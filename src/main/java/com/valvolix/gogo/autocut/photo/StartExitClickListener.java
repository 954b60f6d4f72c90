/*
 * Closes the start dialog after calling setPromptEnabled(false) on the start activity's
 * rateHelper, in that order.
 */
package com.valvolix.gogo.autocut.photo;

import android.view.View;

class StartExitClickListener implements View.OnClickListener {
    final GoGo_AutoCut_Palladium_StartActivity activity;

    StartExitClickListener(GoGo_AutoCut_Palladium_StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rateHelper.setPromptEnabled(false);
        activity.startDialog.dismiss();
    }
}
