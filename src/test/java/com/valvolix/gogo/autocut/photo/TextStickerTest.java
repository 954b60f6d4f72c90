/*
 * Exercises the edit screen's text tool and its sticker strip with native graphics, so typefaces,
 * text measuring and bitmap pixels are real. Before each test the edit screen is opened on a
 * 300x400 single-colour photo through PhotoEditTest.edit. The helpers let posted work run
 * (settle), send single touches straight to a view (touch, drag), tap a strip row at its centre
 * (tapRow), and compute where a new sticker sits (box). The tests then aim touches at a sticker's
 * body and corner handles from that box.
 */
package com.valvolix.gogo.autocut.photo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valvolix.gogo.autocut.photo.Class.AppPaths;
import com.valvolix.gogo.autocut.photo.Class.StickerImageView;
import com.valvolix.gogo.autocut.photo.Class.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextStickerTest {

    GoGo_AutoCut_Palladium_EditActivity activity;

    @Before
    public void openEditScreen() {
        // A 300x400 bitmap filled with one colour, enough for the editor to lay out a canvas.
        Bitmap photo = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF3366CC);
        activity = PhotoEditTest.edit(photo);
    }

    static void settle() {
        // Fifty milliseconds of looper time lets posted layout and click work run before the next
        // check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static boolean touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Down time and event time are the same, and the event is recycled once dispatched.
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        boolean taken = v.dispatchTouchEvent(e);
        e.recycle();
        return taken;
    }

    /**
     * Returns only whether the DOWN was taken, which tells whether the touch landed on the
     * sticker. The results of MOVE and UP are ignored.
     */
    static boolean drag(View v, float x, float y, float toX, float toY) {
        boolean taken = touch(v, MotionEvent.ACTION_DOWN, x, y);
        touch(v, MotionEvent.ACTION_MOVE, toX, toY);
        touch(v, MotionEvent.ACTION_UP, toX, toY);
        return taken;
    }

    // A tap on a row of a strip, as a finger does it (through RecyclerItemClickListener).
    static View tapRow(RecyclerView list, int position) {
        // Scrolling and settling first make sure the row is laid out. Otherwise findViewByPosition
        // returns null.
        list.scrollToPosition(position);
        settle();
        View row = list.getLayoutManager().findViewByPosition(position);
        // getLeft and getTop are relative to the list, so this is the row centre in the list's own
        // coordinates, where the touches are sent.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        touch(list, MotionEvent.ACTION_UP, x, y);
        return row;
    }

    // Where a new sticker of this bitmap sits in its view: centred, fitting half the view.
    static float[] box(View v, Bitmap b) {
        // Scales by the smaller ratio so the bitmap fits half the view on both axes. For a 600x800
        // view and a 100x200 bitmap, s = min(3, 2) = 2, so w=100, h=200 and the box is [200, 200,
        // 400, 600].
        float s = Math.min(v.getWidth() / 2f / b.getWidth(), v.getHeight() / 2f / b.getHeight());
        float w = b.getWidth() * s / 2, h = b.getHeight() * s / 2;
        return new float[]{v.getWidth() / 2f - w, v.getHeight() / 2f - h, v.getWidth() / 2f + w, v.getHeight() / 2f + h};
    }

    /**
     * The same fixed sample is measured under each typeface, so equal widths within tolerance
     * stand for the same font.
     */
    static float width(Paint p, android.graphics.Typeface face) {
        p.setTypeface(face);
        return p.measureText("Quick Brown Fox 123");
    }

    @Test
    public void textToolPutsTextStickerInTappedFontAndColour() {
        activity.textEditorIcon.performClick();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.edt_txt);
        View done = dialog.findViewById(R.id.done_btn);

        // With no text yet, Done must only toast and leave the dialog open.
        done.performClick();
        assertEquals("First Create The Text Sticker", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        input.setText("Hi");
        // The font from style row 21 must reach the input, and it must measure differently from
        // the default typeface.
        TextView preview = (TextView) tapRow((RecyclerView) dialog.findViewById(R.id.style_recyclerview), 21);
        Paint paint = new Paint();
        assertEquals(width(paint, preview.getTypeface()), width(paint, input.getTypeface()), 0.01f);
        assertNotEquals(width(paint, android.graphics.Typeface.DEFAULT), width(paint, input.getTypeface()), 0.01f);
        // The colour of row 2 must become the input's text colour.
        tapRow((RecyclerView) dialog.findViewById(R.id.color_recyclerview), 2);
        assertEquals(0xFFF44336, input.getCurrentTextColor());
        done.performClick();
        settle();

        assertFalse(dialog.isShowing());
        // A new sticker is added as the last child of the canvas.
        View last = activity.frameLayout.getChildAt(activity.frameLayout.getChildCount() - 1);
        assertTrue(last instanceof StickerView);
        Bitmap text = GoGo_AutoCut_Palladium_EditActivity.textStickerBitmap;
        int[] pixels = new int[text.getWidth() * text.getHeight()];
        text.getPixels(pixels, 0, text.getWidth(), 0, 0, text.getWidth(), text.getHeight());
        // At least one pixel of the rendered sticker bitmap has exactly the chosen colour, so the
        // colour reached the bitmap and not only the input.
        assertTrue(java.util.Arrays.stream(pixels).anyMatch(p -> p == 0xFFF44336));

        // The text sticker moves, then its delete handle takes it off the canvas.
        float[] b = box(last, text);
        // The drag from the box centre must be taken. It moves the sticker by (10, 10).
        assertTrue(drag(last, (b[0] + b[2]) / 2, (b[1] + b[3]) / 2, (b[0] + b[2]) / 2 + 10, (b[1] + b[3]) / 2 + 10));
        // After that move, old corner plus 10 on each axis is exactly the sticker's new top-left
        // corner. A down there hits the delete handle.
        touch(last, MotionEvent.ACTION_DOWN, b[0] + 10, b[1] + 10);
        assertEquals(-1, activity.frameLayout.indexOfChild(last));

        // A text that wraps gives a sticker that holds both of its lines
        activity.textEditorIcon.performClick();
        settle();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_txt)).setText("Happy birthday, Sam!");
        dialog.findViewById(R.id.done_btn).performClick();
        TextView label = dialog.findViewById(R.id.sticker_txt);
        // The longer text must wrap onto two lines in the dialog's label.
        assertEquals(2, label.getLineCount());
        // Integer arithmetic: lineHeight*3/2 is one and a half lines rounded down. A taller bitmap
        // shows that the second line was drawn.
        assertTrue(GoGo_AutoCut_Palladium_EditActivity.textStickerBitmap.getHeight() > label.getLineHeight() * 3 / 2);
    }

    @Test
    public void stickerStripAddsStickerThatMovesResizesAndDeletes() {
        // The layout's click must reveal the sticker strip.
        activity.textStickerLayout.performClick();
        settle();
        assertEquals(View.VISIBLE, activity.textStickerRecycler.getVisibility());
        // A direct performClick on row 0, unlike tapRow, checks the row's own click listener.
        activity.textStickerRecycler.getLayoutManager().findViewByPosition(0).performClick();
        settle();

        assertEquals(1, activity.stickerViews.size());
        StickerImageView sticker = (StickerImageView) activity.stickerViews.get(0);
        assertTrue(activity.frameLayout.indexOfChild(sticker) >= 0);
        // The expected box comes from the first resource in AppPaths.textStickerItems, the image
        // row 0 adds.
        float[] b = box(sticker, BitmapFactory.decodeResource(activity.getResources(), AppPaths.textStickerItems[0]));
        float cx = (b[0] + b[2]) / 2, cy = (b[1] + b[3]) / 2, third = sticker.getWidth() / 3f;

        // Moved a third of the canvas to the right: the old centre is free, the new one taken.
        assertTrue(drag(sticker, cx, cy, cx + third, cy));
        assertFalse(touch(sticker, MotionEvent.ACTION_DOWN, cx, cy));
        assertTrue(drag(sticker, cx + third, cy, cx + third, cy));

        // Dragging the resize handle twice as far from the centre doubles the sticker.
        float hw = (b[2] - b[0]) / 2, hh = (b[3] - b[1]) / 2;
        cx += third;
        // Before resizing, a point 1.5 half-widths right of the centre lies outside the sticker,
        // so the down is refused.
        assertFalse(touch(sticker, MotionEvent.ACTION_DOWN, cx + hw * 1.5f, cy));
        // The bottom-right handle is dragged from (cx+hw, cy+hh) to twice that distance from the
        // centre, so the scale becomes 2.
        assertTrue(drag(sticker, cx + hw, cy + hh, cx + 2 * hw, cy + 2 * hh));
        // The new half-width is 2*hw, so the same point at 1.5*hw is now inside.
        assertTrue(drag(sticker, cx + hw * 1.5f, cy, cx + hw * 1.5f, cy));

        // A touch elsewhere leaves edit mode: the delete corner then only selects the sticker.
        float left = cx - 2 * hw, top = cy - 2 * hh;
        // A touch at (1, 1) on the canvas, far from the sticker, takes it out of edit mode.
        touch(activity.frameLayout, MotionEvent.ACTION_DOWN, 1, 1);
        touch(activity.frameLayout, MotionEvent.ACTION_UP, 1, 1);
        // The first press on the corner only selects the sticker again, so nothing is deleted yet.
        drag(sticker, left + 1, top + 1, left + 1, top + 1);
        assertEquals(1, activity.stickerViews.size());
        // Now that it is selected, a down on the corner deletes it from the list and from the
        // canvas.
        touch(sticker, MotionEvent.ACTION_DOWN, left, top);
        assertTrue(activity.stickerViews.isEmpty());
        assertEquals(-1, activity.frameLayout.indexOfChild(sticker));
    }
}
