/*
 * Dialog button handler that leaves the editor: it drops the two static bitmaps shared by the crop
 * and edit screens, then finishes the edit activity.
 */
package com.valvolix.gogo.autocut.photo;

import android.content.DialogInterface;

class EditExitDialogListener implements DialogInterface.OnClickListener {
    final GoGo_AutoCut_Palladium_EditActivity activity;

    EditExitDialogListener(GoGo_AutoCut_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Both static fields are nulled before finish, so neither screen keeps a reference to the
        // last bitmap once the editor is closed.
        GoGo_AutoCut_Palladium_EditActivity.pickedBitmap = null;
        GoGo_AutoCut_Palladium_CropActivity.sharedBitmap = null;
        activity.finish();
    }
}
