/*
 * Handles the crop button on the crop screen. The two rotate handlers follow the same pattern:
 * each shows one hint text, hides the other two and gives one of the three buttons its highlighted
 * drawable.
 */
package com.valvolix.gogo.autocut.photo;

import android.view.View;

import com.isseiaoki.simplecropview.CropImageView;

/**
 * Switches the crop view to free-form custom mode. It shows the crop hint and highlights the
 * crop button.
 */
class CustomCropClickListener implements View.OnClickListener {
    final GoGo_AutoCut_Palladium_CropActivity activity;

    CustomCropClickListener(GoGo_AutoCut_Palladium_CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.cropHintText.setVisibility(View.VISIBLE);
        activity.rotatedRightText.setVisibility(View.GONE);
        activity.rotatedLeftText.setVisibility(View.GONE);
        activity.cropButton.setImageResource(R.drawable.gogoautocut_palladium_change_btn_crop);
        // Both rotate buttons go back to their plain drawables, so only the crop button looks
        // selected.
        activity.rotateLeftButton.setImageResource(R.drawable.gogoautocut_palladium_btn_rotate_left);
        activity.rotateRightButton.setImageResource(R.drawable.gogoautocut_palladium_btn_rotate_right);
        activity.cropView.setCropMode(CropImageView.CropMode.CUSTOM);
    }
}
