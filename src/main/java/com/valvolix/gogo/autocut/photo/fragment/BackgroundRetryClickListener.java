/*
 * RETRY action of the offline bar. It reruns the owning listener's onRefresh, which checks the
 * network again and may show another bar.
 */
package com.valvolix.gogo.autocut.photo.fragment;

import android.view.View;

class BackgroundRetryClickListener implements View.OnClickListener {
    final BackgroundRefreshListener owner;

    BackgroundRetryClickListener(BackgroundRefreshListener backgroundRefreshListener) {
        this.owner = backgroundRefreshListener;
    }

    @Override
    public void onClick(View v) {
        this.owner.onRefresh();
    }
}
