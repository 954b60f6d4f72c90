// Stand-in for SimpleCropView's com.isseiaoki.simplecropview.CropImageView (not served by any
// registry here): a small working crop view with only the members this app calls. It shows the
// bitmap fitted in the view with a crop frame over it. The frame starts as the whole image;
// CropMode.CUSTOM lets the frame be moved (drag inside) and resized (drag a corner) by touch.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    /**
     * Only CUSTOM exists here, and it gives a free frame. The library's CropMode also has FREE,
     * FIT_IMAGE, SQUARE, the ratio modes and the circle modes, and there CUSTOM keeps the ratio
     * set by setCustomRatio.
     */
    public enum CropMode { CUSTOM }

    public enum RotateDegrees {
        /**
         * Only the two quarter turns exist here, while the library also has 180 and 270 degree
         * values in both directions.
         */
        ROTATE_90D(90), ROTATE_M90D(-90);

        final int degrees;

        RotateDegrees(int degrees) {
            this.degrees = degrees;
        }
    }

    static final float HANDLE = 24f;
    static final float MIN_FRAME = 16f;

    Bitmap bitmap;
    CropMode cropMode;
    // The crop frame, in bitmap pixels
    final RectF frame = new RectF();
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    float scale = 1f;
    float offsetX;
    float offsetY;
    // 0 none, 1 move, 2..5 the corner dragged (left-top, right-top, left-bottom, right-bottom)
    int dragMode;
    float lastX;
    float lastY;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        resetFrame();
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        invalidate();
    }

    public void rotateImage(RotateDegrees degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees.degrees);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        resetFrame();
    }

    public Bitmap getCroppedBitmap() {
        int left = Math.round(frame.left);
        int top = Math.round(frame.top);
        int width = Math.max(1, Math.min(bitmap.getWidth() - left, Math.round(frame.width())));
        int height = Math.max(1, Math.min(bitmap.getHeight() - top, Math.round(frame.height())));
        // Always a new, mutable bitmap, even when the frame is the whole image
        Bitmap cropped = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(cropped).drawBitmap(bitmap, -left, -top, null);
        return cropped;
    }

    void resetFrame() {
        if (bitmap != null) {
            frame.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        invalidate();
    }

    // Fits the bitmap in the view, centred, keeping its aspect ratio
    void layoutImage() {
        float padding = HANDLE;
        float w = getWidth() - 2 * padding;
        float h = getHeight() - 2 * padding;
        scale = Math.min(w / bitmap.getWidth(), h / bitmap.getHeight());
        offsetX = (getWidth() - bitmap.getWidth() * scale) / 2f;
        offsetY = (getHeight() - bitmap.getHeight() * scale) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        layoutImage();
        RectF image = new RectF(offsetX, offsetY, offsetX + bitmap.getWidth() * scale, offsetY + bitmap.getHeight() * scale);
        paint.setStyle(Paint.Style.FILL);
        paint.setFilterBitmap(true);
        canvas.drawBitmap(bitmap, null, image, paint);
        RectF shown = new RectF(offsetX + frame.left * scale, offsetY + frame.top * scale,
                offsetX + frame.right * scale, offsetY + frame.bottom * scale);
        // Dims the image outside the frame
        paint.setColor(0x88000000);
        canvas.drawRect(image.left, image.top, image.right, shown.top, paint);
        canvas.drawRect(image.left, shown.bottom, image.right, image.bottom, paint);
        canvas.drawRect(image.left, shown.top, shown.left, shown.bottom, paint);
        canvas.drawRect(shown.right, shown.top, image.right, shown.bottom, paint);
        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);
        canvas.drawRect(shown, paint);
        if (cropMode == CropMode.CUSTOM) {
            paint.setStyle(Paint.Style.FILL);
            float r = HANDLE / 3f;
            canvas.drawCircle(shown.left, shown.top, r, paint);
            canvas.drawCircle(shown.right, shown.top, r, paint);
            canvas.drawCircle(shown.left, shown.bottom, r, paint);
            canvas.drawCircle(shown.right, shown.bottom, r, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (cropMode != CropMode.CUSTOM || bitmap == null) {
            return false;
        }
        layoutImage();
        // The touch in bitmap pixels
        float x = (event.getX() - offsetX) / scale;
        float y = (event.getY() - offsetY) / scale;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float reach = HANDLE / scale;
                boolean nearLeft = Math.abs(x - frame.left) <= reach;
                boolean nearRight = Math.abs(x - frame.right) <= reach;
                boolean nearTop = Math.abs(y - frame.top) <= reach;
                boolean nearBottom = Math.abs(y - frame.bottom) <= reach;
                if (nearLeft && nearTop) dragMode = 2;
                else if (nearRight && nearTop) dragMode = 3;
                else if (nearLeft && nearBottom) dragMode = 4;
                else if (nearRight && nearBottom) dragMode = 5;
                else if (frame.contains(x, y)) dragMode = 1;
                else dragMode = 0;
                lastX = x;
                lastY = y;
                return dragMode != 0;
            case MotionEvent.ACTION_MOVE:
                moveFrame(x - lastX, y - lastY);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                dragMode = 0;
                return true;
        }
    }

    void moveFrame(float dx, float dy) {
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        float min = Math.min(MIN_FRAME, Math.min(w, h));
        if (dragMode == 1) {
            dx = Math.max(-frame.left, Math.min(w - frame.right, dx));
            dy = Math.max(-frame.top, Math.min(h - frame.bottom, dy));
            frame.offset(dx, dy);
            return;
        }
        if (dragMode == 2 || dragMode == 4) {
            frame.left = Math.max(0, Math.min(frame.right - min, frame.left + dx));
        } else {
            frame.right = Math.min(w, Math.max(frame.left + min, frame.right + dx));
        }
        if (dragMode == 2 || dragMode == 3) {
            frame.top = Math.max(0, Math.min(frame.bottom - min, frame.top + dy));
        } else {
            frame.bottom = Math.min(h, Math.max(frame.top + min, frame.bottom + dy));
        }
    }
}
