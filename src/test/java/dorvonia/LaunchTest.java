/*
 * Checks the launch flow. The splash screen asks for permissions, registers with a local content
 * server, saves the returned settings to the MyPREFERENCES preferences and AppConfig, then opens
 * home. The tests also cover offline and server-error fallbacks to saved settings, and how
 * RegisterResponseListener treats altered replies. They end with the exit screen's grid and
 * buttons. setUp points AppConfig's register and store URLs at the server and empties the static
 * app lists, so the counts checked later start at zero. Listener tests fetch a real reply with
 * serverReply, edit it by string replacement, and feed it to a listener built on an idle splash.
 */
package dorvonia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.valvolix.gogo.autocut.photo.GoGo_AutoCut_Palladium_StartActivity;
import com.valvolix.gogo.autocut.photo.R;

import contentserver.ContentServer;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Launch, registration, upgrade and exit screens, against the content server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    ContentServer server;
    Application app;

    @Before
    public void setUp() {
        // Port 0 lets the system pick any free port, and base() reports the one chosen.
        server = ContentServer.start(0);
        AppConfig.registerUrl = server.base() + "/register";
        // Ends with "id=" so a package name can be appended to form a store link.
        AppConfig.storeUrl = server.base() + "/store/apps/details?id=";
        AppConfig.appList.clear();
        AppConfig.specialAppList.clear();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    SharedPreferences prefs() {
        // The preferences file in which the assertions expect saved settings.
        return app.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);
    }

    /**
     * Granting all three permissions beforehand lets the splash go straight on without waiting on
     * a permission result.
     */
    void grantAll() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** Launches the manifest's launcher activity. */
    Activity launch() throws Exception {
        // The class is taken from the manifest's launcher intent, so the test follows whatever
        // screen the manifest declares.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    /** Runs the main looper until the screen starts another one (10 s at most). */
    Intent nextScreen(Activity activity) throws Exception {
        // Each round advances 100 ms of looper time and then sleeps 50 ms of real time for
        // background work. It gives up after 200 rounds and returns null.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /** The server's registration reply for this app, as the listener receives it. */
    String serverReply() throws Exception {
        // setDoOutput turns the request into a POST carrying a form body. The raw reply is
        // returned so tests can change fields by exact text such as "\"status\": true".
        HttpURLConnection c = (HttpURLConnection) new URL(AppConfig.registerUrl).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write("applicationCode=617".getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A splash screen still waiting for permissions, so only the listener under test acts. */
    Activity idleSplash() {
        Activity splash = Robolectric.buildActivity(GoGo_AutoCut_Palladium_SplashActivity.class).setup().get();
        // Drains that intent, so a later null from getNextStartedActivity means the listener
        // started nothing.
        shadowOf(splash).getNextStartedActivity(); // the system's permission screen
        return splash;
    }

    @Test
    public void launchAsksPermissionsRegistersAndOpensHome() throws Exception {
        Activity splash = launch();
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        // The splash must request three permissions and must not register before they are granted.
        assertEquals(3, asked.requestedPermissions.length);
        shadowOf(splash).getNextStartedActivity(); // the system's permission screen
        assertTrue(server.registrations.isEmpty());
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        // A zero-filled result array means every permission was granted, since PERMISSION_GRANTED
        // is 0.
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[3]);
        Intent next = nextScreen(splash);
        assertEquals(GoGo_AutoCut_Palladium_StartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The server keeps each registration's form fields, so the sent code can be checked.
        assertEquals("617", server.registrations.get(0).get("applicationCode"));
        assertEquals(server.base() + "/feed/backgrounds", prefs().getString("background", null));
        assertEquals(server.base() + "/files/account.html", prefs().getString("accountLink", null));
        assertEquals(2, AppConfig.appList.size());
        assertEquals(2, AppConfig.specialAppList.size());

        // Launched again while the process lives, each app is listed once
        assertEquals(GoGo_AutoCut_Palladium_StartActivity.class.getName(), nextScreen(launch()).getComponent().getClassName());
        assertEquals(2, AppConfig.appList.size());
        assertEquals(2, AppConfig.specialAppList.size());
    }

    @Test
    public void offlineLaunchUsesSavedSettings() throws Exception {
        prefs().edit().putString("background", "saved-bg").putString("sticker", "saved-st").commit();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no networks and no active network info, the app sees no connection and must not
        // contact the server.
        shadowOf(cm).clearAllNetworks();
        shadowOf(cm).setActiveNetworkInfo(null);
        grantAll();
        Activity splash = launch();
        Intent next = nextScreen(splash);
        assertEquals(GoGo_AutoCut_Palladium_StartActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("saved-bg", AppConfig.backgroundUrl);
        assertEquals("saved-st", AppConfig.stickerUrl);
        assertTrue(server.registrations.isEmpty());
    }

    @Test
    public void serverErrorFallsBackToSavedSettings() throws Exception {
        prefs().edit().putString("background", "saved-bg").commit();
        // An unknown route makes registration fail, and the splash must carry on with the saved
        // background setting.
        AppConfig.registerUrl = server.base() + "/no-such-route";
        grantAll();
        Intent next = nextScreen(launch());
        assertEquals(GoGo_AutoCut_Palladium_StartActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("saved-bg", AppConfig.backgroundUrl);
    }

    @Test
    public void statusFalseShowsUpgradeDialog() throws Exception {
        Activity splash = idleSplash();
        new RegisterResponseListener(splash).onResponse(
                serverReply().replace("\"status\": true", "\"status\": false"));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(AppConfig.sharingText, ((TextView) dialog.findViewById(R.id.txt_info)).getText().toString());
        // A false status is also saved as appStatus.
        assertFalse(prefs().getBoolean("appStatus", true));
        dialog.findViewById(R.id.btn_upgrade).performClick();
        Intent open = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // Upgrade opens the store URL followed by the app's package, and nothing else is started.
        assertEquals(server.base() + "/store/apps/details?id=com.valvolix.gogo.autocut.photo",
                open.getDataString());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void successFalseKeepsListsButOpensNothing() throws Exception {
        Activity splash = idleSplash();
        new RegisterResponseListener(splash).onResponse(
                serverReply().replace("\"success\": true", "\"success\": false"));
        assertEquals(server.base() + "/feed/stickers", prefs().getString("sticker", null));
        assertEquals(2, AppConfig.appList.size());
        assertFalse(prefs().contains("appStatus"));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void missingKeyShowsToastAndKeepsWhatWasRead() throws Exception {
        Activity splash = idleSplash();
        new RegisterResponseListener(splash).onResponse(
                serverReply().replace("\"accountLink\"", "\"renamed\""));
        assertEquals("Database Problem!", ShadowToast.getTextOfLatestToast());
        assertTrue(prefs().getBoolean("appStatus", false));
        assertFalse(prefs().contains("accountLink"));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void exitScreenGridAndButtons() throws Exception {
        // A success-false reply fills AppConfig's app lists without opening any screen, which
        // gives the exit grid its data.
        new RegisterResponseListener(idleSplash()).onResponse(
                serverReply().replace("\"success\": true", "\"success\": false"));
        GoGo_AutoCut_Palladium_StartActivity home =
                Robolectric.buildActivity(GoGo_AutoCut_Palladium_StartActivity.class).setup().get();
        // Back on the home screen must open the exit screen.
        home.onBackPressed();
        Intent toExit = shadowOf(home).getNextStartedActivity();
        assertEquals(GoGo_AutoCut_Palladium_ExitActivity.class.getName(), toExit.getComponent().getClassName());
        GoGo_AutoCut_Palladium_ExitActivity exit = Robolectric.buildActivity(
                GoGo_AutoCut_Palladium_ExitActivity.class, toExit).setup().get();
        GridView grid = exit.findViewById(R.id.grid_view);
        assertEquals(2, grid.getAdapter().getCount());
        // The view for position 1 is built straight from the adapter, with no layout pass. Its
        // click opens the store link for that app's package.
        android.view.View cell = grid.getAdapter().getView(1, null, grid);
        assertEquals("Photo Frames", ((TextView) cell.findViewById(R.id.txt_title)).getText().toString());
        cell.performClick();
        assertEquals(AppConfig.storeUrl + "com.example.photoframes",
                shadowOf(exit).getNextStartedActivity().getDataString());
        exit.findViewById(R.id.btn_rate).performClick();
        assertEquals(AppConfig.storeUrl + app.getPackageName(),
                shadowOf(exit).getNextStartedActivity().getDataString());
        // No returns to home and finishes the exit screen.
        exit.findViewById(R.id.btn_no).performClick();
        assertEquals(GoGo_AutoCut_Palladium_StartActivity.class.getName(),
                shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
        assertTrue(exit.isFinishing());

        // A second exit screen, built without an intent, checks that Yes only finishes and starts
        // nothing.
        GoGo_AutoCut_Palladium_ExitActivity exit2 =
                Robolectric.buildActivity(GoGo_AutoCut_Palladium_ExitActivity.class).setup().get();
        exit2.findViewById(R.id.btn_yes).performClick();
        assertTrue(exit2.isFinishing());
        assertNull(shadowOf(exit2).getNextStartedActivity());
    }
}
