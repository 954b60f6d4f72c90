/*
 * Finishes the crop screen when its view is clicked, with no result set or bitmap cleared here.
 */
package com.valvolix.gogo.autocut.photo;

import android.view.View;

class CropCloseListener implements View.OnClickListener {
    final GoGo_AutoCut_Palladium_CropActivity activity;

    CropCloseListener(GoGo_AutoCut_Palladium_CropActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}
