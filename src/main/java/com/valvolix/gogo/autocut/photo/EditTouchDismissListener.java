/*
 * Touch listener that ends editing on the active text sticker, if there is one. It returns false,
 * so the touch is not consumed and the view's own handling still receives it.
 */
package com.valvolix.gogo.autocut.photo;

import android.view.MotionEvent;
import android.view.View;

class EditTouchDismissListener implements View.OnTouchListener {
    final GoGo_AutoCut_Palladium_EditActivity activity;

    EditTouchDismissListener(GoGo_AutoCut_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (this.activity.activeTextSticker != null) {
            this.activity.activeTextSticker.setInEdit(false);
        }
        return false;
    }
}
