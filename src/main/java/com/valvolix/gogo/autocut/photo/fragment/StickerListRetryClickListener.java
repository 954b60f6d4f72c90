package com.valvolix.gogo.autocut.photo.fragment;

import android.view.View;

/**
 * RETRY action for the snackbar built in StickerLoadTask. It reruns the pull-to-refresh load of
 * owner's fragment with its network check.
 */
class StickerListRetryClickListener implements View.OnClickListener {
    final StickerFragment.StickerLoadTask owner;

    StickerListRetryClickListener(StickerFragment.StickerLoadTask stickerLoadTask) {
        this.owner = stickerLoadTask;
    }

    @Override
    public void onClick(View v) {
        new StickerRefreshListener(this.owner.fragment).onRefresh();
    }
}
