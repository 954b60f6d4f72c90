/*
 * Handles one button of the edit toolbar: it puts the toolbar into a single-tool state and then
 * mirrors the working image. It reads and writes the activity's views directly, along with the
 * static pickedBitmap and backgroundGrid, so every one of those views must be bound before the
 * click.
 */
package com.valvolix.gogo.autocut.photo;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import com.valvolix.gogo.autocut.photo.touch.NoOpTouchListener;

/**
 * Flip-horizontal tool: resets panels and icons, highlights the horizontal flip icon and
 * horizontalFlipLabel, then mirrors the shown image left to right.
 */
class EditCropModeListener implements View.OnClickListener {
    final GoGo_AutoCut_Palladium_EditActivity activity;

    EditCropModeListener(GoGo_AutoCut_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // A new listener replaces whatever gesture handling the image had, so the previous tool
        // stops reacting to touches.
        this.activity.displayImage.setOnTouchListener(new NoOpTouchListener());
        this.activity.frameRecycler.setVisibility(View.GONE);
        this.activity.textStickerRecycler.setVisibility(View.GONE);
        this.activity.stickerRecycler.setVisibility(View.GONE);
        GoGo_AutoCut_Palladium_EditActivity.backgroundGrid.setVisibility(View.GONE);
        this.activity.frameContainer.setVisibility(View.GONE);
        this.activity.opacityBar.setVisibility(View.GONE);
        this.activity.backToOfflineButton.setVisibility(View.GONE);
        // Every tool icon goes back to its normal drawable except horizontalFlipIcon, which gets
        // change_h_flip; the labels below follow the same pattern.
        this.activity.galleryIcon.setImageResource(R.drawable.gogoautocut_palladium_icon_gallery);
        this.activity.onlineStickerIcon.setImageResource(R.drawable.gogoautocut_palladium_online_sticker);
        this.activity.onlineBgIcon.setImageResource(R.drawable.gogoautocut_palladium_online_bg);
        this.activity.textStickerIcon.setImageResource(R.drawable.gogoautocut_palladium_text_sticker);
        this.activity.textEditorIcon.setImageResource(R.drawable.gogoautocut_palladium_icon_text);
        this.activity.opacityIcon.setImageResource(R.drawable.gogoautocut_palladium_btn_opacity);
        this.activity.verticalFlipIcon.setImageResource(R.drawable.gogoautocut_palladium_icon_verical_flip);
        this.activity.horizontalFlipIcon.setImageResource(R.drawable.gogoautocut_palladium_change_h_flip);
        this.activity.eraserIcon.setImageResource(R.drawable.gogoautocut_palladium_icon_eraser);
        this.activity.galleryLabel.setVisibility(View.GONE);
        this.activity.onlineStickerLabel.setVisibility(View.GONE);
        this.activity.onlineBgLabel.setVisibility(View.GONE);
        this.activity.textStickerLabel.setVisibility(View.GONE);
        this.activity.textEditorLabel.setVisibility(View.GONE);
        this.activity.opacityLabel.setVisibility(View.GONE);
        this.activity.verticalFlipLabel.setVisibility(View.GONE);
        this.activity.horizontalFlipLabel.setVisibility(View.VISIBLE);
        this.activity.eraserLabel.setVisibility(View.GONE);
        this.activity.displayImage.setOnTouchListener(new NoOpTouchListener());
        // pickedBitmap is null until an image is picked, and again after the reset dialog clears
        // it. The panels and icons have already switched before this check.
        if (GoGo_AutoCut_Palladium_EditActivity.pickedBitmap == null) {
            Toast.makeText(this.activity, "Gallery Image are Not Selected,First Select the Gallery Image", Toast.LENGTH_SHORT).show();
            return;
        }
        // The source is the ImageView's current drawable, not pickedBitmap, so that drawable must
        // be a BitmapDrawable. The result replaces pickedBitmap, so a second tap restores the
        // original orientation.
        GoGo_AutoCut_Palladium_EditActivity.pickedBitmap = this.activity.flipBitmapHorizontal(((BitmapDrawable) this.activity.displayImage.getDrawable()).getBitmap());
        this.activity.displayImage.setImageBitmap(GoGo_AutoCut_Palladium_EditActivity.pickedBitmap);
    }
}
