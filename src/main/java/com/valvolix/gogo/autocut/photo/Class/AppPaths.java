/*
 * Static, non-final fields shared by the editor screens: the sticker folder on external storage,
 * the text colour palette and the drawable id arrays for the pickers. root is built once, when the
 * class is first loaded, and ends in '/', so a pack name can be appended straight to it. The
 * colours are six-digit RGB hex, so '#' has to be put in front before parsing them as colours.
 */
package com.valvolix.gogo.autocut.photo.Class;

import android.os.Environment;

import com.valvolix.gogo.autocut.photo.R;

// Folders and built-in drawables the editor screens share
public class AppPaths {

    // Downloaded sticker packs, one folder each
    public static String root = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Stickers/";

    // Text colours, hex without '#'
    public static String[] colors = {"FFFFFF", "000000", "F44336", "E91E63", "9C27B0", "3F51B5",
            "2196F3", "009688", "4CAF50", "FFEB3B", "FF9800", "795548"};

    // One preview per filter, in FilterEffects order
    public static int[] filterItems = {R.drawable.gogoautocut_palladium_filter_1, R.drawable.gogoautocut_palladium_filter_2,
            R.drawable.gogoautocut_palladium_filter_3, R.drawable.gogoautocut_palladium_filter_4,
            R.drawable.gogoautocut_palladium_filter_5, R.drawable.gogoautocut_palladium_filter_6,
            R.drawable.gogoautocut_palladium_filter_7, R.drawable.gogoautocut_palladium_filter_8,
            R.drawable.gogoautocut_palladium_filter_9, R.drawable.gogoautocut_palladium_filter_10,
            R.drawable.gogoautocut_palladium_filter_11, R.drawable.gogoautocut_palladium_filter_12,
            R.drawable.gogoautocut_palladium_filter_13};

    /**
     * Six overlay drawables; index i holds overlay number i + 1.
     */
    public static int[] overlayDrawables = {R.drawable.gogoautocut_palladium_overlay_1, R.drawable.gogoautocut_palladium_overlay_2,
            R.drawable.gogoautocut_palladium_overlay_3, R.drawable.gogoautocut_palladium_overlay_4,
            R.drawable.gogoautocut_palladium_overlay_5, R.drawable.gogoautocut_palladium_overlay_6};

    /**
     * Four pixel drawables, numbered the same way.
     */
    public static int[] pixelDrawables = {R.drawable.gogoautocut_palladium_pixel_1, R.drawable.gogoautocut_palladium_pixel_2,
            R.drawable.gogoautocut_palladium_pixel_3, R.drawable.gogoautocut_palladium_pixel_4};

    /**
     * Six sticker drawables; index i holds sticker number i + 1.
     */
    public static int[] textStickerItems = {R.drawable.gogoautocut_palladium_sticker_1, R.drawable.gogoautocut_palladium_sticker_2,
            R.drawable.gogoautocut_palladium_sticker_3, R.drawable.gogoautocut_palladium_sticker_4,
            R.drawable.gogoautocut_palladium_sticker_5, R.drawable.gogoautocut_palladium_sticker_6};
}
