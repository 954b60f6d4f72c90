/*
 * On click, calls the share activity's static saveImage with the stored activity and the bitmap
 * that FilterActivity's static filteredBitmap holds at that moment.
 */
package com.valvolix.gogo.autocut.photo;

import android.view.View;

class ShareSaveListener implements View.OnClickListener {

    final  GoGo_AutoCut_Palladium_ShareActivity activity;

    ShareSaveListener(GoGo_AutoCut_Palladium_ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public void onClick(View view) {
        GoGo_AutoCut_Palladium_ShareActivity.saveImage(this.activity, GoGo_AutoCut_Palladium_FilterActivity.filteredBitmap);
    }
}
