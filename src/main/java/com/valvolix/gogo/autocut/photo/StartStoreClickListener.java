/*
 * Starts GoGo_AutoCut_Palladium_StoreActivity with a local explicit intent and no transition. The
 * start activity is not finished, so it stays on the back stack.
 */
package com.valvolix.gogo.autocut.photo;

import android.content.Intent;
import android.view.View;

class StartStoreClickListener implements View.OnClickListener {
    final GoGo_AutoCut_Palladium_StartActivity activity;

    StartStoreClickListener(GoGo_AutoCut_Palladium_StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, GoGo_AutoCut_Palladium_StoreActivity.class);
        activity.startActivity(intent);
    }
}
