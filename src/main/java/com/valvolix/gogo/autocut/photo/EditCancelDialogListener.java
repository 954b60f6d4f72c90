/*
 * Handles a dialog button press by doing nothing, so the edit screen, its state and its shared
 * bitmaps stay as they were.
 */
package com.valvolix.gogo.autocut.photo;

import android.content.DialogInterface;

class EditCancelDialogListener implements DialogInterface.OnClickListener {
    final GoGo_AutoCut_Palladium_EditActivity activity;

    EditCancelDialogListener(GoGo_AutoCut_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // No action needed
    }
}
