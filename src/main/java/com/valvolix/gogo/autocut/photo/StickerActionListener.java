/*
 * Callbacks for one sticker on the edit screen. A delete drops the sticker captured at
 * construction from stickerViews and frameLayout. An edit moves edit mode from the activity's
 * activeSticker to the sticker passed in. Both reset displayImage to a NoOpTouchListener.
 */
package com.valvolix.gogo.autocut.photo;

import com.valvolix.gogo.autocut.photo.Class.StickerImageView;
import com.valvolix.gogo.autocut.photo.touch.NoOpTouchListener;

class StickerActionListener implements StickerImageView.StickerEditCallback {
    final GoGo_AutoCut_Palladium_EditActivity activity;
    final StickerImageView sticker;

    StickerActionListener(GoGo_AutoCut_Palladium_EditActivity activity, StickerImageView sticker) {
        this.activity = activity;
        this.sticker = sticker;
    }

    @Override
    public void onDelete() {
        activity.displayImage.setOnTouchListener(new NoOpTouchListener());
        activity.stickerViews.remove(sticker);
        activity.frameLayout.removeView(sticker);
    }

    @Override
    public void onEdit(StickerImageView sticker) {
        // activeSticker is dereferenced here, so it must already hold a sticker before any onEdit
        // arrives. The parameter, which shadows the captured field, becomes the new active
        // sticker.
        activity.activeSticker.setInEdit(false);
        activity.displayImage.setOnTouchListener(new NoOpTouchListener());
        activity.activeSticker = sticker;
        activity.activeSticker.setInEdit(true);
    }

    @Override
    public void onStickerAction(StickerImageView sticker) {
        // No action needed
    }
}
