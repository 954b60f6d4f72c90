/*
 * Closes the about screen when its view is clicked by finishing the activity, which returns to the
 * screen that started it.
 */
package com.valvolix.gogo.autocut.photo;

import android.view.View;

class FinishActivityClickListener implements View.OnClickListener {
    final GoGo_AutoCut_Palladium_About_Activity activity;

    FinishActivityClickListener(GoGo_AutoCut_Palladium_About_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
