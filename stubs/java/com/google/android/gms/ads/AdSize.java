// Stand-in for Google Mobile Ads' AdSize (com.google.android.gms.ads). Only the size the app uses.
package com.google.android.gms.ads;

public final class AdSize {

    /** Full screen width, height chosen by the screen size (-1 and -2 as in the real SDK). */
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
