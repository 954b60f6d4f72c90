/*
 * Starts GoGo_AutoCut_Palladium_Setting_Activity with a local explicit intent. Unlike the main and
 * creation buttons, it neither stores the intent on the activity nor applies a transition.
 */
package com.valvolix.gogo.autocut.photo;

import android.content.Intent;
import android.view.View;

class StartSettingsClickListener implements View.OnClickListener {
    final GoGo_AutoCut_Palladium_StartActivity activity;

    StartSettingsClickListener(GoGo_AutoCut_Palladium_StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, GoGo_AutoCut_Palladium_Setting_Activity.class);
        activity.startActivity(intent);
    }
}
