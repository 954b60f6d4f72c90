/*
 * Startup screen that goes fullscreen, secures storage and camera permissions and creates a folder
 * named after the app on external storage before initializing. Online, initApp registers the
 * device and the registration callbacks choose the next screen. Offline, it reads the saved
 * preferences itself and then shows the upgrade dialog or opens the start activity after three
 * seconds. Refused permissions bring a toast and a new request three seconds later, repeating
 * until all three are granted.
 */
package dorvonia;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.Toast;

import com.valvolix.gogo.autocut.photo.R;

import java.io.File;

public class GoGo_AutoCut_Palladium_SplashActivity extends AppCompatActivity {

    /**
     * Requested together; onRequestPermissionsResult checks the first three results, one per
     * entry.
     */
    public String[] permissions = { Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA };

    /**
     * Decides in initApp whether to register online or fall back to saved settings.
     */
    NetworkChecker networkChecker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gogoautocut_palladium_activity_splash);

        networkChecker = new NetworkChecker(getApplicationContext());

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Initializing application
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            // Check Permissions
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // Request code 1 returns in onRequestPermissionsResult, which calls initApp only
                // when all three permissions are granted.
                requestPermissions(permissions, 1);

            } else {
                initApp();
            }
        } else {

            // Below API 23 these permissions are granted at install, so the folder is made at
            // once; mkdir returns false without throwing if it already exists.
            File fileFolder = new File(Environment
                    .getExternalStorageDirectory().toString()
                    + "/"
                    + getString(R.string.app_name));
            fileFolder.mkdir();
            initApp();
        }

    }

    /**
     * Online, registration's listeners take over navigation. Offline, this repeats the preference
     * reads of AppConfig.loadSettings, but it opens the start activity after a three-second delay
     * through StartActivityRunnable instead of at once.
     */
    void initApp() {
        // check if is connected
        if (networkChecker.isConnected()) {
            AppConfig.registerUser(this, "");
        } else {
            SharedPreferences sharedPreferences = getSharedPreferences(
                    "MyPREFERENCES", Context.MODE_PRIVATE);
            AppConfig.sharingText = sharedPreferences.getString("sharingText",
                    "");
            AppConfig.adsEnabled = sharedPreferences
                    .getBoolean("adsStatus", true);
            AppConfig.appEnabled = sharedPreferences.getBoolean("appStatus",
                    true);
            AppConfig.newAppLink = sharedPreferences
                    .getString("newAppLink", "");

            // get Background and sticker
            AppConfig.backgroundUrl = sharedPreferences
                    .getString("background", "");
            AppConfig.stickerUrl = sharedPreferences.getString("sticker", "");
            boolean isChangeAdsStatus = sharedPreferences.getBoolean(
                    "changeAdsStatus", false);
            if (isChangeAdsStatus) {
                AppConfig.bannerAdId = sharedPreferences.getString("bannerAds",
                        "");
                AppConfig.fullAdId = sharedPreferences
                        .getString("fullAds", "");
                AppConfig.nativeAdId = sharedPreferences.getString("nativeAds",
                        "");

                AppConfig.accountIdAds = sharedPreferences.getString(
                        "accountIdAds", "");

            }
            if (!AppConfig.appEnabled) {
                AppConfig.showUpgradeDialog(GoGo_AutoCut_Palladium_SplashActivity.this,
                        AppConfig.sharingText, AppConfig.newAppLink);
            } else {
                // The Handler is bound to the main thread's looper, so the runnable runs there
                // after three seconds unless the process ends first.
                new Handler().postDelayed(new StartActivityRunnable(this), 3000);
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // A partial grant or an empty result array, as from a cancelled request, goes to the retry
        // branch.
        if (grantResults.length >= 3
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED
                && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
            File fileFolder = new File(Environment
                    .getExternalStorageDirectory().toString()
                    + "/"
                    + getString(R.string.app_name));
            fileFolder.mkdir();

            initApp();
        } else {
            Toast.makeText(getApplicationContext(),
                    "Please Give Permission To Use Application",
                    Toast.LENGTH_SHORT).show();
			// Re-requests the same permissions with the same code, so a refusal loops back here
			// after each three-second wait.
			new Handler().postDelayed(
					new PermissionRequestRunnable(this,
                            permissions, requestCode), 3000);

        }
    }

}
