/*
 * Finishes the creation gallery screen when the back view is clicked, with no result set or state
 * cleared.
 */
package com.valvolix.gogo.autocut.photo;

import android.view.View;

class MyCreationBackListener implements View.OnClickListener {
    final GoGo_AutoCut_Palladium_MyCreationActivity activity;

    MyCreationBackListener(GoGo_AutoCut_Palladium_MyCreationActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}
