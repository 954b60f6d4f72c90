/*
 * Tests the pick, crop and edit screens with bitmaps whose colour encodes each pixel's position,
 * so a flip, rotation or crop can be checked by reading a single pixel. Images move between
 * screens through static fields: MainActivity.selectedBitmap feeds the crop screen,
 * CropActivity.sharedBitmap feeds the edit screen, and EditActivity.pickedBitmap carries the edit
 * result onward. Each helper sets the right field before building its screen. Picks and camera
 * shots are simulated with receiveResult on the recorded start-for-result, and the next screen is
 * read from the queue of started intents.
 */
package com.valvolix.gogo.autocut.photo;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditTest {

    // Each pixel tells where it was: red = x, green = y
    static int at(int x, int y) {
        // x and y must stay below 256 or they spill into the next channel; for example, at(50, 25)
        // is 0xFF321900, and blue is always 0.
        return 0xFF000000 | (x << 16) | (y << 8);
    }

    static Bitmap pattern(int w, int h) {
        // Every pixel is distinct as long as both sides stay at or below 256; the tests here use
        // at most 200.
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < w; x++)
            for (int y = 0; y < h; y++)
                b.setPixel(x, y, at(x, y));
        return b;
    }

    static Bitmap shown(ImageView v) {
        // Expects the view's drawable to be a BitmapDrawable; any other drawable throws
        // ClassCastException.
        return ((BitmapDrawable) v.getDrawable()).getBitmap();
    }

    static String started(ShadowActivity screen) {
        // Returns the short class name, with a leading dot, for explicit intents and the action
        // otherwise; throws if nothing was started.
        Intent next = screen.getNextStartedActivity();
        return next.getComponent() != null ? next.getComponent().getShortClassName() : next.getAction();
    }

    // A gallery app that answers the picker, and the Uri it hands back (Robolectric decodes any
    // picked Uri as a blank stand-in image)
    static Uri picked() throws Exception {
        ComponentName gallery = new ComponentName("com.example.gallery", "com.example.gallery.Pick");
        IntentFilter filter = new IntentFilter(Intent.ACTION_GET_CONTENT);
        filter.addDataType("image/*");
        // The default category is added because implicit activity intents carry it, and a filter
        // without it would not match.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(gallery);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(gallery, filter);
        return Uri.parse("content://media/external/images/media/7");
    }

    @Test
    public void galleryAndCameraOpenTheCropScreen() throws Exception {
        Uri uri = picked();
        GoGo_AutoCut_Palladium_MainActivity main = Robolectric.buildActivity(GoGo_AutoCut_Palladium_MainActivity.class).setup().get();
        ShadowActivity screen = shadowOf(main);
        main.galleryButton.performClick();
        ShadowActivity.IntentForResult chooser = screen.getNextStartedActivityForResult();
        // Request code 123 for the gallery chooser, as checked again on the edit screen.
        assertEquals(123, chooser.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, started(screen));
        // A cancelled result toasts and starts nothing; an OK result with a Uri starts the crop
        // screen and finishes this one.
        screen.receiveResult(chooser.intent, RESULT_CANCELED, null);
        assertEquals("Image Not Selected", ShadowToast.getTextOfLatestToast());
        assertNull(screen.getNextStartedActivity());
        screen.receiveResult(chooser.intent, RESULT_OK, new Intent().setData(uri));
        assertEquals(".GoGo_AutoCut_Palladium_CropActivity", started(screen));
        assertTrue(main.isFinishing());

        main = Robolectric.buildActivity(GoGo_AutoCut_Palladium_MainActivity.class).setup().get();
        screen = shadowOf(main);
        main.cameraButton.performClick();
        ShadowActivity.IntentForResult camera = screen.getNextStartedActivityForResult();
        // The camera uses request code 12 and the IMAGE_CAPTURE action.
        assertEquals(12, camera.requestCode);
        assertEquals("android.media.action.IMAGE_CAPTURE", started(screen));
        Bitmap shot = pattern(30, 20);
        // The camera's thumbnail arrives in the "data" extra; the very same Bitmap object must end
        // up in selectedBitmap.
        screen.receiveResult(camera.intent, RESULT_OK, new Intent().putExtra("data", shot));
        assertEquals(".GoGo_AutoCut_Palladium_CropActivity", started(screen));
        assertSame(shot, GoGo_AutoCut_Palladium_MainActivity.selectedBitmap);
    }

    static GoGo_AutoCut_Palladium_CropActivity crop() {
        // A 200x100 pattern, so each crop result traces back to source coordinates.
        GoGo_AutoCut_Palladium_MainActivity.selectedBitmap = pattern(200, 100);
        return Robolectric.buildActivity(GoGo_AutoCut_Palladium_CropActivity.class).setup().get();
    }

    static void touch(View v, int action, float x, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void cropScreenCropsInCustomFrameAndRotates() {
        GoGo_AutoCut_Palladium_CropActivity activity = crop();
        View view = activity.cropView;
        activity.cropButton.performClick();
        // The image is fitted into the view less a 24 px margin; its top-left corner is dragged
        // to (50, 25) in image pixels.
        float scale = Math.min((view.getWidth() - 48f) / 200, (view.getHeight() - 48f) / 100);
        float left = (view.getWidth() - 200 * scale) / 2, top = (view.getHeight() - 100 * scale) / 2;
        touch(view, MotionEvent.ACTION_DOWN, left, top);
        touch(view, MotionEvent.ACTION_MOVE, left + 50 * scale, top + 25 * scale);
        touch(view, MotionEvent.ACTION_UP, left + 50 * scale, top + 25 * scale);
        activity.doneButton.performClick();
        Bitmap cropped = GoGo_AutoCut_Palladium_CropActivity.sharedBitmap;
        // Moving the top-left corner to (50, 25) leaves 100 - 25 = 75 rows, and the first pixel is
        // the source pixel at (50, 25).
        assertEquals(75, cropped.getHeight());
        assertEquals(at(50, 25), cropped.getPixel(0, 0));
        assertEquals(".GoGo_AutoCut_Palladium_EditActivity", started(shadowOf(activity)));
        assertTrue(activity.isFinishing());

        // Right turns clockwise: the bottom-left pixel comes to the top-left
        activity = crop();
        activity.rotateRightButton.performClick();
        activity.doneButton.performClick();
        cropped = GoGo_AutoCut_Palladium_CropActivity.sharedBitmap;
        // A 200x100 image turned a quarter is 100 wide.
        assertEquals(100, cropped.getWidth());
        assertEquals(at(0, 99), cropped.getPixel(0, 0));
        activity = crop();
        activity.rotateLeftButton.performClick();
        activity.doneButton.performClick();
        // A left turn brings the top-right pixel (199, 0) to the top-left.
        assertEquals(at(199, 0), GoGo_AutoCut_Palladium_CropActivity.sharedBitmap.getPixel(0, 0));

        activity = crop();
        activity.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    static GoGo_AutoCut_Palladium_EditActivity edit(Bitmap b) {
        // Sets the crop screen's output field so the edit screen starts from this bitmap.
        GoGo_AutoCut_Palladium_CropActivity.sharedBitmap = b;
        return Robolectric.buildActivity(GoGo_AutoCut_Palladium_EditActivity.class).setup().get();
    }

    @Test
    public void editScreenFlipsFadesAndPicks() throws Exception {
        GoGo_AutoCut_Palladium_EditActivity activity = edit(pattern(60, 40));
        activity.verticalFlipLayout.performClick();
        // A vertical flip of a 60x40 image brings (0, 39) to the top-left; the horizontal flip
        // then stacks on it and gives (59, 39).
        assertEquals(at(0, 39), shown(activity.displayImage).getPixel(0, 0));
        activity.horizontalFlipLayout.performClick();
        assertEquals(at(59, 39), shown(activity.displayImage).getPixel(0, 0));

        activity.opacityLayout.performClick();
        assertEquals(View.VISIBLE, activity.opacityBar.getVisibility());
        activity.opacityBar.setProgress(51);
        // Progress 51 maps to alpha 51/255 = 0.2.
        assertEquals(0.2f, activity.displayImage.getAlpha(), 0.001f);

        Uri uri = picked();
        Bitmap before = shown(activity.displayImage);
        activity.galleryLayout.performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(123, chooser.requestCode);
        shadowOf(activity).receiveResult(chooser.intent, RESULT_OK, new Intent().setData(uri));
        // The picked image replaces the shown bitmap, and the shown bitmap is the same object
        // stored in pickedBitmap.
        assertNotSame(before, shown(activity.displayImage));
        assertSame(GoGo_AutoCut_Palladium_EditActivity.pickedBitmap, shown(activity.displayImage));
    }

    @Test
    public void editScreenBackAsksAndNextCapturesCanvas() {
        Bitmap red = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(0xFFFF0000);
        GoGo_AutoCut_Palladium_EditActivity activity = edit(red);
        // Next captures the frame layout into pickedBitmap: its height matches the frame and its
        // centre shows the red photo.
        activity.nextLayout.performClick();
        assertEquals(".GoGo_AutoCut_Palladium_FilterActivity", started(shadowOf(activity)));
        Bitmap canvas = GoGo_AutoCut_Palladium_EditActivity.pickedBitmap;
        assertEquals(activity.frameLayout.getHeight(), canvas.getHeight());
        assertEquals(0xFFFF0000, canvas.getPixel(canvas.getWidth() / 2, canvas.getHeight() / 2));

        activity.backLayout.performClick();
        // The negative answer keeps the screen open; the positive one finishes it and clears
        // sharedBitmap.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        activity.backLayout.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertNull(GoGo_AutoCut_Palladium_CropActivity.sharedBitmap);

        // a closed screen leaves none of its receivers registered
        int open = shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size();
        Robolectric.buildActivity(GoGo_AutoCut_Palladium_EditActivity.class).setup().destroy();
        assertEquals(open, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size());
    }
}
