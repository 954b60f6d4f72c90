/*
 * On click, calls the static sendImage on the share activity class, passing the stored activity
 * and FilterActivity's static filteredBitmap as read at click time.
 */
package com.valvolix.gogo.autocut.photo;

import android.view.View;

class ShareSecondaryListener implements View.OnClickListener {

    final GoGo_AutoCut_Palladium_ShareActivity activity;

    ShareSecondaryListener(GoGo_AutoCut_Palladium_ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public void onClick(View view) {
        GoGo_AutoCut_Palladium_ShareActivity.sendImage(this.activity, GoGo_AutoCut_Palladium_FilterActivity.filteredBitmap);
    }
}
