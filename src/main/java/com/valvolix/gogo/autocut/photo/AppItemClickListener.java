package com.valvolix.gogo.autocut.photo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dorvonia.AppConfig;

/**
 * A tap on an app in the start screen's row opens that app's store page; the row's tag holds its
 * package name.
 */
class AppItemClickListener implements View.OnClickListener {
    final GoGo_AutoCut_Palladium_StartActivity.AppAdapter adapter;

    AppItemClickListener(GoGo_AutoCut_Palladium_StartActivity.AppAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        AppConfig.startActivitySafely(v.getContext(), new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.storeUrl + v.getTag())));
    }
}
