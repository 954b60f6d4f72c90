/*
 * Turns the image in the crop view by ninety degrees on each click. It shows the rotated-right
 * hint, hides the other two hints and highlights only the rotate-right button.
 */
package com.valvolix.gogo.autocut.photo;

import android.view.View;

import com.isseiaoki.simplecropview.CropImageView;

class RotateRightClickListener implements View.OnClickListener {
    final GoGo_AutoCut_Palladium_CropActivity activity;

    RotateRightClickListener(GoGo_AutoCut_Palladium_CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.cropButton.setImageResource(R.drawable.gogoautocut_palladium_btn_crop);
        activity.rotateLeftButton.setImageResource(R.drawable.gogoautocut_palladium_btn_rotate_left);
        activity.rotateRightButton.setImageResource(R.drawable.gogoautocut_palladium_change_btn_rotate_right);
        activity.cropHintText.setVisibility(View.GONE);
        activity.rotatedRightText.setVisibility(View.VISIBLE);
        activity.rotatedLeftText.setVisibility(View.GONE);
        // ROTATE_90D adds ninety degrees, so one click here cancels one rotate-left click.
        activity.cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
    }
}
