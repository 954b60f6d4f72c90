/*
 * Resets the filter screen's preview by putting the bitmap held in the edit activity's static
 * pickedBitmap back into filterImage, after showing a short toast.
 */
package com.valvolix.gogo.autocut.photo;

import android.view.View;
import android.widget.Toast;

class ClearImageClickListener implements View.OnClickListener {
    final GoGo_AutoCut_Palladium_FilterActivity activity;

    ClearImageClickListener(GoGo_AutoCut_Palladium_FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(activity, "clear", Toast.LENGTH_SHORT).show();
        activity.filterImage.setImageBitmap(GoGo_AutoCut_Palladium_EditActivity.pickedBitmap);
    }
}
