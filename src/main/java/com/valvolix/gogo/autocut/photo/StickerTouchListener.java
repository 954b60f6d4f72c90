/*
 * Touch hook owned by a StickerTabClickListener: any touch takes the activity's activeSticker,
 * when one is set, out of edit mode.
 */
package com.valvolix.gogo.autocut.photo;

import android.view.MotionEvent;
import android.view.View;

class StickerTouchListener implements View.OnTouchListener {
    final StickerTabClickListener touchOwner;

    StickerTouchListener(StickerTabClickListener touchOwner) {
        this.touchOwner = touchOwner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (touchOwner.activity.activeSticker != null) {
            touchOwner.activity.activeSticker.setInEdit(false);
        }
        // Returning false leaves the event unconsumed, so the view's own onTouchEvent still
        // receives it.
        return false;
    }
}
