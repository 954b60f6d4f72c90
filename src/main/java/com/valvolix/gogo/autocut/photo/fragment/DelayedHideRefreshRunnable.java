/*
 * Stops the sticker screen's refresh spinner through the static layout. StickerRefreshListener
 * posts it one second after starting a reload.
 */
package com.valvolix.gogo.autocut.photo.fragment;

class DelayedHideRefreshRunnable implements Runnable {
    final StickerRefreshListener owner;

    DelayedHideRefreshRunnable(StickerRefreshListener stickerRefreshListener) {
        this.owner = stickerRefreshListener;
    }

    @Override
    public void run() {
        StickerFragment.refreshLayout.setRefreshing(false);
    }
}
