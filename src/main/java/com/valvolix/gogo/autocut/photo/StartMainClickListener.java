/*
 * Opens GoGo_AutoCut_Palladium_MainActivity from the start screen. The intent is stored in the
 * activity's shared launchIntent field, which StartMyCreationClickListener also overwrites, and
 * the fade transition is then applied.
 */
package com.valvolix.gogo.autocut.photo;

import android.content.Intent;
import android.view.View;

import transition.intent.anim.TransitionHelper;

class StartMainClickListener implements View.OnClickListener {
    final GoGo_AutoCut_Palladium_StartActivity activity;

    StartMainClickListener(GoGo_AutoCut_Palladium_StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.launchIntent = new Intent(activity, GoGo_AutoCut_Palladium_MainActivity.class);
        activity.startActivity(activity.launchIntent);
        TransitionHelper.applyTransition(activity, "fadein-to-fadeout");
    }
}
