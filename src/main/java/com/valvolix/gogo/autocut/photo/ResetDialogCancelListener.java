/*
 * Negative-button handler for the reset confirmation owned by BackClickListener. Its empty body
 * leaves both shared bitmaps and the activity untouched.
 */
package com.valvolix.gogo.autocut.photo;

import android.content.DialogInterface;

class ResetDialogCancelListener implements DialogInterface.OnClickListener {
    final BackClickListener dialogOwner;

    ResetDialogCancelListener(BackClickListener backClickListener) {
        this.dialogOwner = backClickListener;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
