/*
 * Shares the app. A plain-text ACTION_SEND intent carries the app's share text, its name and a
 * store listing address built from getPackageName(). It is sent through a chooser titled "Share
 * link!" and followed by the fade transition.
 */
package com.valvolix.gogo.autocut.photo;

import android.content.Intent;
import android.view.View;

import transition.intent.anim.TransitionHelper;

class ShareClickListener implements View.OnClickListener {
    final GoGo_AutoCut_Palladium_StartActivity activity;

    ShareClickListener(GoGo_AutoCut_Palladium_StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, activity.getResources().getString(R.string.app_share_text) +
                " : " + activity.getResources().getString(R.string.app_name) +
                " ( https://play.google.com/store/apps/details?id=" + activity.getPackageName() + " )");
        // The chooser makes the user pick the receiving app on every share instead of using a
        // default one.
        activity.startActivity(Intent.createChooser(sendIntent, "Share link!"));
        TransitionHelper.applyTransition(activity, "fadein-to-fadeout");
    }
}
