/*
 * Stops the background screen's refresh spinner one second after BackgroundRefreshListener starts
 * a reload, whether or not the load has finished by then.
 */
package com.valvolix.gogo.autocut.photo.fragment;

class ReloadRefreshRunnable implements Runnable {
    final BackgroundRefreshListener owner;

    ReloadRefreshRunnable(BackgroundRefreshListener backgroundRefreshListener) {
        this.owner = backgroundRefreshListener;
    }

    @Override
    public void run() {
        BackgroundFragment.refreshLayout.setRefreshing(false);
    }
}
