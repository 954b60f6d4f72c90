/*
 * Finishes the filter screen on click, returning to the activity beneath it with nothing saved
 * here.
 */
package com.valvolix.gogo.autocut.photo;

import android.view.View;

class FilterCloseListener implements View.OnClickListener {
    final GoGo_AutoCut_Palladium_FilterActivity activity;

    FilterCloseListener(GoGo_AutoCut_Palladium_FilterActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}
