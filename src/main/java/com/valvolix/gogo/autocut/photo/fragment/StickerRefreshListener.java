/*
 * Pull-to-refresh handler for the sticker grid. Online, it clears the shared stickers list and
 * starts StickerDataTask. It then binds a new StickerAdapter2 right away, so the task's
 * onPostExecute has an adapter to notify, and stops the spinner a second later through
 * DelayedHideRefreshRunnable. Offline, it stops the spinner and shows an indefinite "Try again"
 * bar on refreshLayout whose RETRY reruns this onRefresh.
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
import com.valvolix.gogo.autocut.photo.adapter.StickerAdapter2;

class StickerRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final StickerFragment owner;

    StickerRefreshListener(StickerFragment stickerFragment) {
        this.owner = stickerFragment;
    }

    @Override
    public void onRefresh() {
        if (this.owner.isNetworkConnected()) {
            StickerFragment.stickers.clear();
            this.owner.new StickerDataTask().execute();
            StickerFragment.adapter = new StickerAdapter2(this.owner.getActivity(), StickerFragment.stickers);
            StickerFragment.gridView.setAdapter(StickerFragment.adapter);
            new Handler().postDelayed(new DelayedHideRefreshRunnable(this), 1000);
            // The return keeps the offline bar from showing after a reload has started.
            return;
        }
        StickerFragment.refreshLayout.setRefreshing(false);
        Snackbar snackbar = Snackbar.make(StickerFragment.refreshLayout, "Try again!", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RETRY", new StickerRetryClickListener(this));
        snackbar.setActionTextColor(Color.RED);
        View snackbarView = snackbar.getView();
        snackbar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        snackbar.show();
        ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(Color.YELLOW);
        snackbar.show();
    }
}
