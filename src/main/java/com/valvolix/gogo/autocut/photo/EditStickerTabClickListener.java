package com.valvolix.gogo.autocut.photo;

import android.view.View;

import com.valvolix.gogo.autocut.photo.touch.NoOpTouchListener;

import transition.intent.anim.TransitionHelper;

/**
 * Resets every tool icon, leaves only labelText2 visible, hides all panels and then opens the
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
        activity.galleryIcon.setImageResource(R.drawable.gogoautocut_palladium_change_gallery);
        activity.onlineStickerIcon.setImageResource(R.drawable.gogoautocut_palladium_online_sticker);
        activity.onlineBgIcon.setImageResource(R.drawable.gogoautocut_palladium_online_bg);
        activity.textStickerIcon.setImageResource(R.drawable.gogoautocut_palladium_text_sticker);
        activity.textEditorIcon.setImageResource(R.drawable.gogoautocut_palladium_icon_text);
        activity.opacityIcon.setImageResource(R.drawable.gogoautocut_palladium_btn_opacity);
        activity.verticalFlipIcon.setImageResource(R.drawable.gogoautocut_palladium_icon_verical_flip);
        activity.horizontalFlipIcon.setImageResource(R.drawable.gogoautocut_palladium_icon_horizontal_flip);
        activity.eraserIcon.setImageResource(R.drawable.gogoautocut_palladium_icon_eraser);
        // Only labelText2 stays visible. Each tab hides the labels of the other tabs itself.
        activity.labelText2.setVisibility(View.VISIBLE);
        activity.labelText3.setVisibility(View.GONE);
        activity.labelText4.setVisibility(View.GONE);
        activity.labelText5.setVisibility(View.GONE);
        activity.labelText6.setVisibility(View.GONE);
        activity.labelText7.setVisibility(View.GONE);
        activity.labelText8.setVisibility(View.GONE);
        activity.labelText9.setVisibility(View.GONE);
        activity.labelText10.setVisibility(View.GONE);
        // Every panel is hidden before the picker opens, including the static backgroundGrid
        // shared through the edit activity.
        activity.frameRecycler.setVisibility(View.GONE);
        activity.stickerRecycler.setVisibility(View.GONE);
        activity.textStickerRecycler.setVisibility(View.GONE);
        activity.onlineStickerRecycler.setVisibility(View.GONE);
        GoGo_AutoCut_Palladium_EditActivity.backgroundGrid.setVisibility(View.GONE);
        activity.opacityBar.setVisibility(View.GONE);
        activity.backToOfflineButton.setVisibility(View.GONE);
        // The picked result comes back to the edit activity's onActivityResult with request code
        // 123, so the two values must stay the same.
        activity.startActivityForResult(activity.createImagePickerIntent(), 123);
        TransitionHelper.applyTransition(activity, "fadein-to-fadeout");
    }
}
