/*
 * Stops the background screen's refresh spinner through the static layout. BackgroundFragment
 * posts it one second after starting a load at creation.
 */
package com.valvolix.gogo.autocut.photo.fragment;

class HideRefreshRunnable implements Runnable {
    final BackgroundFragment owner;

    HideRefreshRunnable(BackgroundFragment backgroundFragment) {
        this.owner = backgroundFragment;
    }

    @Override
    public void run() {
        BackgroundFragment.refreshLayout.setRefreshing(false);
    }
}
