/*
 * Drives the filter screen and then the share screen under Robolectric with native graphics, so
 * rendered pixels can be compared for real. setUp hands the filter screen a flat 120x90 bitmap
 * through the edit screen's static pickedBitmap field, so that field must be set before the
 * activity is built. Each effect check renders filterImage into a bitmap and compares it with a
 * render taken before any effect. The save step then follows the image out to a JPEG on external
 * storage, into the share screen's intent, and on to that screen's chooser and save buttons.
 */
package com.valvolix.gogo.autocut.photo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterShareTest {

    GoGo_AutoCut_Palladium_FilterActivity activity;

    @Before
    public void setUp() {
        // A single flat colour makes any filter show up as a pixel change between two renders.
        Bitmap picked = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        picked.eraseColor(Color.rgb(200, 100, 50));
        // Assigned before buildActivity so the filter screen finds its starting image when it is
        // created.
        GoGo_AutoCut_Palladium_EditActivity.pickedBitmap = picked;
        activity = Robolectric.buildActivity(GoGo_AutoCut_Palladium_FilterActivity.class).setup().get();
        // Runs pending main-looper tasks so views are laid out and view holders are bound before
        // the test reads them.
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Draws the view at its current laid-out size into a new ARGB bitmap; a view with zero width
     * or height makes createBitmap throw, so the view must be laid out first.
     */
    static Bitmap render(View view) {
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));
        return b;
    }

    /**
     * Sends a down/up pair, 50 ms apart, at the row's centre through the RecyclerView instead of
     * calling performClick, so listeners that react to touches on the recycler receive the
     * gesture. getX and getY are relative to the recycler, the same coordinate space its
     * dispatchTouchEvent uses. The row must already be bound, or findViewHolderForAdapterPosition
     * returns null.
     */
    static void tapRow(RecyclerView recycler, int position) {
        View row = recycler.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        recycler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        recycler.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void filterOverlayPixelColourClearSaveAndShare() {
        // Baseline render with no effect; later renders are compared with it through sameAs.
        Bitmap plain = render(activity.filterImage);

        // filter strip: 13 previews, each with its own effect; a tap applies it
        activity.findViewById(R.id.filter_layout).performClick();
        idle();
        RecyclerView strip = activity.filterRecycler;
        // There are thirteen previews; the first three must carry a colour filter on their
        // drawable while the drawable resource itself has none, so each tint sits on the preview
        // and not in the shared resource.
        assertEquals(13, strip.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            assertNotNull(((ImageView) strip.findViewHolderForAdapterPosition(i).itemView).getDrawable().getColorFilter());
        }
        assertNull(activity.getResources().getDrawable(R.drawable.gogoautocut_palladium_filter_2).getColorFilter());
        // A click on preview 1 changes filterImage at once, with no idle before the render.
        strip.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertFalse(render(activity.filterImage).sameAs(plain));

        // overlay and pixel strips set their layers
        activity.findViewById(R.id.overlay_layout).performClick();
        idle();
        // The overlay and pixel rows are tapped with touch events rather than performClick.
        tapRow(activity.overlayRecycler, 1);
        assertNotNull(activity.overlayImage.getDrawable());
        activity.findViewById(R.id.pixel_layout).performClick();
        idle();
        tapRow(activity.pixelRecycler, 0);
        assertNotNull(activity.pixelImage.getDrawable());

        // colour picker tints the pixel layer
        activity.findViewById(R.id.color_picker_layout).performClick();
        idle();
        // The positive button accepts whatever colour the picker holds; only the presence of a
        // colour filter on pixelImage is checked, not its value.
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNotNull(activity.pixelImage.getColorFilter());

        // Clear restores the image
        activity.findViewById(R.id.clear_effect_layout).performClick();
        // Only filterImage is rendered, so this proves the filter is undone; the overlay and pixel
        // layers are separate views.
        assertTrue(render(activity.filterImage).sameAs(plain));

        // Save writes the framed image as a JPEG and opens the share screen
        int w = activity.imageFrame.getWidth(), h = activity.imageFrame.getHeight();
        activity.findViewById(R.id.btn_next).performClick();
        // Exactly one file is expected in the folder named after the app.
        File[] saved = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name)).listFiles();
        assertEquals(1, saved.length);
        Bitmap jpeg = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(w, jpeg.getWidth());
        assertEquals(h, jpeg.getHeight());
        // The watermark shows in the bottom right corner, and not in the bottom left one
        View logo = activity.watermarkLogo;
        // Centre of the watermark view in its parent's coordinates. Its mirror across the vertical
        // centre line is w - 1 - x; for example, w = 400 and x = 350 gives 49. The red channel at
        // the logo must exceed the mirrored point's by more than 60.
        int x = logo.getLeft() + logo.getWidth() / 2, y = logo.getTop() + logo.getHeight() / 2;
        assertTrue(Color.red(jpeg.getPixel(x, y)) - Color.red(jpeg.getPixel(w - 1 - x, y)) > 60);
        assertTrue(activity.isFinishing());
        // Save must both finish the filter screen and start the share screen.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoGo_AutoCut_Palladium_ShareActivity.class.getName(), next.getComponent().getClassName());

        // The share screen is built from the recorded intent, so it sees exactly the extras Save
        // put there; the shown drawable must keep the frame's width.
        GoGo_AutoCut_Palladium_ShareActivity share = Robolectric.buildActivity(GoGo_AutoCut_Palladium_ShareActivity.class, next).setup().get();
        ImageView shown = share.findViewById(R.id.share_img);
        assertEquals(w, shown.getDrawable().getIntrinsicWidth());

        // btn_share and btn_send give a chooser without text; btn_share_options adds text.
        share.findViewById(R.id.btn_share).performClick();
        assertImageChooser(shadowOf(share).getNextStartedActivity(), false);
        share.findViewById(R.id.btn_share_options).performClick();
        assertImageChooser(shadowOf(share).getNextStartedActivity(), true);
        share.findViewById(R.id.btn_send).performClick();
        assertImageChooser(shadowOf(share).getNextStartedActivity(), false);

        share.findViewById(R.id.btn_save_image).performClick();
        // The share screen's save writes another copy under the public Pictures folder and shows a
        // toast starting "Image saved".
        File[] pictures = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), share.getString(R.string.app_name)).listFiles();
        assertEquals(1, pictures.length);
        assertEquals(w, BitmapFactory.decodeFile(pictures[0].getPath()).getWidth());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Image saved"));

        share.findViewById(R.id.btn_back).performClick();
        assertTrue(share.isFinishing());
    }

    /**
     * Unwraps a chooser: the inner intent must be ACTION_SEND, its EXTRA_STREAM Uri path is read
     * as a local file that must decode as an image, and EXTRA_TEXT must be present exactly when
     * withText is true.
     */
    static void assertImageChooser(Intent chooser, boolean withText) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        File file = new File(((android.net.Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertNotNull(BitmapFactory.decodeFile(file.getPath()));
        assertEquals(withText, send.hasExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void eachFilterIndexChangesThePixelsAndIndexPast12LeavesThem() {
        // Runs indices 0 to 13: each of 0 to 12 must change the render, while 13 must leave it
        // identical to the baseline.
        Bitmap plain = render(activity.filterImage);
        for (int i = 0; i <= 13; i++) {
            // Puts the source bitmap back before each index, so no index starts from the bitmap an
            // earlier index produced.
            activity.filterImage.setImageBitmap(GoGo_AutoCut_Palladium_EditActivity.pickedBitmap);
            activity.applyFilter(i);
            assertEquals("filter " + i, i == 13, render(activity.filterImage).sameAs(plain));
        }
    }
}
