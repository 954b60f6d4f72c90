/*
 * Receives the result of the AmbilWarna color dialog for the filter screen. OK stores the chosen
 * color in colorFilter and calls applyPixelColor; cancel changes nothing.
 */
package com.valvolix.gogo.autocut.photo;

import yuku.ambilwarna.AmbilWarnaDialog;

class FilterColorPickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final GoGo_AutoCut_Palladium_FilterActivity activity;

    public void onCancel(AmbilWarnaDialog dialog) {
    }

    FilterColorPickerListener(GoGo_AutoCut_Palladium_FilterActivity activity) {
        this.activity = activity;
    }

    public void onOk(AmbilWarnaDialog dialog, int color) {
        this.activity.colorFilter = color;
        this.activity.applyPixelColor();
    }
}
