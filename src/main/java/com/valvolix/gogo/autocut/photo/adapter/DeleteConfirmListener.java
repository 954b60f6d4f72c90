/*
 * Yes handler of the delete dialog. It removes the row through CreationAdapter.removeItem, using
 * the position captured when the row was bound, then shows a short toast.
 */
package com.valvolix.gogo.autocut.photo.adapter;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    private final DeleteClickListener owner;

    DeleteConfirmListener(DeleteClickListener outer){
           owner = outer;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        owner.owner.removeItem(owner.position);
        new File(String.valueOf(owner.owner.currentBitmap)).delete();
        Toast.makeText(owner.owner.activity, "Delete", Toast.LENGTH_SHORT).show();
    }
}
