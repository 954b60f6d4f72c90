package com.valvolix.gogo.autocut.photo.Class;

import android.content.Context;

// Text sticker: the text rendered to a bitmap, moved, resized and deleted like an image sticker,
// reporting to its own listener.
public class StickerView extends StickerImageView {

    public interface StickerListener {
        void onStickerSelected(StickerView sticker);

        void onStickerDeselected(StickerView sticker);

        void removeSticker();
    }

    private StickerListener listener;

    public StickerView(Context context) {
        super(context);
    }

    public void setOperationListener(StickerListener listener) {
        this.listener = listener;
    }

    @Override
    void selected() {
        if (listener != null) listener.onStickerSelected(this);
    }

    @Override
    void deselected() {
        if (listener != null) listener.onStickerDeselected(this);
    }

    @Override
    void deleted() {
        if (listener != null) listener.removeSticker();
    }

    @Override
    void changed() {
    }
}
