/*
 * Opens the background grid for sticker categories when the device is online, and shows
 * backToOfflineButton instead of the grid when it is not. Unlike the other tab handlers, it leaves
 * labels, icons and onlineStickerRecycler untouched, and it always shows the grid rather than
 * toggling it.
 */
package com.valvolix.gogo.autocut.photo;

import android.view.View;

import com.valvolix.gogo.autocut.photo.adapter.OnlineStickerAdapter;
import com.valvolix.gogo.autocut.photo.touch.NoOpTouchListener;

class EditTextTabClickListener implements View.OnClickListener {
    final GoGo_AutoCut_Palladium_EditActivity activity;

    EditTextTabClickListener(GoGo_AutoCut_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.frameRecycler.setVisibility(View.GONE);
        activity.stickerRecycler.setVisibility(View.GONE);
        activity.textStickerRecycler.setVisibility(View.GONE);
        activity.opacityBar.setVisibility(View.GONE);
        activity.displayImage.setOnTouchListener(new NoOpTouchListener());
        // Online path: the categories are emptied, a new OnlineStickerAdapter is bound over that
        // same list, and OnlineStickerLoadTask is started. The early return skips the offline
        // lines.
        if (activity.isNetworkConnected()) {
            activity.backToOfflineButton.setVisibility(View.GONE);
            GoGo_AutoCut_Palladium_EditActivity.backgroundGrid.setVisibility(View.VISIBLE);
            activity.backgroundCategories.clear();
            activity.stickerAdapter = new OnlineStickerAdapter(activity, activity.backgroundCategories);
            GoGo_AutoCut_Palladium_EditActivity.backgroundGrid.setAdapter(activity.stickerAdapter);
            (activity.new OnlineStickerLoadTask()).execute();
            return;
        }
        activity.backToOfflineButton.setVisibility(View.VISIBLE);
        GoGo_AutoCut_Palladium_EditActivity.backgroundGrid.setVisibility(View.GONE);
    }
}
