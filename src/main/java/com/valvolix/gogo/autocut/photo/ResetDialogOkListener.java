/*
 * Confirming the reset clears the static pickedBitmap and sharedBitmap, so no image carries into a
 * later session, then finishes the activity held by BackClickListener.
 */
package com.valvolix.gogo.autocut.photo;

import android.content.DialogInterface;

class ResetDialogOkListener implements DialogInterface.OnClickListener {
    final BackClickListener dialogOwner;

    ResetDialogOkListener(BackClickListener backClickListener) {
        this.dialogOwner = backClickListener;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        GoGo_AutoCut_Palladium_EditActivity.pickedBitmap = null;
        GoGo_AutoCut_Palladium_CropActivity.sharedBitmap = null;
        this.dialogOwner.activity.finish();
    }
}
