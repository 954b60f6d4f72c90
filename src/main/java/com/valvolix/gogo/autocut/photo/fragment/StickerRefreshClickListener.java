package com.valvolix.gogo.autocut.photo.fragment;

import android.view.View;

/**
 * RETRY action for the snackbar shown when offline on first open. It acts on the static refresh
 * layout, not on owner.
 */
class StickerRefreshClickListener implements View.OnClickListener {
    final StickerFragment owner;

    StickerRefreshClickListener(StickerFragment stickerFragment) {
        this.owner = stickerFragment;
    }

    @Override
    public void onClick(View v) {
        StickerFragment.refreshLayout.b();
    }
}
