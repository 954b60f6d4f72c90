/*
 * Handles events from one text StickerView. Selecting it moves edit mode from the activity's
 * current activeTextSticker to this sticker. A remove request takes this view out of the
 * activity's frameLayout. It reaches the activity through the confirm listener that created it.
 */
package com.valvolix.gogo.autocut.photo;

import com.valvolix.gogo.autocut.photo.Class.StickerView;

class StickerCallbackListener implements StickerView.StickerListener {

    final com.valvolix.gogo.autocut.photo.TextStickerConfirmListener confirmListener;
    final StickerView sticker;

    StickerCallbackListener(com.valvolix.gogo.autocut.photo.TextStickerConfirmListener textStickerConfirmListener, StickerView stickerView) {
        this.confirmListener = textStickerConfirmListener;
        this.sticker = stickerView;
    }

    @Override
    public void onStickerSelected(StickerView stickerView) {
        this.confirmListener.activity.activeTextSticker.setInEdit(false);
        this.confirmListener.activity.activeTextSticker = stickerView;
        this.confirmListener.activity.activeTextSticker.setInEdit(true);
    }

    @Override
    public void onStickerDeselected(StickerView stickerView) {
    }

    @Override
    public void removeSticker() {
        this.confirmListener.activity.frameLayout.removeView(this.sticker);
    }
}
