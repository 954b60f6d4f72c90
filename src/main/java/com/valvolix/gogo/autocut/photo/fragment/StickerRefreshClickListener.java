package com.valvolix.gogo.autocut.photo.fragment;

import android.view.View;

/**
 * RETRY action for the snackbar shown when offline on first open. It reruns the pull-to-refresh
 * load with its network check.
 */
class StickerRefreshClickListener implements View.OnClickListener {
    final StickerFragment owner;

    StickerRefreshClickListener(StickerFragment stickerFragment) {
        this.owner = stickerFragment;
    }

    @Override
    public void onClick(View v) {
        new StickerRefreshListener(this.owner).onRefresh();
    }
}
