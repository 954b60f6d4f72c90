package com.valvolix.gogo.autocut.photo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dorvonia.AppConfig;

/**
 * Rate Us in the start dialog: closes the dialog and opens this app's store page. The prompt stays
 * enabled.
 */
class RateUsClickListener implements View.OnClickListener {
    final GoGo_AutoCut_Palladium_StartActivity activity;

    RateUsClickListener(GoGo_AutoCut_Palladium_StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startDialog.dismiss();
        AppConfig.startActivitySafely(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.storeUrl + activity.getPackageName())));
    }
}
