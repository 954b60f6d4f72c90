package com.valvolix.gogo.autocut.photo;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;

class EraseDoneListener implements View.OnClickListener {
    final Dialog dialog;
    final EditEraseModeListener owner;

    EraseDoneListener(EditEraseModeListener eraseModeListener, Dialog dialog) {
        this.owner = eraseModeListener;
        this.dialog = dialog;
    }

    /**
     * Carries a copy of the erased layer forward into pickedBitmap, as the flip tools do, and shows
     * it on the main image, then closes the erase dialog. The next eraser opening recycles the
     * layer itself.
     */
    public void onClick(View view) {
        GoGo_AutoCut_Palladium_EditActivity.pickedBitmap = this.owner.activity.eraseLayerBitmap.copy(Bitmap.Config.ARGB_8888, true);
        this.owner.activity.displayImage.setImageBitmap(GoGo_AutoCut_Palladium_EditActivity.pickedBitmap);
        this.dialog.dismiss();
    }
}
