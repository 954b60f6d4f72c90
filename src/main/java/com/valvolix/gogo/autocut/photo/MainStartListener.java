/*
 * Launches the chooser from createImageChooser with request code 123, which the main activity's
 * result handling must match, then applies the transition named fadein-to-fadeout.
 */
package com.valvolix.gogo.autocut.photo;

import android.view.View;

import transition.intent.anim.TransitionHelper;

class MainStartListener implements View.OnClickListener {
    final GoGo_AutoCut_Palladium_MainActivity activity;

    MainStartListener(GoGo_AutoCut_Palladium_MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.startActivityForResult(this.activity.createImageChooser(), 123);
        TransitionHelper.applyTransition(this.activity, "fadein-to-fadeout");
    }
}
