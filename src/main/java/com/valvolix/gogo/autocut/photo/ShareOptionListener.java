/*
 * On click, reads FilterActivity's static filteredBitmap at that moment and passes it to
 * showShareOptions on the share activity given at construction.
 */
package com.valvolix.gogo.autocut.photo;

import android.view.View;

class ShareOptionListener implements View.OnClickListener {

    final  GoGo_AutoCut_Palladium_ShareActivity activity;

    ShareOptionListener(GoGo_AutoCut_Palladium_ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showShareOptions(GoGo_AutoCut_Palladium_FilterActivity.filteredBitmap);
    }
}
