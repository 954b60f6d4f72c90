/*
 * Closes the store screen by finishing its activity, which returns the user to whichever screen
 * started it.
 */
package com.valvolix.gogo.autocut.photo;

import android.view.View;

class StoreCloseClickListener implements View.OnClickListener {
    final GoGo_AutoCut_Palladium_StoreActivity activity;

    StoreCloseClickListener(GoGo_AutoCut_Palladium_StoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
