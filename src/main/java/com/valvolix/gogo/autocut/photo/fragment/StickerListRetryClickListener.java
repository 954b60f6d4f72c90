package com.valvolix.gogo.autocut.photo.fragment;

import android.view.View;

/**
 * RETRY action for the snackbar built in StickerLoadTask. It acts on the static refresh layout,
 * not on owner.
 */
class StickerListRetryClickListener implements View.OnClickListener {
    final StickerFragment.StickerLoadTask owner;

    StickerListRetryClickListener(StickerFragment.StickerLoadTask stickerLoadTask) {
        this.owner = stickerLoadTask;
    }

    @Override
    public void onClick(View v) {
        StickerFragment.refreshLayout.b();
    }
}
