package com.valvolix.gogo.autocut.photo.adapter;

import android.app.Activity;

import java.util.ArrayList;

/**
 * The stickers of one saved pack, one file each in the pack folder dir, shown like the pack
 * previews. Taps are handled by the RecyclerView's item click listener.
 */
public class StickerGridAdapter extends FrameAdapter {

    public StickerGridAdapter(Activity activity, ArrayList<String> names, String dir) {
        super(activity, names, dir);
    }
}
