/*
 * Drives one launch of the app under Robolectric with native graphics. It starts a local
 * ContentServer, points AppConfig's static registration and store URLs at it, then builds the
 * activity the launcher intent resolves to. A polling loop grants each new permission request,
 * advances the main looper and builds the next started activity, until
 * GoGo_AutoCut_Palladium_StartActivity is current or 60 seconds pass. It then saves the current
 * screen as a PNG and stops the server.
 */
package com.valvolix.gogo.autocut.photo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import contentserver.ContentServer;
import dorvonia.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * The start: runs the app in Robolectric as a phone starts it, against the content server stand-in,
 * and follows each screen it starts until the home screen is up (mvn -B test -Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Port 0 takes any free port, so the URLs below can only be built from base() after start.
        ContentServer server = ContentServer.start(0);
        AppConfig.registerUrl = server.base() + "/register";
        // The store URL ends in id= so an appended package name becomes the id query the server's
        // store page requires.
        AppConfig.storeUrl = server.base() + "/store/apps/details?id=";
        System.out.println("content server: " + server.base());

        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // get(0) takes the first activity matched for the launcher intent and throws if none is
        // declared.
        launch.setClassName(app, app.getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo.name);
        Activity screen = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("screen: " + screen.getClass().getSimpleName());

        // Robolectric keeps returning the same last request object, so comparing by identity
        // grants each request only once.
        ShadowActivity.PermissionsRequest answered = null;
        long end = System.currentTimeMillis() + 60000;
        while (!(screen instanceof GoGo_AutoCut_Palladium_StartActivity) && System.currentTimeMillis() < end) {
            ShadowActivity shadow = shadowOf(screen);
            ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
            if (asked != null && asked != answered) {
                // The user taps Allow on each permission the screen asks for.
                shadowOf(app).grantPermissions(asked.requestedPermissions);
                int[] granted = new int[asked.requestedPermissions.length];
                Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                answered = asked;
                screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
            }
            // Each pass moves the looper clock 200 ms but sleeps only 20 ms, so simulated time
            // runs well ahead of the 60-second real limit.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
            // Only the oldest started intent is taken each pass, and one without a component, such
            // as an implicit intent, is skipped.
            Intent next = shadow.getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                screen = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                System.out.println("screen: " + screen.getClass().getSimpleName());
            }
        }
        System.out.println("registrations received by the content server: " + server.registrations.size());

        View root = screen.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The path is relative to the working folder, and the target folder must exist or the
        // stream throws.
        File out = new File("target/start-screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
        server.stop();
    }
}
