/*
 * Ends cropping by storing the crop view's cropped bitmap in the crop activity's static
 * sharedBitmap, opening the edit activity with a fade transition and finishing the crop screen.
 */
package com.valvolix.gogo.autocut.photo;

import android.content.Intent;
import android.view.View;

class CropDoneClickListener implements View.OnClickListener {
    final GoGo_AutoCut_Palladium_CropActivity activity;

    CropDoneClickListener(GoGo_AutoCut_Palladium_CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, GoGo_AutoCut_Palladium_EditActivity.class);
        // The bitmap is stored before startActivity, so the static already holds the crop when the
        // edit activity is launched.
        GoGo_AutoCut_Palladium_CropActivity.sharedBitmap = activity.cropView.getCroppedBitmap();
        activity.startActivity(intent);
        activity.cropHintText.setVisibility(View.GONE);
        activity.rotatedRightText.setVisibility(View.GONE);
        activity.rotatedLeftText.setVisibility(View.GONE);
        activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        activity.finish();
    }
}
