/*
 * Switches the edit screen to the gallery tab and opens the image picker. It resets all nine tool
 * icons, giving galleryIcon its "change_" drawable, and shows only galleryLabel. It then closes
 * every list, the grid, the opacity bar and backToOfflineButton, and starts the intent from
 * createImagePickerIntent for a result.
 */
package com.valvolix.gogo.autocut.photo;

import android.view.View;

import com.valvolix.gogo.autocut.photo.touch.NoOpTouchListener;

import transition.intent.anim.TransitionHelper;

/**
 * Resets every tool icon, leaves only galleryLabel visible, hides all panels and then opens the
 * image picker.
 */
class EditStickerTabClickListener implements View.OnClickListener {
    final GoGo_AutoCut_Palladium_EditActivity activity;

    EditStickerTabClickListener(GoGo_AutoCut_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.displayImage.setOnTouchListener(new NoOpTouchListener());
        // galleryIcon is the only icon set to its "change_" drawable, which marks this tab as the
        // active one.
        activity.galleryIcon.setImageResource(R.drawable.gogoautocut_palladium_change_gallery);
        activity.onlineStickerIcon.setImageResource(R.drawable.gogoautocut_palladium_online_sticker);
        activity.onlineBgIcon.setImageResource(R.drawable.gogoautocut_palladium_online_bg);
        activity.textStickerIcon.setImageResource(R.drawable.gogoautocut_palladium_text_sticker);
        activity.textEditorIcon.setImageResource(R.drawable.gogoautocut_palladium_icon_text);
        activity.opacityIcon.setImageResource(R.drawable.gogoautocut_palladium_btn_opacity);
        activity.verticalFlipIcon.setImageResource(R.drawable.gogoautocut_palladium_icon_verical_flip);
        activity.horizontalFlipIcon.setImageResource(R.drawable.gogoautocut_palladium_icon_horizontal_flip);
        activity.eraserIcon.setImageResource(R.drawable.gogoautocut_palladium_icon_eraser);
        // Only galleryLabel stays visible. Each tab hides the labels of the other tabs itself.
        activity.galleryLabel.setVisibility(View.VISIBLE);
        activity.onlineStickerLabel.setVisibility(View.GONE);
        activity.onlineBgLabel.setVisibility(View.GONE);
        activity.textStickerLabel.setVisibility(View.GONE);
        activity.textEditorLabel.setVisibility(View.GONE);
        activity.opacityLabel.setVisibility(View.GONE);
        activity.verticalFlipLabel.setVisibility(View.GONE);
        activity.horizontalFlipLabel.setVisibility(View.GONE);
        activity.eraserLabel.setVisibility(View.GONE);
        // Every panel is set GONE rather than toggled, so a repeat tap on this tab leaves the same
        // state each time.
        activity.frameRecycler.setVisibility(View.GONE);
        activity.stickerRecycler.setVisibility(View.GONE);
        activity.textStickerRecycler.setVisibility(View.GONE);
        activity.onlineStickerRecycler.setVisibility(View.GONE);
        GoGo_AutoCut_Palladium_EditActivity.backgroundGrid.setVisibility(View.GONE);
        activity.opacityBar.setVisibility(View.GONE);
        activity.backToOfflineButton.setVisibility(View.GONE);
        // Request code 123 is what the picker's result handling has to match. The result comes
        // back to the activity, not to this listener.
        activity.startActivityForResult(activity.createImagePickerIntent(), 123);
        // The transition is applied right after the picker is started, so it animates this change
        // of screens.
        TransitionHelper.applyTransition(activity, "fadein-to-fadeout");
    }
}
