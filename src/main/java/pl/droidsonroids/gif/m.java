/*
 * Groups integer ID arrays with constants giving each entry's position within its array.
 */
package pl.droidsonroids.gif;

public final class m {

    public static final int[] GifTextureView = new int[]{
            2130903277,
            2130903307
    };

    /**
     * These indexes follow the array order above, so 0 picks the first ID.
     */
    public static final int GifTextureView_gifSource = 0;
    public static final int GifTextureView_isOpaque = 1;

    public static final int[] GifView = new int[]{
            2130903275
    };

    public static final int GifView_freezesAnimation = 0;
}
