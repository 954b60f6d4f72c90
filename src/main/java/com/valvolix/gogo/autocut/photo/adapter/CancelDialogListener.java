/*
 * No-op handler for the delete dialog's No button. The dialog closes on the click, so neither the
 * list nor the file changes.
 */
package com.valvolix.gogo.autocut.photo.adapter;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    private final DeleteClickListener owner;

    CancelDialogListener(DeleteClickListener outer){
        owner = outer;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
