/*
 * Callbacks for one sticker on the edit screen. A delete removes the captured sticker from
 * stickerViews and frameLayout. An edit hands edit mode from activeSticker to the sticker passed
 * in. Each ends by resetting displayImage to a NoOpTouchListener.
 */
package com.valvolix.gogo.autocut.photo;

import com.valvolix.gogo.autocut.photo.Class.StickerImageView;
import com.valvolix.gogo.autocut.photo.touch.NoOpTouchListener;

class StickerSelectionListener implements StickerImageView.StickerEditCallback {
    final GoGo_AutoCut_Palladium_EditActivity activity;
    final StickerImageView sticker;

    StickerSelectionListener(GoGo_AutoCut_Palladium_EditActivity activity, StickerImageView sticker) {
        this.activity = activity;
        this.sticker = sticker;
    }

    @Override
    public void onDelete() {
        activity.stickerViews.remove(sticker);
        activity.frameLayout.removeView(sticker);
        activity.displayImage.setOnTouchListener(new NoOpTouchListener());
    }

    @Override
    public void onEdit(StickerImageView sticker) {
        // activeSticker must be set before the first edit, because it is used without a null
        // check. The parameter, not the captured field, replaces it.
        activity.activeSticker.setInEdit(false);
        activity.activeSticker = sticker;
        activity.activeSticker.setInEdit(true);
        activity.displayImage.setOnTouchListener(new NoOpTouchListener());
    }

    @Override
    public void onStickerAction(StickerImageView sticker) {
        // No action needed
    }
}
