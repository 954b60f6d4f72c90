/*
 * Opens GoGo_AutoCut_Palladium_MyCreationActivity from the start screen. The intent goes through
 * the shared launchIntent field, replacing whatever intent StartMainClickListener left there, and
 * the fade transition is then applied.
 */
package com.valvolix.gogo.autocut.photo;

import android.content.Intent;
import android.view.View;

import transition.intent.anim.TransitionHelper;

class StartMyCreationClickListener implements View.OnClickListener {
    final GoGo_AutoCut_Palladium_StartActivity activity;

    StartMyCreationClickListener(GoGo_AutoCut_Palladium_StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.launchIntent = new Intent(activity, GoGo_AutoCut_Palladium_MyCreationActivity.class);
        activity.startActivity(activity.launchIntent);
        TransitionHelper.applyTransition(activity, "fadein-to-fadeout");
    }
}
