/*
 * Pull-to-refresh handler for the background grid. With a network it repeats the first load: it
 * clears items, binds a fresh CategoryAdapter, starts a new LoadBackgroundTask, and posts
 * ReloadRefreshRunnable to stop the spinner after a second. Without a network it stops the spinner
 * and shows a "Try again" bar whose RETRY calls onRefresh again.
 */
package com.valvolix.gogo.autocut.photo.fragment;

import android.graphics.Color;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvolix.gogo.autocut.photo.R;
import com.valvolix.gogo.autocut.photo.adapter.CategoryAdapter;

class BackgroundRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final BackgroundFragment owner;

    BackgroundRefreshListener(BackgroundFragment backgroundFragment) {
        this.owner = backgroundFragment;
    }

    @Override
    public void onRefresh() {
        if (this.owner.isNetworkConnected()) {
            this.owner.items.clear();
            this.owner.adapter = new CategoryAdapter(this.owner.getActivity(), this.owner.items);
            this.owner.gridView.setAdapter(this.owner.adapter);
            this.owner.new LoadBackgroundTask().execute();
            new Handler().postDelayed(new ReloadRefreshRunnable(this), 1000);
            // Returning here keeps the offline bar from showing after a reload has started.
            return;
        }
        BackgroundFragment.refreshLayout.setRefreshing(false);
        // Indefinite, so the bar stays until RETRY is tapped or it is dismissed.
        Snackbar snackbar = Snackbar.make(BackgroundFragment.refreshLayout, "Try again!", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RETRY", new BackgroundRetryClickListener(this));
        snackbar.setActionTextColor(Color.RED);
        View snackbarView = snackbar.getView();
        // Stretches the bar to the full width of its parent.
        snackbar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        snackbar.show();
        ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(Color.YELLOW);
        snackbar.show();
    }
}
