/*
 * Takes the activity's active text sticker out of edit mode whenever the watched view is touched,
 * and returns false so the touch still reaches the view.
 */
package com.valvolix.gogo.autocut.photo;

import android.view.MotionEvent;
import android.view.View;

class EditCanvasTouchListener implements View.OnTouchListener {

    final GoGo_AutoCut_Palladium_EditActivity activity;

    EditCanvasTouchListener(GoGo_AutoCut_Palladium_EditActivity editActivity) {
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
