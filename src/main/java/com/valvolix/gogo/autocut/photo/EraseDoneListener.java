package com.valvolix.gogo.autocut.photo;

import android.app.Dialog;
import android.view.View;

class EraseDoneListener implements View.OnClickListener {
    final Dialog dialog;
    final EditEraseModeListener owner;

    EraseDoneListener(EditEraseModeListener eraseModeListener, Dialog dialog) {
        this.owner = eraseModeListener;
        this.dialog = dialog;
    }

    /**
     * Shows the erased layer on the main image while pickedBitmap keeps its old value, then closes
     * the erase dialog.
     */
    public void onClick(View view) {
        this.owner.activity.displayImage.setImageBitmap(this.owner.activity.eraseLayerBitmap);
        this.dialog.dismiss();
    }
}
