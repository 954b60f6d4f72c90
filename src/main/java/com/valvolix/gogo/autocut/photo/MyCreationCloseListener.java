/*
 * Closes the creation gallery screen on click by finishing the activity; nothing is saved or
 * passed back.
 */
package com.valvolix.gogo.autocut.photo;

import android.view.View;

class MyCreationCloseListener implements View.OnClickListener {
    final GoGo_AutoCut_Palladium_MyCreationActivity activity;

    MyCreationCloseListener(GoGo_AutoCut_Palladium_MyCreationActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}
