package com.valvolix.gogo.autocut.photo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dorvonia.AppConfig;

/**
 * Opens the privacy policy at the address saved from the registration reply.
 */
class PrivacyClickListener implements View.OnClickListener {
    final GoGo_AutoCut_Palladium_About_Activity activity;

    PrivacyClickListener(GoGo_AutoCut_Palladium_About_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppConfig.startActivitySafely(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.accountPrivacyUrl)));
    }
}
