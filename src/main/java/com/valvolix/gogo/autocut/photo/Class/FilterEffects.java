/*
 * Each public method builds a ColorMatrix and passes it to apply, which sets it as the colour
 * filter of the view's current drawable. Each row computes one output channel as a weighted sum of
 * R, G, B and A, plus the fifth entry as an offset in 0..255 units. The result is clamped to
 * 0..255.
 */
package com.valvolix.gogo.autocut.photo.Class;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

// Thirteen colour effects, each set on the image view's drawable. A new image set on the view
// comes without any effect, so setting the image again clears it.
public class FilterEffects {

    // Grey scale
    public static void applyGreyScale(ImageView view) {
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 gives every channel the pixel's luminance, a weighted mix of R, G and B.
        matrix.setSaturation(0f);
        apply(view, matrix);
    }

    // Sepia
    public static void applySepia(ImageView view) {
        // White maps to about 345, 307, 239, which clamps to 255, 255, 239.
        apply(view, new ColorMatrix(new float[]{
                0.393f, 0.769f, 0.189f, 0, 0,
                0.349f, 0.686f, 0.168f, 0, 0,
                0.272f, 0.534f, 0.131f, 0, 0,
                0, 0, 0, 1, 0}));
    }

    // Negative
    public static void applyNegative(ImageView view) {
        // Each colour channel becomes 255 minus itself, so 30 becomes 225.
        apply(view, new ColorMatrix(new float[]{
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0}));
    }

    // Vivid colours
    public static void applyVivid(ImageView view) {
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 2 moves each channel twice as far from the pixel's luminance.
        matrix.setSaturation(2f);
        apply(view, matrix);
    }

    // Brighter
    public static void applyBrighter(ImageView view) {
        // Adds 50 to R, G and B, so anything above 205 clips to 255.
        apply(view, new ColorMatrix(new float[]{
                1, 0, 0, 0, 50,
                0, 1, 0, 0, 50,
                0, 0, 1, 0, 50,
                0, 0, 0, 1, 0}));
    }

    // Darker
    public static void applyDarker(ImageView view) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setScale(0.6f, 0.6f, 0.6f, 1f);
        apply(view, matrix);
    }

    // Warm
    public static void applyWarm(ImageView view) {
        // Mid grey 128 becomes about 174, 144, 102; the cool matrix gives the same numbers with
        // red and blue swapped.
        apply(view, new ColorMatrix(new float[]{
                1.2f, 0, 0, 0, 20,
                0, 1.05f, 0, 0, 10,
                0, 0, 0.8f, 0, 0,
                0, 0, 0, 1, 0}));
    }

    // Cool
    public static void applyCool(ImageView view) {
        apply(view, new ColorMatrix(new float[]{
                0.8f, 0, 0, 0, 0,
                0, 1.05f, 0, 0, 10,
                0, 0, 1.2f, 0, 20,
                0, 0, 0, 1, 0}));
    }

    // High contrast
    public static void applyHighContrast(ImageView view) {
        // Scale 1.6 with offset -76 leaves about 127 fixed and spreads values away from it: 200
        // becomes 244 and 50 becomes 4.
        apply(view, new ColorMatrix(new float[]{
                1.6f, 0, 0, 0, -76,
                0, 1.6f, 0, 0, -76,
                0, 0, 1.6f, 0, -76,
                0, 0, 0, 1, 0}));
    }

    // Faded vintage
    public static void applyFadedVintage(ImageView view) {
        // Black becomes 30, 20, 10 and white about 255, 250, 214, so the range narrows.
        apply(view, new ColorMatrix(new float[]{
                0.6f, 0.3f, 0.1f, 0, 30,
                0.2f, 0.6f, 0.1f, 0, 20,
                0.2f, 0.2f, 0.4f, 0, 10,
                0, 0, 0, 1, 0}));
    }

    // Red and blue swapped
    public static void applyRedBlueSwap(ImageView view) {
        apply(view, new ColorMatrix(new float[]{
                0, 0, 1, 0, 0,
                0, 1, 0, 0, 0,
                1, 0, 0, 0, 0,
                0, 0, 0, 1, 0}));
    }

    // Green tint
    public static void applyGreenTint(ImageView view) {
        apply(view, new ColorMatrix(new float[]{
                0.8f, 0, 0, 0, 0,
                0, 1.2f, 0, 0, 30,
                0, 0, 0.8f, 0, 0,
                0, 0, 0, 1, 0}));
    }

    // Purple tint
    public static void applyPurpleTint(ImageView view) {
        apply(view, new ColorMatrix(new float[]{
                1.1f, 0, 0, 0, 30,
                0, 0.7f, 0, 0, 0,
                0, 0, 1.2f, 0, 40,
                0, 0, 0, 1, 0}));
    }

    // mutate() keeps the effect off other drawables made from the same resource
    private static void apply(ImageView view, ColorMatrix matrix) {
        // The view must already show a drawable. setColorFilter replaces any earlier filter, so
        // effects never stack.
        view.getDrawable().mutate().setColorFilter(new ColorMatrixColorFilter(matrix));
    }
}
