/*
 * Switches the edit screen to its text tab. It opens the text input dialog through the activity
 * and replaces the touch handling on displayImage. It marks only the text editor icon and label as
 * selected, and closes every strip, the background grid, the opacity bar and the back-to-offline
 * button. Unlike the sticker tab it never toggles, and each click asks for the dialog again.
 */
package com.valvolix.gogo.autocut.photo;

import android.view.View;

import com.valvolix.gogo.autocut.photo.touch.NoOpTouchListener;

class TextTabClickListener implements View.OnClickListener {
    final GoGo_AutoCut_Palladium_EditActivity activity;

    TextTabClickListener(GoGo_AutoCut_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showTextInputDialog();
        // Replaces whatever touch listener the sticker tab put on displayImage with
        // NoOpTouchListener.
        activity.displayImage.setOnTouchListener(new NoOpTouchListener());
        // Only textEditorLabel is visible, which marks the text tab.
        activity.galleryLabel.setVisibility(View.GONE);
        activity.onlineStickerLabel.setVisibility(View.GONE);
        activity.onlineBgLabel.setVisibility(View.GONE);
        activity.textStickerLabel.setVisibility(View.GONE);
        activity.textEditorLabel.setVisibility(View.VISIBLE);
        activity.opacityLabel.setVisibility(View.GONE);
        activity.verticalFlipLabel.setVisibility(View.GONE);
        activity.horizontalFlipLabel.setVisibility(View.GONE);
        activity.eraserLabel.setVisibility(View.GONE);
        // Every other icon is reset, so only textEditorIcon shows its changed drawable.
        activity.galleryIcon.setImageResource(R.drawable.gogoautocut_palladium_icon_gallery);
        activity.onlineStickerIcon.setImageResource(R.drawable.gogoautocut_palladium_online_sticker);
        activity.onlineBgIcon.setImageResource(R.drawable.gogoautocut_palladium_online_bg);
        activity.textStickerIcon.setImageResource(R.drawable.gogoautocut_palladium_text_sticker);
        activity.textEditorIcon.setImageResource(R.drawable.gogoautocut_palladium_change_font);
        activity.opacityIcon.setImageResource(R.drawable.gogoautocut_palladium_btn_opacity);
        activity.verticalFlipIcon.setImageResource(R.drawable.gogoautocut_palladium_icon_verical_flip);
        activity.horizontalFlipIcon.setImageResource(R.drawable.gogoautocut_palladium_icon_horizontal_flip);
        activity.eraserIcon.setImageResource(R.drawable.gogoautocut_palladium_icon_eraser);
        // Closes every strip the other edit tabs open, so no tab's list stays open behind the
        // dialog.
        activity.frameRecycler.setVisibility(View.GONE);
        activity.textStickerRecycler.setVisibility(View.GONE);
        activity.stickerRecycler.setVisibility(View.GONE);
        GoGo_AutoCut_Palladium_EditActivity.backgroundGrid.setVisibility(View.GONE);
        activity.onlineStickerRecycler.setVisibility(View.GONE);
        activity.backToOfflineButton.setVisibility(View.GONE);
        activity.opacityBar.setVisibility(View.GONE);
    }
}
