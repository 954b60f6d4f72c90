/*
 * Handles one button of the edit toolbar using the same reset sequence as the other tool
 * listeners. Like them, it reads and writes the edit activity's views and the static pickedBitmap
 * and backgroundGrid directly, so those views must be bound before any click. What sets it apart
 * is the icon and label left highlighted and the image step at the end.
 */
package com.valvolix.gogo.autocut.photo;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import com.valvolix.gogo.autocut.photo.touch.NoOpTouchListener;

/**
 * Flip-vertical tool: resets every panel and icon, highlights the vertical flip icon and
 * verticalFlipLabel, then flips the shown image.
 */
class EditGalleryModeListener implements View.OnClickListener {
    final GoGo_AutoCut_Palladium_EditActivity activity;

    EditGalleryModeListener(GoGo_AutoCut_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // A new listener replaces the image's touch handling, so the previous tool stops reacting
        // to gestures.
        this.activity.displayImage.setOnTouchListener(new NoOpTouchListener());
        this.activity.frameRecycler.setVisibility(View.GONE);
        this.activity.textStickerRecycler.setVisibility(View.GONE);
        this.activity.stickerRecycler.setVisibility(View.GONE);
        GoGo_AutoCut_Palladium_EditActivity.backgroundGrid.setVisibility(View.GONE);
        this.activity.opacityBar.setVisibility(View.GONE);
        this.activity.frameContainer.setVisibility(View.GONE);
        this.activity.galleryIcon.setImageResource(R.drawable.gogoautocut_palladium_icon_gallery);
        this.activity.onlineStickerIcon.setImageResource(R.drawable.gogoautocut_palladium_online_sticker);
        this.activity.onlineBgIcon.setImageResource(R.drawable.gogoautocut_palladium_online_bg);
        this.activity.textStickerIcon.setImageResource(R.drawable.gogoautocut_palladium_text_sticker);
        this.activity.textEditorIcon.setImageResource(R.drawable.gogoautocut_palladium_icon_text);
        this.activity.opacityIcon.setImageResource(R.drawable.gogoautocut_palladium_btn_opacity);
        // verticalFlipIcon gets its highlighted change_v_flip drawable, and every other icon its
        // normal one.
        this.activity.verticalFlipIcon.setImageResource(R.drawable.gogoautocut_palladium_change_v_flip);
        this.activity.horizontalFlipIcon.setImageResource(R.drawable.gogoautocut_palladium_icon_horizontal_flip);
        this.activity.eraserIcon.setImageResource(R.drawable.gogoautocut_palladium_icon_eraser);
        this.activity.backToOfflineButton.setVisibility(View.GONE);
        this.activity.galleryLabel.setVisibility(View.GONE);
        this.activity.onlineStickerLabel.setVisibility(View.GONE);
        this.activity.onlineBgLabel.setVisibility(View.GONE);
        this.activity.textStickerLabel.setVisibility(View.GONE);
        this.activity.textEditorLabel.setVisibility(View.GONE);
        this.activity.opacityLabel.setVisibility(View.GONE);
        this.activity.verticalFlipLabel.setVisibility(View.VISIBLE);
        this.activity.horizontalFlipLabel.setVisibility(View.GONE);
        this.activity.eraserLabel.setVisibility(View.GONE);
        this.activity.displayImage.setOnTouchListener(new NoOpTouchListener());
        // The check comes after the toolbar reset, so the panels switch even when there is no
        // image to flip.
        if (GoGo_AutoCut_Palladium_EditActivity.pickedBitmap == null) {
            Toast.makeText(this.activity, "Gallery Image are Not Selected,First Select the Gallery Image", Toast.LENGTH_SHORT).show();
            return;
        }
        // The source is the ImageView's current BitmapDrawable, not pickedBitmap, and the result
        // replaces pickedBitmap, so tapping twice restores the original.
        GoGo_AutoCut_Palladium_EditActivity.pickedBitmap = this.activity.flipBitmapVertical(((BitmapDrawable) this.activity.displayImage.getDrawable()).getBitmap());
        this.activity.displayImage.setImageBitmap(GoGo_AutoCut_Palladium_EditActivity.pickedBitmap);
    }
}
