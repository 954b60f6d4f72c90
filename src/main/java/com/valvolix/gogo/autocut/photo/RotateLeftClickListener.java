/*
 * Turns the image in the crop view by minus ninety degrees on each click. It shows the
 * rotated-left hint, hides the other two hints and highlights only the rotate-left button.
 */
package com.valvolix.gogo.autocut.photo;

import android.view.View;

import com.isseiaoki.simplecropview.CropImageView;

class RotateLeftClickListener implements View.OnClickListener {
    final GoGo_AutoCut_Palladium_CropActivity activity;

    RotateLeftClickListener(GoGo_AutoCut_Palladium_CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.cropHintText.setVisibility(View.GONE);
        activity.rotatedRightText.setVisibility(View.GONE);
        activity.rotatedLeftText.setVisibility(View.VISIBLE);
        activity.cropButton.setImageResource(R.drawable.gogoautocut_palladium_btn_crop);
        activity.rotateLeftButton.setImageResource(R.drawable.gogoautocut_palladium_change_btn_rotate_left);
        activity.rotateRightButton.setImageResource(R.drawable.gogoautocut_palladium_btn_rotate_right);
        // ROTATE_M90D is minus ninety degrees, so four clicks bring the image back to its starting
        // orientation.
        activity.cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
    }
}
