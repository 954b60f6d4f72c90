/*
 * Exercises the edit screen's online sticker and background feeds against a local ContentServer:
 * pack download and unzip, picking a sticker, switching connectivity, saving a background, and the
 * toasts shown on bad or unreachable feeds. setUp clears Picasso's singleton, points the static
 * feed URLs and sticker root at the server and at mounted external storage, and records the
 * connectivity manager's networks so online can remove and later restore them. Work finished on
 * background threads is awaited with waitFor, which advances the main looper in 100 ms steps until
 * a condition holds or 20 s pass. The server is stopped after each test.
 */
package com.valvolix.gogo.autocut.photo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.valvolix.gogo.autocut.photo.Class.AppPaths;
import com.valvolix.gogo.autocut.photo.adapter.BackgroundAdapter;
import com.valvolix.gogo.autocut.photo.adapter.FrameAdapter;
import com.valvolix.gogo.autocut.photo.adapter.StickerAdapter2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import contentserver.ContentServer;
import dorvonia.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class OnlineContentTest {

    ContentServer server;
    ConnectivityManager cm;
    /**
     * Networks and their infos as found at setUp, kept so online(true) can put the same ones back
     * after clearAllNetworks.
     */
    Network[] networks;
    NetworkInfo[] infos;
    GoGo_AutoCut_Palladium_EditActivity edit;

    // A fresh image loader and the content server stand-in behind both feeds
    static ContentServer startServer() throws Exception {
        // Picasso keeps a static singleton; clearing it by reflection makes the next use build a
        // new instance instead of reusing one from an earlier test.
        java.lang.reflect.Field picasso = Picasso.class.getDeclaredField("singleton");
        picasso.setAccessible(true);
        picasso.set(null, null);
        ContentServer server = ContentServer.start(0);
        AppConfig.stickerUrl = server.base() + "/feed/stickers";
        AppConfig.backgroundUrl = server.base() + "/feed/backgrounds";
        // A mounted state and a root under external storage give sticker packs a known folder to
        // be saved in.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppPaths.root = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Stickers/";
        return server;
    }

    @Before
    public void setUp() throws Exception {
        server = startServer();
        cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        networks = cm.getAllNetworks();
        infos = new NetworkInfo[networks.length];
        for (int i = 0; i < networks.length; i++) {
            infos[i] = cm.getNetworkInfo(networks[i]);
        }
        edit = Robolectric.buildActivity(GoGo_AutoCut_Palladium_EditActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    void online(boolean on) {
        // Going offline removes every network and clears the active info. Going online re-adds the
        // saved ones and makes the first one active, which needs at least one network recorded at
        // setUp because infos[0] is read. Tests that need the screen to react also send
        // CONNECTIVITY_ACTION themselves.
        shadowOf(cm).clearAllNetworks();
        for (int i = 0; on && i < networks.length; i++) {
            shadowOf(cm).addNetwork(networks[i], infos[i]);
        }
        shadowOf(cm).setActiveNetworkInfo(on ? infos[0] : null);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each step, and once the deadline passes the final
        // assertTrue fails. The short real sleep lets background threads run, while idleFor
        // advances the main looper's clock so delayed posts run too.
        for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    static void tap(RecyclerView recycler, int position) {
        // Same centre-of-row down/up gesture as a real tap, but without idling afterwards; the
        // caller reads the started intent directly.
        View row = recycler.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        recycler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        recycler.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    File external(String path) {
        return new File(Environment.getExternalStorageDirectory(), path);
    }

    @Test
    public void stickerPackFromTheStripDownloadsAndAPickedStickerOpensTheEditor() throws Exception {
        edit.onlineStickerLayout.performClick();
        RecyclerView strip = edit.onlineStickerRecycler;
        // The strip fills asynchronously from the sticker feed; two packs are expected from the
        // server.
        waitFor(() -> strip.getChildCount() == 2);
        assertEquals(View.VISIBLE, strip.getVisibility());

        // a pack not yet saved shows its preview with Download
        strip.getChildAt(1).findViewById(R.id.sticker_img).performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertEquals("Triangles", ((TextView) preview.findViewById(R.id.txt)).getText().toString());
        preview.findViewById(R.id.btn_download).performClick();
        // After the download, the same dialog swaps in a grid with id recycler and stays open.
        waitFor(() -> preview.findViewById(R.id.recycler) != null && preview.isShowing());
        // Files land directly in the pack folder; no nested folder named after the pack may be
        // left.
        assertTrue(new File(AppPaths.root, "Triangles/tri1.png").exists());
        assertFalse(new File(AppPaths.root, "Triangles/Triangles").exists());
        // A preview image for the pack is also written under Demo, the folder the offline strip
        // lists.
        waitFor(() -> external("Demo/Triangles.png").exists());

        // a sticker picked opens the edit screen with it
        RecyclerView grid = preview.findViewById(R.id.recycler);
        waitFor(() -> grid.getChildCount() == 2);
        // Tapping a sticker starts a new edit screen with the sticker's file path in the "sticker"
        // extra.
        tap(grid, 0);
        Intent next = shadowOf(edit).getNextStartedActivity();
        String sticker = next.getStringExtra("sticker");
        assertTrue(sticker.startsWith(new File(AppPaths.root, "Triangles/tri").getAbsolutePath()) && new File(sticker).exists());
        GoGo_AutoCut_Palladium_EditActivity second =
                Robolectric.buildActivity(GoGo_AutoCut_Palladium_EditActivity.class, next).setup().get();
        // The edit screen built from that intent holds exactly one sticker view.
        assertEquals(1, second.stickerViews.size());

        // the saved pack now opens its grid at once
        strip.getChildAt(1).findViewById(R.id.sticker_img).performClick();
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_download));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.recycler));
    }

    @Test
    public void connectivityChangeRebuildsTheStickerStripFromDemoOrTheServer() throws Exception {
        external("Demo").mkdirs();
        // An empty file is enough for the offline strip to list one entry.
        new FileOutputStream(external("Demo/Circles.png")).close();
        online(false);
        edit.onlineStickerLayout.performClick();
        // Offline, the strip uses a FrameAdapter over the Demo files; online it switches to a
        // BackgroundAdapter with the two server packs.
        assertTrue(edit.onlineStickerRecycler.getAdapter() instanceof FrameAdapter);
        assertEquals(1, edit.onlineStickerRecycler.getAdapter().getItemCount());

        online(true);
        // The broadcast is what makes the screen check its connection again and rebuild the strip.
        edit.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> edit.onlineStickerRecycler.getAdapter() instanceof BackgroundAdapter
                && edit.onlineStickerRecycler.getAdapter().getItemCount() == 2);

        online(false);
        edit.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> edit.onlineStickerRecycler.getAdapter() instanceof FrameAdapter);
        assertEquals("Circles.png", edit.demoFileNames.get(0));
    }

    @Test
    public void backgroundTapSavesItUnderItsCategoryAndSetsItBehindThePhoto() throws Exception {
        edit.onlineBgLayout.performClick();
        // Categories from the background feed go into a static grid on the edit screen; each row
        // holds its own recycler of images, filled after that row loads.
        android.widget.GridView categories = GoGo_AutoCut_Palladium_EditActivity.backgroundGrid;
        waitFor(() -> categories.getChildCount() == 2);
        View row = categories.getChildAt(1);
        assertEquals("Sunset", ((TextView) row.findViewById(R.id.category_name)).getText().toString());
        RecyclerView images = row.findViewById(R.id.background_recycler);
        waitFor(() -> images.getChildCount() == 2);

        // a save that cannot be written closes the spinner and says so
        assertTrue(external("Background").mkdirs() && external("Background/Sunset").createNewFile());
        images.getChildAt(0).findViewById(R.id.sub_category_img).performClick();
        Dialog spinner = ShadowDialog.getLatestDialog();
        waitFor(() -> !spinner.isShowing() && "Image Download Failed".equals(ShadowToast.getTextOfLatestToast()));
        // With the blocking file gone, the second tap saves bg1.png, hides the grid and sets the
        // image on the static selectedFrameView.
        external("Background/Sunset").delete();
        images.getChildAt(0).findViewById(R.id.sub_category_img).performClick();
        waitFor(() -> external("Background/Sunset/bg1.png").exists() && categories.getVisibility() == View.GONE);
        waitFor(() -> GoGo_AutoCut_Palladium_EditActivity.selectedFrameView.getDrawable() != null);
        // each category is listed once
        assertEquals(2, categories.getAdapter().getCount());
    }

    @Test
    public void offlineBackgroundsShowRetryWhichLoadsThemOnceOnline() throws Exception {
        online(false);
        edit.onlineBgLayout.performClick();
        // Offline, the background panel shows the retry button and hides the grid.
        assertEquals(View.VISIBLE, edit.backToOfflineButton.getVisibility());
        assertEquals(View.GONE, GoGo_AutoCut_Palladium_EditActivity.backgroundGrid.getVisibility());

        online(true);
        // Retrying once online hides the button and fills the grid with the two categories.
        edit.backToOfflineButton.performClick();
        assertEquals(View.GONE, edit.backToOfflineButton.getVisibility());
        waitFor(() -> GoGo_AutoCut_Palladium_EditActivity.backgroundGrid.getChildCount() == 2);
    }

    @Test
    public void feedThatIsNotJsonAndUnreachableServerEachToast() throws Exception {
        // Both feeds point at an HTML file, so parsing fails; the sticker path and the background
        // path, reached through backToOfflineButton, each show their own toast, matched by exact
        // text.
        AppConfig.stickerUrl = AppConfig.backgroundUrl = server.base() + "/files/privacy.html";
        edit.onlineStickerLayout.performClick();
        waitFor(() -> ShadowToast.showedToast("server is busy.Try Again!!!"));
        edit.backToOfflineButton.performClick();
        waitFor(() -> ShadowToast.showedToast("Server Busy. Try Again!!!"));

        // A port that was just closed makes each feed fail to connect, again with a separate toast
        // for each.
        ServerSocket free = new ServerSocket(0);
        free.close();
        AppConfig.stickerUrl = AppConfig.backgroundUrl = "http://127.0.0.1:" + free.getLocalPort() + "/feed";
        edit.onlineStickerLayout.performClick();
        waitFor(() -> ShadowToast.showedToast("server not connected ,check after sometime."));
        edit.backToOfflineButton.performClick();
        waitFor(() -> ShadowToast.showedToast("Please Check Your Network!!!"));
    }

    @Test
    public void zipEntryThatWouldLandOutsideThePackFolderIsSkipped() throws Exception {
        new File(AppPaths.root).mkdirs();
        File zip = new File(AppPaths.root, "Pack.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // One entry name climbs above the target folder and one is plain; each holds a single
            // byte.
            for (String name : new String[]{"../evil.png", "ok.png"}) {
                out.putNextEntry(new ZipEntry(name));
                out.write(1);
                out.closeEntry();
            }
        }
        // Unzipper is an inner class, so it needs an adapter instance, built here with an empty
        // list.
        new StickerAdapter2(edit, new ArrayList<>()).new Unzipper().unzip(zip.getPath(), AppPaths.root + "Pack");
        // Only the plain entry is written, nothing appears in the folder above the pack, and the
        // zip is deleted after extraction.
        assertTrue(new File(AppPaths.root, "Pack/ok.png").exists());
        assertFalse(new File(AppPaths.root, "evil.png").exists());
        assertFalse(zip.exists());
    }
}
