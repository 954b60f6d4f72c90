/*
 * On every touch, switches off edit mode on the activity reached through its
 * StickerTabClickListener owner, skipping this when there is no active sticker.
 */
package com.valvolix.gogo.autocut.photo;

import android.view.MotionEvent;
import android.view.View;

class StickerTouchResetListener implements View.OnTouchListener {
    final StickerTabClickListener touchOwner;

    StickerTouchResetListener(StickerTabClickListener touchOwner) {
        this.touchOwner = touchOwner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (touchOwner.activity.activeSticker != null) {
            touchOwner.activity.activeSticker.setInEdit(false);
        }
        // Returning false leaves the touch unconsumed, so normal handling of the event continues
        // on the view.
        return false;
    }
}
