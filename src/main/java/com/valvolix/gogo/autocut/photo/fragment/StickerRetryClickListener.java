/*
 * RETRY action of StickerRefreshListener's offline bar. It calls that listener's onRefresh, which
 * checks the network again.
 */
package com.valvolix.gogo.autocut.photo.fragment;

import android.view.View;

class StickerRetryClickListener implements View.OnClickListener {
    final StickerRefreshListener owner;

    StickerRetryClickListener(StickerRefreshListener stickerRefreshListener) {
        this.owner = stickerRefreshListener;
    }

    @Override
    public void onClick(View v) {
        this.owner.onRefresh();
    }
}
