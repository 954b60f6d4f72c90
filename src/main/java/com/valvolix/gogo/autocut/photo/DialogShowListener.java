/*
 * Builds a new Dialog from the tutorial layout, stores it in the settings activity's
 * settingsDialog field in place of any earlier one, wires its close button to a dismiss listener
 * given this object, and shows it. It must run on the main thread.
 */
package com.valvolix.gogo.autocut.photo;

import android.app.Dialog;
import android.view.View;

/**
 * Shows the App Tutorial dialog of the settings screen; its close button dismisses it.
 */
class DialogShowListener implements Runnable {
    final GoGo_AutoCut_Palladium_Setting_Activity activity;

    DialogShowListener(GoGo_AutoCut_Palladium_Setting_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.settingsDialog = new Dialog(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.gogoautocut_palladium_dialog_tutorial, null, false);
        activity.settingsDialog.setContentView(view);
        view.findViewById(R.id.btn_close).setOnClickListener(new DialogDismissListener(this));
        activity.settingsDialog.show();
    }
}
