/*
 * On click, hands the bitmap held in FilterActivity's static filteredBitmap to the share
 * activity's shareImage, reading the field at click time.
 */
package com.valvolix.gogo.autocut.photo;

import android.view.View;

class ShareFilterListener implements View.OnClickListener {

    final GoGo_AutoCut_Palladium_ShareActivity activity;

    ShareFilterListener(GoGo_AutoCut_Palladium_ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.shareImage(GoGo_AutoCut_Palladium_FilterActivity.filteredBitmap);
    }
}
