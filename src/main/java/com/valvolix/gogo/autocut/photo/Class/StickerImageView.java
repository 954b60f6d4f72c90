/*
 * One Matrix maps the bitmap onto the view. place sets it once; after that, touches either
 * translate it or rebuild it as a scale of the matrix saved at touch-down. ACTION_DOWN picks the
 * action by testing, in order, the delete handle, the resize handle (both only in edit mode) and
 * then the bitmap itself. Moves apply the chosen mode, and release reports the change. The
 * selected, deselected, deleted and changed hooks forward to the callback, and subclasses override
 * them to report elsewhere.
 */
package com.valvolix.gogo.autocut.photo.Class;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

// Image sticker: a bitmap over the whole canvas that is moved by dragging it, resized by dragging
// the handle at its bottom-right corner and deleted with the handle at its top-left corner. The
// handles show only in edit mode.
public class StickerImageView extends View {

    public interface StickerEditCallback {
        void onDelete();

        void onEdit(StickerImageView sticker);

        void onStickerAction(StickerImageView sticker);
    }

    /**
     * Set on ACTION_DOWN and cleared on up or cancel; NONE also means there is no change to
     * report.
     */
    private static final int NONE = 0, MOVE = 1, RESIZE = 2;

    private Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    /**
     * Stops place from resetting a moved or resized sticker when the view is laid out again;
     * setBitmap clears it so a new bitmap is placed afresh.
     */
    private boolean placed;
    private boolean inEdit;
    private int mode = NONE;
    private float lastX, lastY, startDistance;
    private final Matrix startMatrix = new Matrix();
    /**
     * 12 dp in pixels; a touch within 1.5 times this, 18 dp, counts as a hit on a handle.
     */
    private final float handleRadius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private StickerEditCallback callback;

    public StickerImageView(Context context) {
        super(context);
        handleRadius = 12 * context.getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        placed = false;
        place();
        invalidate();
    }

    public void setImageResource(int resId) {
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(StickerEditCallback callback) {
        this.callback = callback;
    }

    void selected() {
        if (callback != null) callback.onEdit(this);
    }

    void deselected() {
    }

    void deleted() {
        if (callback != null) callback.onDelete();
    }

    void changed() {
        if (callback != null) callback.onStickerAction(this);
    }

    // The bitmap starts centred, scaled to fit half the view.
    private void place() {
        // Waits until the view has a size, so a bitmap set before layout is placed from
        // onSizeChanged.
        if (placed || bitmap == null || getWidth() == 0) return;
        // For example, a 1080x1920 view and a 600x400 bitmap give min(0.9, 2.4) = 0.9, so the
        // bitmap shows at 540x360 and is offset by (270, 780).
        float scale = Math.min(getWidth() / 2f / bitmap.getWidth(), getHeight() / 2f / bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        placed = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        place();
    }

    // Corners of the bitmap on screen: top-left, top-right, bottom-right, bottom-left.
    private float[] corners() {
        // Mapped through the current matrix, so the handles follow every move and resize.
        float[] pts = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(pts);
        return pts;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) return;
        canvas.drawBitmap(bitmap, matrix, null);
        if (!inEdit) return;
        float[] c = corners();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        // Joins each corner to the next, and % 8 wraps the last edge back to the top-left.
        for (int i = 0; i < 8; i += 2) {
            canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], paint);
        }
        float r = handleRadius;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFE53935);
        canvas.drawCircle(c[0], c[1], r, paint);
        paint.setColor(0xFF1E88E5);
        canvas.drawCircle(c[4], c[5], r, paint);
        paint.setColor(Color.WHITE);
        // A cross on the delete handle, a diagonal arrow on the resize handle.
        canvas.drawLine(c[0] - r / 2, c[1] - r / 2, c[0] + r / 2, c[1] + r / 2, paint);
        canvas.drawLine(c[0] - r / 2, c[1] + r / 2, c[0] + r / 2, c[1] - r / 2, paint);
        canvas.drawLine(c[4] - r / 2, c[5] - r / 2, c[4] + r / 2, c[5] + r / 2, paint);
    }

    private boolean near(float x, float y, float hx, float hy) {
        return Math.hypot(x - hx, y - hy) <= handleRadius * 1.5;
    }

    private boolean inside(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[0] <= bitmap.getWidth() && p[1] >= 0 && p[1] <= bitmap.getHeight();
    }

    // A touch that misses the sticker and its handles is not taken, so it reaches the views below.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return false;
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] c = corners();
                // Delete is tested first, so it wins wherever it overlaps the bitmap. The sticker
                // is deleted on touch-down, and the rest of the gesture is consumed with no mode
                // set.
                if (inEdit && near(x, y, c[0], c[1])) {
                    deleted();
                    return true;
                }
                if (inEdit && near(x, y, c[4], c[5])) {
                    mode = RESIZE;
                    startMatrix.set(matrix);
                    // Baseline for the resize: the distance from the touch to the midpoint of the
                    // top-left and bottom-right corners, which is the sticker's centre.
                    startDistance = (float) Math.hypot(x - (c[0] + c[4]) / 2, y - (c[1] + c[5]) / 2);
                } else if (inside(x, y)) {
                    mode = MOVE;
                    selected();
                } else {
                    // Returning false declines the gesture, so its later events go to the views
                    // below.
                    deselected();
                    return false;
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == MOVE) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == RESIZE) {
                    // Scaled about the sticker's centre by how far the finger is from it now
                    // against where the drag began.
                    float[] s = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
                    startMatrix.mapPoints(s);
                    // The scale is relative to the touch-down state, not cumulative: moving from
                    // 100 px to 150 px from the centre gives 1.5 times the starting size.
                    float scale = (float) Math.hypot(x - s[0], y - s[1]) / startDistance;
                    matrix.set(startMatrix);
                    matrix.postScale(scale, scale, s[0], s[1]);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Fires once per move or resize gesture, on release, even when the finger did not
                // move.
                if (mode != NONE) changed();
                mode = NONE;
                return true;
        }
        return true;
    }
}
