/*
 * Robolectric tests for the edit screen's eraser dialog. Touches are built by hand and sent to the
 * dialog's image container, and the alpha of the erase layer bitmap shows which pixels a stroke
 * cleared. Image pixels are turned into screen points through the image view's translation and
 * zoom, plus the eraser offset set in setup. The tests cover one-finger erasing with Done,
 * two-finger zoom, undo and redo, and the cap on the undo history.
 */
package com.valvolix.gogo.autocut.photo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EraserTest {

    GoGo_AutoCut_Palladium_EditActivity activity;
    Dialog dialog;
    View area;

    @Before
    public void openEraser() {
        Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // Fully opaque, so every untouched pixel reads alpha 255.
        photo.eraseColor(0xFF00FF00);
        // Immutable and not shrunk, as a phone decodes a small picked picture
        activity = PhotoEditTest.edit(photo.copy(Bitmap.Config.ARGB_8888, false));
        activity.eraserLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        area = dialog.findViewById(R.id.rlImageViewContainer);
        // The eraser point sits 40 px above the finger
        activity.offsetBar.setProgress(40);
    }

    // A touch of one or more fingers at x0, y0, x1, y1, ...
    void send(int action, float... xy) {
        // Pointer ids run 0 to n-1 in argument order; an odd trailing value is dropped.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Times, meta and button state, device, edge flags, source and flags are all zero, and
        // both precisions are 1.
        area.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    // One finger along image row y from x0 to x1 (image pixels)
    void stroke(float x0, float x1, float y) {
        PointF t = activity.touchImageView.getTransForm();
        float z = activity.touchImageView.getCurrentZoom();
        // The 40 added to y cancels the 40 px eraser offset, so the erased point lands on row y;
        // at zoom 1 with no translation, row 100 is touched at screen y 140.
        float fy = t.y + y * z + 40;
        send(MotionEvent.ACTION_DOWN, t.x + x0 * z, fy);
        send(MotionEvent.ACTION_MOVE, t.x + x1 * z, fy);
        send(MotionEvent.ACTION_UP, t.x + x1 * z, fy);
    }

    int alpha(int x, int y) {
        // The unsigned shift leaves only the top byte of the ARGB pixel: 0 means erased, 255
        // untouched.
        return activity.eraseLayerBitmap.getPixel(x, y) >>> 24;
    }

    @Test
    public void oneFingerErasesAndDoneShowsTheResult() {
        // A stroke that never enters the image is not saved
        stroke(-300, -250, 100);
        assertFalse(activity.undoIcon.isEnabled());
        activity.strokeWidthBar.setProgress(10);
        stroke(20, 180, 100);
        // Diameter 30: 10 px from the line is erased, 20 px is not
        assertEquals(0, alpha(100, 110));
        assertEquals(255, alpha(100, 120));
        // x 2 lies 18 px left of the stroke's start at x 20, beyond the radius of 15, so it stays
        // opaque.
        assertEquals(255, alpha(2, 100));
        assertTrue(activity.undoIcon.isEnabled());

        activity.doneIcon.performClick();
        assertFalse(dialog.isShowing());
        Bitmap shown = ((BitmapDrawable) activity.displayImage.getDrawable()).getBitmap();
        assertEquals(0, shown.getPixel(100, 100) >>> 24);

        // Opened again, the eraser starts from the erased picture; after Back the screen still draws
        activity.eraserLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, alpha(100, 100));
        ShadowDialog.getLatestDialog().onBackPressed();
        View screen = activity.getWindow().getDecorView();
        // Drawing the whole window after Back must not throw; there is no other check here.
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void twoFingersZoomWithoutErasing() {
        PointF t = activity.touchImageView.getTransForm();
        float cx = t.x + 100, cy = t.y + 100;
        send(MotionEvent.ACTION_DOWN, cx - 20, cy);
        // Pointer index 1 goes in the bits above ACTION_POINTER_INDEX_SHIFT, telling the view
        // which finger went down.
        send(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx - 20, cy, cx + 20, cy);
        send(MotionEvent.ACTION_MOVE, cx - 40, cy, cx + 40, cy);
        send(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx - 40, cy, cx + 40, cy);
        send(MotionEvent.ACTION_UP, cx - 40, cy);
        // The fingers move from 40 px apart to 80 px apart, so the zoom doubles to 2.
        assertEquals(2f, activity.touchImageView.getCurrentZoom(), 0.01f);
        assertTrue(activity.undoPaths.isEmpty());
        assertEquals(255, alpha(80, 60));

        // At zoom 2 the on-screen brush of 70 px erases 35 image px
        stroke(20, 180, 100);
        // The radius is half of 35, that is 17.5, so row 115, 15 away, is cleared and row 125, 25
        // away, is kept.
        assertEquals(0, alpha(100, 115));
        assertEquals(255, alpha(100, 125));
    }

    @Test
    public void undoRedoWalkTheHistory() {
        stroke(10, 190, 50);
        // Frozen copies of the layer after each stroke let sameAs compare whole pictures after
        // undo and redo.
        Bitmap one = activity.eraseLayerBitmap.copy(Bitmap.Config.ARGB_8888, false);
        stroke(10, 190, 150);
        Bitmap two = activity.eraseLayerBitmap.copy(Bitmap.Config.ARGB_8888, false);

        activity.undoIcon.performClick();
        assertTrue(activity.eraseLayerBitmap.sameAs(one));
        activity.redoIcon.performClick();
        assertTrue(activity.eraseLayerBitmap.sameAs(two));
        assertFalse(activity.redoIcon.isEnabled());

        // A new stroke after an undo drops what could be redone
        activity.undoIcon.performClick();
        stroke(10, 190, 100);
        assertFalse(activity.redoIcon.isEnabled());
        // This redo does nothing, so the stroke at row 150 stays undone while the new stroke at
        // row 100 stays erased.
        activity.redoIcon.performClick();
        assertEquals(255, alpha(100, 150));
        assertEquals(0, alpha(100, 100));
    }

    @Test
    public void eleventhStrokeFoldsTheOldestIntoTheImage() {
        // Width 0 keeps each stroke thin enough that rows 17 apart, from 10 to 180, do not touch.
        activity.strokeWidthBar.setProgress(0);
        for (int i = 0; i < 11; i++)
            stroke(10, 190, 10 + 17 * i);
        assertEquals(10, activity.undoPaths.size());
        // The eleventh undo finds the history empty and does nothing.
        for (int i = 0; i < 11; i++)
            activity.undoIcon.performClick();
        assertFalse(activity.undoIcon.isEnabled());
        // Only the first stroke stays; the other ten came back
        assertEquals(0, alpha(100, 10));
        for (int i = 1; i < 11; i++)
            assertEquals(255, alpha(100, 10 + 17 * i));
    }
}
