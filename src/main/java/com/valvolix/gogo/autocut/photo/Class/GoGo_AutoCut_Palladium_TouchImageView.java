/*
 * One Matrix holds the image transform. center resets it to an unscaled, centred translation
 * whenever a bitmap is set or the view changes size, and touches then add translations and scales
 * to it. One finger drags the image only when pan is on. Two fingers move the image with their
 * midpoint and zoom it by the change in their spacing, keeping the zoom between 1 and 8.
 */
package com.valvolix.gogo.autocut.photo.Class;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Image view that zooms and pans under touch. The image is only scaled and moved, never rotated,
 * so a view point p shows the image pixel (p - getTransForm()) / getCurrentZoom().
 */
public class GoGo_AutoCut_Palladium_TouchImageView extends ImageView {
    static final float MIN_ZOOM = 1.0f;
    static final float MAX_ZOOM = 8.0f;

    final Matrix matrix = new Matrix();
    final float[] values = new float[9];
    /**
     * Holds the touch point, or the two-finger midpoint, of the previous event; each move
     * translates by the difference from it.
     */
    final PointF last = new PointF();
    // When false one finger does not pan; two fingers always zoom and pan
    boolean pan = true;
    /**
     * A second finger clears this, and only the next ACTION_DOWN sets it again, so lifting one of
     * two fingers does not resume panning.
     */
    boolean dragging;
    /**
     * Finger spacing at the previous two-finger event; 0 means there is no baseline and the zoom
     * step is 1.
     */
    float lastSpacing;

    public GoGo_AutoCut_Palladium_TouchImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public GoGo_AutoCut_Palladium_TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setPan(boolean pan) {
        this.pan = pan;
    }

    public float getCurrentZoom() {
        matrix.getValues(values);
        // Scale x alone is the zoom, because every postScale here uses the same factor on both
        // axes.
        return values[Matrix.MSCALE_X];
    }

    // The image's translation in view pixels
    public PointF getTransForm() {
        matrix.getValues(values);
        return new PointF(values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y]);
    }

    // A new image starts at zoom 1, centred in the view
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        center();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        center();
    }

    void center() {
        matrix.reset();
        if (getDrawable() != null) {
            // For example, a 400 px wide view and a 1000 px wide image give an x offset of -300,
            // so the image overhangs both sides equally.
            matrix.postTranslate((getWidth() - getDrawable().getIntrinsicWidth()) / 2f,
                    (getHeight() - getDrawable().getIntrinsicHeight()) / 2f);
        }
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                dragging = pan;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                last.set(midX(event), midY(event));
                lastSpacing = spacing(event);
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    float spacing = spacing(event);
                    float zoom = getCurrentZoom();
                    float scale = lastSpacing > 0 ? spacing / lastSpacing : 1f;
                    // Clamps the resulting zoom, then turns it back into a step. At zoom 7.5 a
                    // spread of 1.2 would reach 9, so the step becomes 8 / 7.5, about 1.067.
                    scale = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom * scale)) / zoom;
                    // Moving by the midpoint's shift before scaling about the new midpoint keeps
                    // the content under the fingers under them.
                    matrix.postTranslate(midX(event) - last.x, midY(event) - last.y);
                    matrix.postScale(scale, scale, midX(event), midY(event));
                    last.set(midX(event), midY(event));
                    lastSpacing = spacing;
                } else if (dragging) {
                    matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    last.set(event.getX(), event.getY());
                }
                setImageMatrix(matrix);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                lastSpacing = 0;
                break;
        }
        // Consuming every event keeps the rest of each gesture coming to this view.
        return true;
    }

    static float spacing(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    static float midX(MotionEvent event) {
        return (event.getX(0) + event.getX(1)) / 2f;
    }

    static float midY(MotionEvent event) {
        return (event.getY(0) + event.getY(1)) / 2f;
    }
}
