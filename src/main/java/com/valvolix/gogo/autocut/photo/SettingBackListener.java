/*
 * Closes the settings activity it was built with by calling finish on it whenever the view is
 * clicked.
 */
package com.valvolix.gogo.autocut.photo;

import android.view.View;

class SettingBackListener implements View.OnClickListener{

    final GoGo_AutoCut_Palladium_Setting_Activity activity;

    SettingBackListener(GoGo_AutoCut_Palladium_Setting_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
