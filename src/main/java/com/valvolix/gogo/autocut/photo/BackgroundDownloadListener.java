package com.valvolix.gogo.autocut.photo;

import android.view.View;
import android.widget.Toast;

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
        Toast.makeText(this.activity, "Image Download Succesfully", Toast.LENGTH_SHORT).show();
        // The toast appears before the download ends; the callback reaches the activity through
        // this listener.
        com.squareup.picasso.Picasso.with(this.activity).load(this.activity.imageUrl).into(new BackgroundSaveCallback(this));
    }
}
