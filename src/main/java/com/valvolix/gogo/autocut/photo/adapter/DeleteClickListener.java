/*
 * Delete-button handler for a creation row that asks for confirmation in a dialog built on the row
 * view's context. The dialog is not cancelable, so back and outside taps do not close it. Yes runs
 * DeleteConfirmListener with this listener's adapter and position, and No runs
 * CancelDialogListener.
 */
package com.valvolix.gogo.autocut.photo.adapter;

import android.support.v7.app.AlertDialog;
import android.view.View;

// Class click listen on deleteButton With Position and Creation View Holder
class DeleteClickListener implements View.OnClickListener{
    final int position;
    final CreationAdapter.CreationViewHolder holder;
    final CreationAdapter owner;

    DeleteClickListener(CreationAdapter outer,CreationAdapter.CreationViewHolder holder,int position){
        this.owner = outer;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
            AlertDialog.Builder builder = new AlertDialog.Builder(holder.itemView.getContext());
            builder.setMessage("Sure To Delete This Image?");
            builder.setCancelable(false);
            builder.setPositiveButton("Yes", new DeleteConfirmListener(this));
            builder.setNegativeButton("No", new CancelDialogListener(this));
            AlertDialog alert = builder.create();
            alert.show();
    }
}
