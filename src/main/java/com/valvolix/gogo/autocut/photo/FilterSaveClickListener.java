/*
 * Saves the filtered image, opens the share screen and finishes the filter screen, so Back from
 * sharing does not return to it.
 */
package com.valvolix.gogo.autocut.photo;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class FilterSaveClickListener implements View.OnClickListener {
    final GoGo_AutoCut_Palladium_FilterActivity activity;

    FilterSaveClickListener(GoGo_AutoCut_Palladium_FilterActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Intent shareIntent = new Intent(this.activity, GoGo_AutoCut_Palladium_ShareActivity.class);
        Toast.makeText(this.activity, "Image Save Successfully", Toast.LENGTH_SHORT).show();
        this.activity.overlayRecycler.setVisibility(View.GONE);
        this.activity.filterRecycler.setVisibility(View.GONE);
        this.activity.pixelRecycler.setVisibility(View.GONE);
        // The overlay lists are hidden and the save watermark is set before saveViewAsImage receives
        // imageFrame, so it sees this final state.
        this.activity.watermarkLogo.setImageResource(R.drawable.gogoautocut_palladium_watermark_save_image);
        this.activity.saveViewAsImage(this.activity.imageFrame);
        // The share screen starts only after saveViewAsImage returns. Because
        // overridePendingTransition directly follows startActivity, the fadein and fadeout
        // animations replace the default transition.
        this.activity.startActivity(shareIntent);
        this.activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        this.activity.finish();
    }
}
