/*
 * Handles taps in the pixel strip by setting pixelImage to the drawable at the tapped index in
 * AppPaths.pixelDrawables. Long presses do nothing.
 */
package com.valvolix.gogo.autocut.photo;

import android.view.View;

import com.valvolix.gogo.autocut.photo.Class.AppPaths;
import com.valvolix.gogo.autocut.photo.Class.RecyclerItemClickListener;

class PixelItemClickListener implements RecyclerItemClickListener.OnItemClickListener {
    final PixelTabClickListener owner;

    PixelItemClickListener(PixelTabClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The activity is reached through the owning PixelTabClickListener. Positions match
        // because PixelAdapter is built from the same array.
        owner.activity.pixelImage.setImageResource(AppPaths.pixelDrawables[position]);
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }
}
