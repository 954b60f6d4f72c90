/*
 * Set on displayText by the sticker tab. A touch there takes the active sticker, if there is one,
 * out of edit mode. It returns false so the touch is not consumed.
 */
package com.valvolix.gogo.autocut.photo;

import android.view.MotionEvent;
import android.view.View;

class HideEditTouchListener implements View.OnTouchListener {
    final StickerTabClickListener wrapper;

    HideEditTouchListener(StickerTabClickListener wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (wrapper.activity.activeSticker != null) {
            wrapper.activity.activeSticker.setInEdit(false);
        }
        return false;
    }
}
