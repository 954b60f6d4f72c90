package com.valvolix.gogo.autocut.photo;

import android.view.View;

import dorvonia.AppConfig;

class BackgroundDownloadListener implements View.OnClickListener {
    final GoGo_AutoCut_Palladium_DownloadBackgroundActivity activity;

    BackgroundDownloadListener(GoGo_AutoCut_Palladium_DownloadBackgroundActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // The ad is tried only when a network is available. An ad failure is swallowed, so the
        // download still starts.
        if (AppConfig.isNetworkAvailable(this.activity)) {
            try {
                AppConfig.loadInterstitialAd(this.activity);
            } catch (Exception e) {
            }
        }
        // The callback reaches the activity through this listener, and tells the user how the
        // save went.
        com.squareup.picasso.Picasso.with(this.activity).load(this.activity.imageUrl).into(new BackgroundSaveCallback(this));
    }
}
