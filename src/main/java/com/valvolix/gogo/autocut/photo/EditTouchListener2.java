/*
 * On any touch it turns off edit mode on the activity's active text sticker when one exists.
 * Returning false leaves the event unconsumed for later handlers.
 */
package com.valvolix.gogo.autocut.photo;

import android.view.MotionEvent;
import android.view.View;

class EditTouchListener2 implements View.OnTouchListener {
    final GoGo_AutoCut_Palladium_EditActivity activity;

    EditTouchListener2(GoGo_AutoCut_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (this.activity.activeTextSticker != null) {
            this.activity.activeTextSticker.setInEdit(false);
        }
        return false;
    }
}
