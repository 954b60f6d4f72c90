/*
 * Handles swipe-to-refresh on the category list: it asks the adapter to redraw and keeps the
 * spinner showing for one second.
 */
package com.valvolix.gogo.autocut.photo;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

import com.valvolix.gogo.autocut.photo.adapter.MoreCategoryAdapter;

class CategoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final GoGo_AutoCut_Palladium_MoreCategoryListActivity activity;
    final MoreCategoryAdapter adapter;

    CategoryRefreshListener(GoGo_AutoCut_Palladium_MoreCategoryListActivity activity, MoreCategoryAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    public void onRefresh() {
        this.activity.swipeRefresh.setRefreshing(true);
        this.adapter.notifyDataSetChanged();
        // After 1000 ms RefreshStopRunnable turns the spinner off; the new Handler posts to the
        // looper of the thread that calls onRefresh.
        new Handler().postDelayed(new RefreshStopRunnable(this), 1000);
    }
}
