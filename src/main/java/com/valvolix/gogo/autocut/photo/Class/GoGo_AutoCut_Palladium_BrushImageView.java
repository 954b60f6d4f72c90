package com.valvolix.gogo.autocut.photo.Class;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Overlay of the erase screen: the eraser circle, radius g, at (c, d - e), the point that erases,
 * and a dot at the finger (c, d). It takes no touches, so they reach the view below.
 */
public class GoGo_AutoCut_Palladium_BrushImageView extends ImageView {
    // Finger point
    public float c;
    public float d;
    // Vertical offset from the finger to the eraser
    public float e;
    // Eraser radius
    public float g;
    final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Paint fingerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GoGo_AutoCut_Palladium_BrushImageView(Context context) {
        this(context, null);
    }

    public GoGo_AutoCut_Palladium_BrushImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(3.0f);
        circlePaint.setColor(0xFFFF0000);
        fingerPaint.setColor(0xFF0000FF);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(c, d - e, g, circlePaint);
        canvas.drawLine(c, d - e, c, d, circlePaint);
        canvas.drawCircle(c, d, 8.0f, fingerPaint);
    }
}
