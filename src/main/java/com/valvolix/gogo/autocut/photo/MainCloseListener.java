/*
 * Finishes the main activity when its view is clicked; no result is set and no state is cleared
 * here.
 */
package com.valvolix.gogo.autocut.photo;

import android.view.View;

class MainCloseListener implements View.OnClickListener {
    final GoGo_AutoCut_Palladium_MainActivity activity;

    MainCloseListener(GoGo_AutoCut_Palladium_MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}
