/*
 * Stops the sticker refresh spinner through the static layout. StickerFragment posts it one second
 * after starting an online load at creation.
 */
package com.valvolix.gogo.autocut.photo.fragment;

class StickerHideRefreshRunnable implements Runnable {
    final StickerFragment owner;

    StickerHideRefreshRunnable(StickerFragment stickerFragment) {
        this.owner = stickerFragment;
    }

    @Override
    public void run() {
        StickerFragment.refreshLayout.setRefreshing(false);
    }
}
