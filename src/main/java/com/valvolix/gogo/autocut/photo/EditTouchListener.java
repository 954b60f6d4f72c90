/*
 * When the watched view is touched, takes the activity's active text sticker out of edit mode,
 * then returns false so normal touch handling continues.
 */
package com.valvolix.gogo.autocut.photo;

import android.view.MotionEvent;
import android.view.View;

class EditTouchListener implements View.OnTouchListener {

    final GoGo_AutoCut_Palladium_EditActivity activity;

    EditTouchListener(GoGo_AutoCut_Palladium_EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (this.activity.activeTextSticker != null) {
            this.activity.activeTextSticker.setInEdit(false);
        }
        return false;
    }
}
