/*
 * Handles taps in the overlay strip by setting overlayImage to the drawable at the tapped index in
 * AppPaths.overlayDrawables. Long presses are ignored.
 */
package com.valvolix.gogo.autocut.photo;

import android.view.View;

import com.valvolix.gogo.autocut.photo.Class.AppPaths;
import com.valvolix.gogo.autocut.photo.Class.RecyclerItemClickListener;

class OverlayItemClickListener implements RecyclerItemClickListener.OnItemClickListener {
    final OverlayTabClickListener owner;

    OverlayItemClickListener(OverlayTabClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes the same array that OverlayAdapter was built from, so the two must
        // stay the same list.
        owner.activity.overlayImage.setImageResource(AppPaths.overlayDrawables[position]);
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }
}
