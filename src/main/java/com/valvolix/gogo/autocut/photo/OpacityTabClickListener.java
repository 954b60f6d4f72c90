/*
 * Switches the edit screen to its opacity tab. It hides every strip the other edit tabs use, shows
 * opacityBar and replaces the touch handling on displayImage. Only opacityIcon gets its selected
 * drawable. Unlike the sticker tab it does not toggle, so every click leaves the bar showing.
 */
package com.valvolix.gogo.autocut.photo;

import android.view.View;

import com.valvolix.gogo.autocut.photo.touch.NoOpTouchListener;

class OpacityTabClickListener implements View.OnClickListener {
    final GoGo_AutoCut_Palladium_EditActivity activity;

    OpacityTabClickListener(GoGo_AutoCut_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.frameRecycler.setVisibility(View.GONE);
        activity.textStickerRecycler.setVisibility(View.GONE);
        activity.stickerRecycler.setVisibility(View.GONE);
        // backgroundGrid is a static field of the edit activity, so it is reached through the
        // class.
        GoGo_AutoCut_Palladium_EditActivity.backgroundGrid.setVisibility(View.GONE);
        activity.onlineStickerRecycler.setVisibility(View.GONE);
        activity.opacityBar.setVisibility(View.VISIBLE);
        // Replaces any earlier touch listener on displayImage, such as the one the sticker tab
        // installs, with NoOpTouchListener.
        activity.displayImage.setOnTouchListener(new NoOpTouchListener());
        // Only opacityLabel is visible, which marks this tab.
        activity.galleryLabel.setVisibility(View.GONE);
        activity.onlineStickerLabel.setVisibility(View.GONE);
        activity.onlineBgLabel.setVisibility(View.GONE);
        activity.textStickerLabel.setVisibility(View.GONE);
        activity.textEditorLabel.setVisibility(View.GONE);
        activity.opacityLabel.setVisibility(View.VISIBLE);
        activity.verticalFlipLabel.setVisibility(View.GONE);
        activity.horizontalFlipLabel.setVisibility(View.GONE);
        activity.eraserLabel.setVisibility(View.GONE);
        // Hidden together with the online sticker strip closed above.
        activity.backToOfflineButton.setVisibility(View.GONE);
        // Every icon except opacityIcon goes back to its unselected drawable.
        activity.galleryIcon.setImageResource(R.drawable.gogoautocut_palladium_icon_gallery);
        activity.onlineStickerIcon.setImageResource(R.drawable.gogoautocut_palladium_online_sticker);
        activity.onlineBgIcon.setImageResource(R.drawable.gogoautocut_palladium_online_bg);
        activity.textStickerIcon.setImageResource(R.drawable.gogoautocut_palladium_text_sticker);
        activity.textEditorIcon.setImageResource(R.drawable.gogoautocut_palladium_icon_text);
        activity.opacityIcon.setImageResource(R.drawable.gogoautocut_palladium_change_opacity);
        activity.verticalFlipIcon.setImageResource(R.drawable.gogoautocut_palladium_icon_verical_flip);
        activity.horizontalFlipIcon.setImageResource(R.drawable.gogoautocut_palladium_icon_horizontal_flip);
        activity.eraserIcon.setImageResource(R.drawable.gogoautocut_palladium_icon_eraser);
    }
}
