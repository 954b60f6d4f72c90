/*
 * Switches the bottom panel to the background tab. It closes every other panel, leaves only
 * onlineBgLabel visible, gives onlineBgIcon its "change_" drawable, empties backgroundCategories
 * and starts OnlineBackgroundResetTask. backgroundGrid, a static field on the edit activity, is
 * then toggled. While online it gets a new OnlineStickerAdapter; while offline it is hidden and
 * backToOfflineButton is shown.
 */
package com.valvolix.gogo.autocut.photo;

import android.view.View;

import com.valvolix.gogo.autocut.photo.adapter.OnlineStickerAdapter;
import com.valvolix.gogo.autocut.photo.touch.NoOpTouchListener;

/**
 * Background tab handler. It shows onlineBgLabel only and drives the static backgroundGrid.
 */
class EditOnlineTabClickListener implements View.OnClickListener {
    final GoGo_AutoCut_Palladium_EditActivity activity;

    EditOnlineTabClickListener(GoGo_AutoCut_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.frameRecycler.setVisibility(View.GONE);
        activity.textStickerRecycler.setVisibility(View.GONE);
        activity.stickerRecycler.setVisibility(View.GONE);
        activity.opacityBar.setVisibility(View.GONE);
        activity.onlineStickerRecycler.setVisibility(View.GONE);
        activity.displayImage.setOnTouchListener(new NoOpTouchListener());
        activity.galleryLabel.setVisibility(View.GONE);
        activity.onlineStickerLabel.setVisibility(View.GONE);
        activity.onlineBgLabel.setVisibility(View.VISIBLE);
        activity.textStickerLabel.setVisibility(View.GONE);
        activity.textEditorLabel.setVisibility(View.GONE);
        activity.opacityLabel.setVisibility(View.GONE);
        activity.verticalFlipLabel.setVisibility(View.GONE);
        activity.horizontalFlipLabel.setVisibility(View.GONE);
        activity.eraserLabel.setVisibility(View.GONE);
        activity.galleryIcon.setImageResource(R.drawable.gogoautocut_palladium_icon_gallery);
        activity.onlineStickerIcon.setImageResource(R.drawable.gogoautocut_palladium_online_sticker);
        activity.onlineBgIcon.setImageResource(R.drawable.gogoautocut_palladium_change_online_bg);
        activity.textStickerIcon.setImageResource(R.drawable.gogoautocut_palladium_text_sticker);
        activity.textEditorIcon.setImageResource(R.drawable.gogoautocut_palladium_icon_text);
        activity.opacityIcon.setImageResource(R.drawable.gogoautocut_palladium_btn_opacity);
        activity.verticalFlipIcon.setImageResource(R.drawable.gogoautocut_palladium_icon_verical_flip);
        activity.horizontalFlipIcon.setImageResource(R.drawable.gogoautocut_palladium_icon_horizontal_flip);
        activity.eraserIcon.setImageResource(R.drawable.gogoautocut_palladium_icon_eraser);
        // The list is cleared before the reset task starts and before a new adapter is built over
        // it, so the new adapter begins without categories from an earlier tap.
        activity.backgroundCategories.clear();
        (activity.new OnlineBackgroundResetTask()).execute();
        // GONE becomes VISIBLE on a first tap and VISIBLE becomes GONE on a repeat tap. The
        // gallery and sticker tabs set the grid GONE, so coming back from them shows it.
        if (GoGo_AutoCut_Palladium_EditActivity.backgroundGrid.getVisibility() == View.GONE) {
            GoGo_AutoCut_Palladium_EditActivity.backgroundGrid.setVisibility(View.VISIBLE);
        } else {
            GoGo_AutoCut_Palladium_EditActivity.backgroundGrid.setVisibility(View.GONE);
        }
        if (activity.isNetworkConnected()) {
            // A new adapter is built over the category list on every tap while online; the reset
            // task above clears it before its one load.
            activity.stickerAdapter = new OnlineStickerAdapter(activity, activity.backgroundCategories);
            GoGo_AutoCut_Palladium_EditActivity.backgroundGrid.setAdapter(activity.stickerAdapter);
        } else {
            // Offline, the grid ends up GONE whatever the toggle chose: a first tap makes it
            // VISIBLE and this line hides it again, leaving only backToOfflineButton in view.
            activity.backToOfflineButton.setVisibility(View.VISIBLE);
            GoGo_AutoCut_Palladium_EditActivity.backgroundGrid.setVisibility(View.GONE);
        }
    }
}
