/*
 * Opens or closes the text sticker strip on the edit screen and wires up sticker touch handling.
 * Each click fades the strip in, hides the other edit strips and the opacity bar, toggles
 * textStickerRecycler, and marks only the text sticker icon and label as selected. It then fills
 * the strip with a StickerAdapter over AppPaths.textStickerItems. Finally it installs four touch
 * listeners; each is given this object, through which it reaches the activity and its
 * activeSticker.
 */
package com.valvolix.gogo.autocut.photo;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.valvolix.gogo.autocut.photo.Class.AppPaths;
import com.valvolix.gogo.autocut.photo.adapter.StickerAdapter;
import com.valvolix.gogo.autocut.photo.touch.NoOpTouchListener;

class StickerTabClickListener implements View.OnClickListener {
    final GoGo_AutoCut_Palladium_EditActivity activity;

    StickerTabClickListener(GoGo_AutoCut_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // This listener, and the same one set again further down, are both replaced by
        // StickerTouchResetListener at the end of the method, so only that one stays on
        // displayImage.
        activity.displayImage.setOnTouchListener(new NoOpTouchListener());
        Animation animationFadeIn = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
        // The fade runs on every click, even when the toggle below ends up hiding the strip.
        activity.textStickerRecycler.startAnimation(animationFadeIn);
        activity.frameRecycler.setVisibility(View.GONE);
        activity.stickerRecycler.setVisibility(View.GONE);
        activity.onlineStickerRecycler.setVisibility(View.GONE);
        GoGo_AutoCut_Palladium_EditActivity.backgroundGrid.setVisibility(View.GONE);
        activity.opacityBar.setVisibility(View.GONE);
        activity.backToOfflineButton.setVisibility(View.GONE);
        // Any visibility other than GONE counts as open, so the click closes the strip.
        if (activity.textStickerRecycler.getVisibility() == View.GONE) {
            activity.textStickerRecycler.setVisibility(View.VISIBLE);
        } else {
            activity.textStickerRecycler.setVisibility(View.GONE);
        }
        activity.galleryLabel.setVisibility(View.GONE);
        activity.onlineStickerLabel.setVisibility(View.GONE);
        activity.onlineBgLabel.setVisibility(View.GONE);
        // Only textStickerLabel stays visible, which marks this tab.
        activity.textStickerLabel.setVisibility(View.VISIBLE);
        activity.textEditorLabel.setVisibility(View.GONE);
        activity.opacityLabel.setVisibility(View.GONE);
        activity.verticalFlipLabel.setVisibility(View.GONE);
        activity.horizontalFlipLabel.setVisibility(View.GONE);
        activity.eraserLabel.setVisibility(View.GONE);
        activity.galleryIcon.setImageResource(R.drawable.gogoautocut_palladium_icon_gallery);
        activity.onlineStickerIcon.setImageResource(R.drawable.gogoautocut_palladium_online_sticker);
        activity.onlineBgIcon.setImageResource(R.drawable.gogoautocut_palladium_online_bg);
        activity.textStickerIcon.setImageResource(R.drawable.gogoautocut_palladium_change_text_sticker);
        activity.textEditorIcon.setImageResource(R.drawable.gogoautocut_palladium_icon_text);
        activity.opacityIcon.setImageResource(R.drawable.gogoautocut_palladium_btn_opacity);
        activity.verticalFlipIcon.setImageResource(R.drawable.gogoautocut_palladium_icon_verical_flip);
        activity.horizontalFlipIcon.setImageResource(R.drawable.gogoautocut_palladium_icon_horizontal_flip);
        activity.eraserIcon.setImageResource(R.drawable.gogoautocut_palladium_icon_eraser);
        activity.displayImage.setOnTouchListener(new NoOpTouchListener());
        // The orientation is set after construction. The result is the same horizontal list that
        // the filter tabs build in one constructor call.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity.getApplicationContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        StickerAdapter stickerAdapter = new StickerAdapter(activity, AppPaths.textStickerItems);
        activity.textStickerRecycler.setAdapter(stickerAdapter);
        activity.textStickerRecycler.setLayoutManager(linearLayoutManager);
        // frameLayout gets StickerTouchListener and displayImage gets StickerTouchResetListener.
        // Both are given this object, as are the two hide-edit listeners below.
        activity.frameLayout.setOnTouchListener(new StickerTouchListener(this));
        activity.displayImage.setOnTouchListener(new StickerTouchResetListener(this));
        // Touches on the text view and on the selected frame only end edit mode of the active
        // sticker and do not consume the event.
        activity.displayText.setOnTouchListener(new HideEditTouchListener(this));
        // selectedFrameView is a static field of the edit activity, so it is reached through the
        // class.
        GoGo_AutoCut_Palladium_EditActivity.selectedFrameView.setOnTouchListener(new HideEditTouchListenerAlt(this));
    }
}
