/*
 * Turns a tap on a settings row into an action chosen only by the row's position, so the cases
 * must stay in step with the order of the labels the list was built from; a position past 4
 * matches no case and does nothing. The rows open the about screen, post a dialog, ask the
 * activity for the latest version, or start a store or share intent.
 */
package com.valvolix.gogo.autocut.photo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import dorvonia.AppConfig;

/**
 * Settings rows by position, in menuItems order: About, App Tutorial, Check Update, Rate Us,
 * Share App.
 */
class SettingItemClickListener implements AdapterView.OnItemClickListener {
    final GoGo_AutoCut_Palladium_Setting_Activity activity;

    SettingItemClickListener(GoGo_AutoCut_Palladium_Setting_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                activity.startActivity(new Intent(activity, GoGo_AutoCut_Palladium_About_Activity.class));
                break;
            case 1:
                // runOnUiThread takes a Runnable, so DialogShowListener runs on the main thread.
                activity.runOnUiThread(new DialogShowListener(activity));
                break;
            case 2:
                activity.fetchLatestVersion();
                break;
            case 3:
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.storeUrl + activity.getPackageName())));
                break;
            case 4:
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // With a share text "Try" and an app name "Cut", the text reads "Try : Cut ( "
                // followed by the store link and " )".
                sendIntent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_share_text) + " : "
                        + activity.getString(R.string.app_name) + " ( " + AppConfig.storeUrl + activity.getPackageName() + " )");
                activity.startActivity(Intent.createChooser(sendIntent, "Share link!"));
                break;
        }
    }
}
