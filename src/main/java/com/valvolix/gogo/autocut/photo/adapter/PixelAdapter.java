package com.valvolix.gogo.autocut.photo.adapter;

import android.content.Context;

// Strip of pixel drawables in the filter screen, shown like the overlay strip
public class PixelAdapter extends OverlayAdapter {

    public PixelAdapter(Context context, int[] imageIds) {
        super(context, imageIds);
    }
}
