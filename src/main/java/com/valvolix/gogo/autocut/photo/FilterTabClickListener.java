/*
 * Opens or closes the filter strip on the filter screen and marks the filter tab as selected. Each
 * click hides the overlay and pixel strips, flips filterRecycler between GONE and VISIBLE, and
 * sets the other tabs' icons and labels to their unselected state. It then gives the strip a new
 * horizontal layout manager and a FilterAdapter over AppPaths.filterItems.
 */
package com.valvolix.gogo.autocut.photo;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.valvolix.gogo.autocut.photo.Class.AppPaths;
import com.valvolix.gogo.autocut.photo.adapter.FilterAdapter;

class FilterTabClickListener implements View.OnClickListener {
    final GoGo_AutoCut_Palladium_FilterActivity activity;

    FilterTabClickListener(GoGo_AutoCut_Palladium_FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.overlayRecycler.setVisibility(View.GONE);
        activity.pixelRecycler.setVisibility(View.GONE);
        // Any state other than GONE, including INVISIBLE, counts as open, so a second click on
        // this tab closes the strip.
        if (activity.filterRecycler.getVisibility() == View.GONE) {
            activity.filterRecycler.setVisibility(View.VISIBLE);
        } else {
            activity.filterRecycler.setVisibility(View.GONE);
        }
        // filterLabel, together with the selected filterIcon drawable, marks this tab.
        activity.filterLabel.setVisibility(View.VISIBLE);
        activity.overlayLabel.setVisibility(View.GONE);
        activity.pixelLabel.setVisibility(View.GONE);
        activity.colorLabel.setVisibility(View.GONE);
        activity.filterIcon.setImageResource(R.drawable.gogoautocut_palladium_chnage_filter);
        activity.overlayIcon.setImageResource(R.drawable.gogoautocut_palladium_icon_overlay);
        activity.pixelIcon.setImageResource(R.drawable.gogoautocut_palladium_icon_pixel);
        activity.colorPickerIcon.setImageResource(R.drawable.gogoautocut_palladium_icon_color);
        // The layout manager and adapter are rebuilt on every click, even on the click that hides
        // the strip.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        activity.filterRecycler.setLayoutManager(linearLayoutManager);
        FilterAdapter filterAdapter = new FilterAdapter(activity, AppPaths.filterItems);
        activity.filterRecycler.setAdapter(filterAdapter);
    }
}
