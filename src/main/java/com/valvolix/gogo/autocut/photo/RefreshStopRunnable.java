/*
 * Posted by CategoryRefreshListener to turn the swipe-refresh spinner off once the one-second
 * delay has passed.
 */
package com.valvolix.gogo.autocut.photo;

class RefreshStopRunnable implements Runnable {
    final CategoryRefreshListener refresher;

    RefreshStopRunnable(CategoryRefreshListener refreshListener) {
        this.refresher = refreshListener;
    }

    public void run() {
        this.refresher.activity.swipeRefresh.setRefreshing(false);
    }
}
