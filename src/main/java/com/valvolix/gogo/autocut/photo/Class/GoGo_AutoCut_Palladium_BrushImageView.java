package com.valvolix.gogo.autocut.photo.Class;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Overlay of the erase screen: the eraser circle at (fingerX, fingerY - offset), the point that
 * erases, and a dot at the finger (fingerX, fingerY). It takes no touches, so they reach the view below.
 */
public class GoGo_AutoCut_Palladium_BrushImageView extends ImageView {
    // Finger point
    public float fingerX;
    public float fingerY;
    // Vertical offset from the finger to the eraser
    public float offset;
    // Eraser radius
    public float radius;
    final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Paint fingerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GoGo_AutoCut_Palladium_BrushImageView(Context context) {
        this(context, null);
    }

    public GoGo_AutoCut_Palladium_BrushImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(3.0f);
        circlePaint.setColor(Color.RED);
        fingerPaint.setColor(Color.BLUE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(fingerX, fingerY - offset, radius, circlePaint);
        canvas.drawLine(fingerX, fingerY - offset, fingerX, fingerY, circlePaint);
        canvas.drawCircle(fingerX, fingerY, 8.0f, fingerPaint);
    }
}
