/*
 * Checks the home and settings screens: which intent each button or list row starts, the rate
 * dialog and its remembered refusal, title sizes on a dense screen, and the update check against
 * local HTTP servers. setUp resets the static AppConfig fields the screens read (ads off, store
 * prefix, empty special-app list), because tests change them and static values carry across tests.
 * Navigation is read from Robolectric's queue of started intents, one entry per next call, so each
 * click that starts something must be matched by exactly one read or later checks fall out of
 * step. The update tests poll for a toast, because the check answers from a background request.
 */
package com.valvolix.gogo.autocut.photo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import contentserver.ContentServer;

import dorvonia.AppConfig;
import dorvonia.AppDetail;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeSettingsTest {

    static final String PKG = "com.valvolix.gogo.autocut.photo";
    /**
     * Store address prefix; the app appends a package name, so the expected URLs are STORE plus a
     * package.
     */
    static final String STORE = "http://127.0.0.1:9/store/apps/details?id=";

    @Before
    public void setUp() {
        AppConfig.adsEnabled = false;
        AppConfig.storeUrl = STORE;
        // Cleared because the list is static and would otherwise keep entries added by an earlier
        // test.
        AppConfig.specialAppList.clear();
    }

    GoGo_AutoCut_Palladium_StartActivity home() {
        // Builds the home screen and drains the main looper so anything posted during start, such
        // as the rate dialog, is already showing.
        GoGo_AutoCut_Palladium_StartActivity a = Robolectric.buildActivity(GoGo_AutoCut_Palladium_StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    static Intent next(Activity a) {
        // Pops the next recorded started intent; returns null when none remain.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void homeScreenJobs() {
        // One special app gives the home recycler a single row whose title and click-through can
        // be checked.
        AppConfig.specialAppList.add(new AppDetail(7, "Other App", "com.example.other", "http://127.0.0.1:9/icon.png", "#FF0000"));
        GoGo_AutoCut_Palladium_StartActivity a = home();

        // Rate Us closes the dialog and opens this app's store page
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        // btn_rateus must both dismiss the dialog and open this package's store page.
        rate.findViewById(R.id.btn_rateus).performClick();
        assertFalse(rate.isShowing());
        assertEquals(STORE + PKG, next(a).getDataString());

        RecyclerView row = a.findViewById(R.id.recycler_view);
        // Child 0 is the row for the one app added above.
        assertEquals("Other App", ((TextView) row.getChildAt(0).findViewById(R.id.txt_title)).getText().toString());
        row.getChildAt(0).performClick();
        assertEquals(STORE + "com.example.other", next(a).getDataString());

        a.findViewById(R.id.btn_share).performClick();
        // btn_share starts a chooser; the wrapped send intent is taken from EXTRA_INTENT, and its
        // text must name the package.
        Intent share = next(a).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(PKG));

        a.findViewById(R.id.btn_setting).performClick();
        assertEquals(GoGo_AutoCut_Palladium_Setting_Activity.class.getName(), next(a).getComponent().getClassName());
        a.findViewById(R.id.gif_store).performClick();
        assertEquals(GoGo_AutoCut_Palladium_StoreActivity.class.getName(), next(a).getComponent().getClassName());
        a.findViewById(R.id.btn_my_creation).performClick();
        assertEquals(GoGo_AutoCut_Palladium_MyCreationActivity.class.getName(), next(a).getComponent().getClassName());
        a.findViewById(R.id.bnt_start).performClick();
        assertEquals(GoGo_AutoCut_Palladium_MainActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void noThanksStopsTheRateDialogAcrossRestarts() {
        home();
        Dialog rate = ShadowDialog.getLatestDialog();
        // btn_ok dismisses the dialog, and its choice must outlive this activity.
        rate.findViewById(R.id.btn_ok).performClick();
        assertFalse(rate.isShowing());

        // Clears the dialog record, so a null below means the second start showed no dialog at
        // all.
        ShadowDialog.reset();
        home();
        assertNull(ShadowDialog.getLatestDialog());
    }

    GoGo_AutoCut_Palladium_Setting_Activity settings() {
        GoGo_AutoCut_Palladium_Setting_Activity s = Robolectric.buildActivity(GoGo_AutoCut_Palladium_Setting_Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return s;
    }

    static void tapRow(GoGo_AutoCut_Palladium_Setting_Activity s, int position) {
        // Clicks go through the ListView's item click listener with the child view; the position
        // is passed as the id too. Rows as used here: 0 opens About, 1 shows the tutorial dialog,
        // 2 checks for updates, 3 rates and 4 shares.
        ListView list = s.findViewById(R.id.listview);
        list.performItemClick(list.getChildAt(position), position, position);
    }

    @Test
    public void settingsRows() {
        GoGo_AutoCut_Palladium_Setting_Activity s = settings();

        tapRow(s, 0);
        Intent aboutIntent = next(s);
        // Set before About is built and before its row is clicked, so the screen sees this address
        // whichever of the two it reads at.
        AppConfig.accountPrivacyUrl = "http://127.0.0.1:9/privacy.html";
        GoGo_AutoCut_Palladium_About_Activity about = Robolectric.buildActivity(GoGo_AutoCut_Palladium_About_Activity.class, aboutIntent).setup().get();
        assertEquals("1.0", ((TextView) about.findViewById(R.id.version_txt)).getText().toString());
        about.findViewById(R.id.privacy_policy).performClick();
        assertEquals("http://127.0.0.1:9/privacy.html", next(about).getDataString());
        // No saved address (an offline start): nothing can open it, and the screen stays up
        AppConfig.accountPrivacyUrl = "";
        // With an empty address, checkActivities(true) makes Robolectric throw
        // ActivityNotFoundException when no activity can handle a started intent; the screen must
        // survive that and stay open. The flag is switched off again so later starts in this test
        // are not checked.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        about.findViewById(R.id.privacy_policy).performClick();
        assertFalse(about.isFinishing());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        tapRow(s, 1);
        Dialog tutorial = ShadowDialog.getLatestDialog();
        // The dialog shown must be the screen's own settingsDialog field, the same instance the
        // activity holds.
        assertSame(s.settingsDialog, tutorial);
        assertTrue(tutorial.isShowing());
        tutorial.findViewById(R.id.btn_close).performClick();
        assertFalse(tutorial.isShowing());

        tapRow(s, 3);
        assertEquals(STORE + PKG, next(s).getDataString());
        tapRow(s, 4);
        Intent share = next(s).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(STORE + PKG));
    }

    // The title size is already in pixels, so a dense screen must not scale it again
    @Test
    @Config(qualifiers = "xxhdpi")
    public void titlesKeepTheirSizeOnDenseScreens() {
        // A tiny picked bitmap is enough to let the filter screen start, since it is one of the
        // three screens checked.
        GoGo_AutoCut_Palladium_EditActivity.pickedBitmap = Bitmap.createBitmap(9, 9, Bitmap.Config.ARGB_8888);
        for (Class<? extends Activity> screen : java.util.List.of(GoGo_AutoCut_Palladium_Setting_Activity.class,
                GoGo_AutoCut_Palladium_FilterActivity.class, GoGo_AutoCut_Palladium_StoreActivity.class)) {
            Activity a = Robolectric.buildActivity(screen).setup().get();
            float size = a.getResources().getDimension(R.dimen.txt_size);
            // The tolerance is half a pixel; at xxhdpi (density 3), scaling a second time would
            // make the text three times the dimension, far outside it.
            assertEquals(size, ((TextView) a.findViewById(R.id.toolbar_txt)).getTextSize(), 0.5f);
        }
    }

    String checkUpdate() throws Exception {
        // Opens settings, clears earlier toasts and taps row 2. It then polls up to 200 times at
        // 50 ms (about 10 s) for a toast, idling the main looper each round so results posted back
        // from the background request are delivered. Returns null if no toast appears in time.
        GoGo_AutoCut_Palladium_Setting_Activity s = settings();
        ShadowToast.reset();
        tapRow(s, 2);
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void checkUpdateSaysLatestWhenTheStoreHasTheInstalledVersion() throws Exception {
        // Port 0 lets the server take any free port; the expected text names 1.0, the version the
        // About screen shows.
        ContentServer server = ContentServer.start(0);
        try {
            AppConfig.storeUrl = server.base() + "/store/apps/details?id=";
            assertEquals("You have the latest version (1.0)", checkUpdate());
        } finally {
            server.stop();
        }
    }

    @Test
    public void checkUpdateNamesANewerVersionOnTheStore() throws Exception {
        HttpServer store = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Serves the same small page for every path, with the version in an element whose itemprop
        // is softwareVersion; the check must read 2.0 from it and report it as newer.
        store.createContext("/", ex -> {
            byte[] page = "<html><body><span itemprop=\"softwareVersion\">2.0</span></body></html>".getBytes(StandardCharsets.UTF_8);
            // The body length is declared up front, so the response is sent with a fixed length.
            ex.sendResponseHeaders(200, page.length);
            ex.getResponseBody().write(page);
            ex.close();
        });
        store.start();
        try {
            AppConfig.storeUrl = "http://127.0.0.1:" + store.getAddress().getPort() + "/details?id=";
            assertEquals("Version 2.0 is available on the store", checkUpdate());
        } finally {
            store.stop(0);
        }
    }

    @Test
    public void checkUpdateSaysSoWhenTheStoreIsUnreachable() throws Exception {
        int port;
        // Binds a free port and closes it at once, so the port is very likely unused and a
        // connection to it is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        AppConfig.storeUrl = "http://127.0.0.1:" + port + "/details?id=";
        assertEquals("Could not check for updates", checkUpdate());
    }
}
