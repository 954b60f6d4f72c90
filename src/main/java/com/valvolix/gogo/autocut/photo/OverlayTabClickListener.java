/*
 * Opens or closes the overlay strip on the filter screen and marks the overlay tab. Each click
 * hides the filter and pixel strips, toggles overlayRecycler and sets the other tabs' icons and
 * labels to their unselected state. It then gives the strip a new horizontal layout manager, an
 * OverlayAdapter over AppPaths.overlayDrawables, and an item touch listener that sends taps to
 * OverlayItemClickListener.
 */
package com.valvolix.gogo.autocut.photo;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.valvolix.gogo.autocut.photo.Class.AppPaths;
import com.valvolix.gogo.autocut.photo.Class.RecyclerItemClickListener;
import com.valvolix.gogo.autocut.photo.adapter.OverlayAdapter;

class OverlayTabClickListener implements View.OnClickListener {
    final GoGo_AutoCut_Palladium_FilterActivity activity;

    OverlayTabClickListener(GoGo_AutoCut_Palladium_FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.filterRecycler.setVisibility(View.GONE);
        activity.pixelRecycler.setVisibility(View.GONE);
        // A strip in any state other than GONE counts as open, so this click hides it.
        if (activity.overlayRecycler.getVisibility() == View.GONE) {
            activity.overlayRecycler.setVisibility(View.VISIBLE);
        } else {
            activity.overlayRecycler.setVisibility(View.GONE);
        }
        activity.filterIcon.setImageResource(R.drawable.gogoautocut_palladium_icon_filter);
        activity.overlayIcon.setImageResource(R.drawable.gogoautocut_palladium_chnage_overlay);
        activity.pixelIcon.setImageResource(R.drawable.gogoautocut_palladium_icon_pixel);
        activity.colorPickerIcon.setImageResource(R.drawable.gogoautocut_palladium_icon_color);
        activity.filterLabel.setVisibility(View.GONE);
        // Only overlayLabel is visible, and overlayIcon gets its selected drawable.
        activity.overlayLabel.setVisibility(View.VISIBLE);
        activity.pixelLabel.setVisibility(View.GONE);
        activity.colorLabel.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        activity.overlayRecycler.setLayoutManager(linearLayoutManager);
        OverlayAdapter overlayAdapter = new OverlayAdapter(activity, AppPaths.overlayDrawables);
        activity.overlayRecycler.setAdapter(overlayAdapter);
        // This listener is passed as owner so the item handler can reach activity.overlayImage. A
        // new item touch listener is added on each click of the tab.
        activity.overlayRecycler.addOnItemTouchListener(new RecyclerItemClickListener(activity, activity.overlayRecycler, new OverlayItemClickListener(this)));
    }
}
