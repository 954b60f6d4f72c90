/*
 * Switches the filter screen to its color tab. It hides the filter, overlay and pixel strips, sets
 * their icons to the plain drawables and gives colorPickerIcon its changed drawable. It then opens
 * the color picker through the activity and shows only the color label.
 */
package com.valvolix.gogo.autocut.photo;

import android.app.Dialog;
import android.view.View;

class ColorTabClickListener implements View.OnClickListener {
    final GoGo_AutoCut_Palladium_FilterActivity activity;

    ColorTabClickListener(GoGo_AutoCut_Palladium_FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Nothing toggles on this tab: all three strips are hidden on every click, whatever their
        // state was.
        activity.overlayRecycler.setVisibility(View.GONE);
        activity.filterRecycler.setVisibility(View.GONE);
        activity.pixelRecycler.setVisibility(View.GONE);
        activity.filterIcon.setImageResource(R.drawable.gogoautocut_palladium_icon_filter);
        activity.overlayIcon.setImageResource(R.drawable.gogoautocut_palladium_icon_overlay);
        activity.pixelIcon.setImageResource(R.drawable.gogoautocut_palladium_icon_pixel);
        activity.colorPickerIcon.setImageResource(R.drawable.gogoautocut_palladium_change_color);
        Dialog dialog = new Dialog(activity);
        activity.showColorPicker(false);
        dialog.dismiss();
        activity.filterLabel.setVisibility(View.GONE);
        activity.overlayLabel.setVisibility(View.GONE);
        activity.pixelLabel.setVisibility(View.GONE);
        // colorLabel is the only visible label, which marks this tab.
        activity.colorLabel.setVisibility(View.VISIBLE);
    }
}
