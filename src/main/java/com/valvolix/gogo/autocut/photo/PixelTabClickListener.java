/*
 * Opens or closes the pixel strip on the filter screen and marks the pixel tab. Each click hides
 * the filter and overlay strips, toggles pixelRecycler and sets the other tabs' icons and labels
 * to their unselected state. It then gives the strip a new horizontal layout manager, a
 * PixelAdapter over AppPaths.pixelDrawables, and an item touch listener that sends taps to
 * PixelItemClickListener.
 */
package com.valvolix.gogo.autocut.photo;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.valvolix.gogo.autocut.photo.Class.AppPaths;
import com.valvolix.gogo.autocut.photo.Class.RecyclerItemClickListener;
import com.valvolix.gogo.autocut.photo.adapter.PixelAdapter;

class PixelTabClickListener implements View.OnClickListener {
    final GoGo_AutoCut_Palladium_FilterActivity activity;

    PixelTabClickListener(GoGo_AutoCut_Palladium_FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.filterRecycler.setVisibility(View.GONE);
        activity.overlayRecycler.setVisibility(View.GONE);
        // Any visibility other than GONE counts as open, so a second click closes the strip.
        if (activity.pixelRecycler.getVisibility() == View.GONE) {
            activity.pixelRecycler.setVisibility(View.VISIBLE);
        } else {
            activity.pixelRecycler.setVisibility(View.GONE);
        }
        activity.filterIcon.setImageResource(R.drawable.gogoautocut_palladium_icon_filter);
        activity.overlayIcon.setImageResource(R.drawable.gogoautocut_palladium_icon_overlay);
        activity.pixelIcon.setImageResource(R.drawable.gogoautocut_palladium_change_pixel);
        activity.colorPickerIcon.setImageResource(R.drawable.gogoautocut_palladium_icon_color);
        // Only pixelLabel is visible, and pixelIcon gets its selected drawable.
        activity.filterLabel.setVisibility(View.GONE);
        activity.overlayLabel.setVisibility(View.GONE);
        activity.pixelLabel.setVisibility(View.VISIBLE);
        activity.colorLabel.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        activity.pixelRecycler.setLayoutManager(linearLayoutManager);
        PixelAdapter pixelAdapter = new PixelAdapter(activity, AppPaths.pixelDrawables);
        activity.pixelRecycler.setAdapter(pixelAdapter);
        // This listener is passed as owner so the item handler can reach activity.pixelImage. A
        // new item touch listener is added on every click.
        activity.pixelRecycler.addOnItemTouchListener(new RecyclerItemClickListener(activity, activity.pixelRecycler, new PixelItemClickListener(this)));
    }
}
