/*
 * Opens the edit screen with the chosen background's URL under the bg_pass extra, then finishes
 * the download screen so Back from the editor does not land on it.
 */
package com.valvolix.gogo.autocut.photo;

import android.content.Intent;
import android.view.View;

class BackgroundUseListener implements View.OnClickListener {
    final GoGo_AutoCut_Palladium_DownloadBackgroundActivity activity;

    BackgroundUseListener(GoGo_AutoCut_Palladium_DownloadBackgroundActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.activity, GoGo_AutoCut_Palladium_EditActivity.class);
        intent.putExtra("bg_pass", this.activity.imageUrl);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
