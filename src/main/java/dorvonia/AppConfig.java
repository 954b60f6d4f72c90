/*
 * Holds the app's process-wide settings and app lists in static fields, with helpers for Audience
 * Network ads, device registration and the upgrade dialog. registerUser sends a Volley POST built
 * by RegisterRequest. RegisterResponseListener writes the server's values into these fields and
 * SharedPreferences, while RegisterErrorListener falls back to loadSettings, which rereads the
 * saved values. loadSettings then shows the upgrade dialog or opens the start activity and
 * finishes the caller, so its context must be an Activity. Ad loads require adsEnabled and an
 * active network, and each load destroys the ad object it replaces.
 */
package dorvonia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.Volley;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.valvolix.gogo.autocut.photo.GoGo_AutoCut_Palladium_StartActivity;
import com.valvolix.gogo.autocut.photo.R;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppConfig {

    /**
     * Refilled from the server's applist by RegisterResponseListener and shown as a grid by the
     * exit activity; empty until that response arrives.
     */
    public static List<AppDetail> appList = new ArrayList<AppDetail>();
    /**
     * Refilled from the server's specialapplist in the same response.
     */
    public static List<AppDetail> specialAppList = new ArrayList<AppDetail>();
    public static List<AppDetail> extraAppList = new ArrayList<AppDetail>();

    public static String sharingText = "";
    /**
     * Gates every ad load here and in AdManager; read from preference key adsStatus with a default
     * of true.
     */
    public static boolean adsEnabled = true;
    /**
     * When false, loadSettings and the splash show the upgrade dialog instead of moving to the
     * start activity.
     */
    public static boolean appEnabled = true;
    public static String newAppLink = "";
    public static String accountLink = "";
    public static String accountPrivacyUrl = "";
    public static String backgroundUrl = "";
    public static String stickerUrl = "";
    public static String registerUrl = "https://www.registration-server.example/play/admin/json-register-user.php";
    public static String storeUrl = "https://play.google.com/store/apps/details?id=";

    public static String accountIdAds = "";

    /**
     * The two placement IDs and nativeAdId are overwritten from preferences or the server only
     * when changeAdsStatus is true.
     */
    public static String bannerAdId = "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";
    public static String fullAdId = "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";
    public static String nativeAdId = "";

    static AlertDialog loadingDialog;
    public static InterstitialAd interstitialAd;
    public static AdView adView;
    public static RelativeLayout adContainer;
    /**
     * While true, every ad load first registers a test device with AdSettings.
     */
    public static boolean testMode = true;

    static String pendingText = "";
    static String pendingValue = "";
    /**
     * Set by getMacAddress and sent as the deviceId form parameter of the registration request.
     */
    static String deviceId = "";
    static String pendingSecret = "";

    public static void addTestDevices() {
        if (testMode) {
            AdSettings.addTestDevice("");
        }
    }

    public static void loadBannerAd(Context context) {
        if (adsEnabled) {
            try {
                addTestDevices();
                // The old banner is destroyed before a new one is created; offline, it stays gone
                // and nothing replaces it.
                if (adView != null) {
                    adView.destroy();
                    adView = null;
                }
                adContainer = (RelativeLayout) ((Activity) context)
                        .findViewById(R.id.adView);
                if (isNetworkAvailable(context)) {
                    // The is_tablate resource picks the 90-high banner when true and the 50-high
                    // banner otherwise.
                    boolean isTablate = context.getResources().getBoolean(
                            R.bool.is_tablate);
                    adView = new AdView(context, AppConfig.bannerAdId, isTablate ? AdSize.BANNER_HEIGHT_90 : AdSize.BANNER_HEIGHT_50);
                    adContainer.addView(adView);
                    adView.loadAd();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public static void loadInterstitialAd(Context context) {
        if (adsEnabled) {
            try {
                addTestDevices();
                if (isNetworkAvailable(context)) {
                    if (interstitialAd != null) {
                        interstitialAd.destroy();
                        interstitialAd = null;
                    }
                    interstitialAd = new InterstitialAd(context, AppConfig.fullAdId);
                    // InterstitialAdCallback shows the ad as soon as it loads, so this call
                    // displays an interstitial rather than only caching it.
                    interstitialAd.setAdListener(new InterstitialAdCallback());
                    // CacheFlag.VIDEO asks the SDK to pre-cache video assets as part of the load.
                    interstitialAd.loadAd(EnumSet.of(CacheFlag.VIDEO));


                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Restores settings saved by RegisterResponseListener from MyPREFERENCES, falling back to
     * defaults on a first run: ads and app enabled, empty strings. It is called after a
     * registration error or after a successful response has been committed, and it decides the
     * next screen itself.
     */
    static void loadSettings(Context context) {
        SharedPreferences sharedPreferences = context
                .getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);
        AppConfig.sharingText = sharedPreferences.getString("sharingText", "");
        AppConfig.adsEnabled = sharedPreferences.getBoolean("adsStatus", true);
        AppConfig.appEnabled = sharedPreferences.getBoolean("appStatus", true);
        AppConfig.newAppLink = sharedPreferences.getString("newAppLink", "");
        AppConfig.accountPrivacyUrl = sharedPreferences.getString(
                "accountPrivacyUrl", "");

        AppConfig.backgroundUrl = sharedPreferences.getString("background", "");
        AppConfig.stickerUrl = sharedPreferences.getString("sticker", "");
        boolean isChangeAdsStatus = sharedPreferences.getBoolean(
                "changeAdsStatus", false);
        // Saved ad IDs replace the compiled-in ones only when changeAdsStatus was stored true;
        // otherwise the defaults stay.
        if (isChangeAdsStatus) {
            AppConfig.bannerAdId = sharedPreferences.getString("bannerAds", "");
            AppConfig.fullAdId = sharedPreferences
                    .getString("fullAds", "");
            AppConfig.nativeAdId = sharedPreferences.getString("nativeAds", "");
            AppConfig.accountIdAds = sharedPreferences.getString("accountIdAds", "");
        }
        if (!AppConfig.appEnabled) {
            AppConfig.showUpgradeDialog(context, AppConfig.sharingText,
                    AppConfig.newAppLink);
        } else {
            // Finishing the caller removes it from the back stack once the start activity opens.
            context.startActivity(new Intent(context,GoGo_AutoCut_Palladium_StartActivity.class));
            ((Activity) context).finish();
        }
    }

    public static void registerUser(Context appContext, final String text) {
        // deviceId must be set before queueing because RegisterRequest.getParams reads it when
        // Volley builds the request body.
        deviceId = getMacAddress(appContext);
        // 1 is a POST request
        RegisterRequest strRequest = new RegisterRequest(1,AppConfig.registerUrl,new RegisterResponseListener(appContext), new RegisterErrorListener(appContext));
        // The response listener or error listener then takes over navigation from the calling
        // activity.
        Volley.newRequestQueue(appContext).add(strRequest);
    }

    /**
     * Builds a dialog from the helper popup layout with the message text and an upgrade button
     * wired to UpgradeClickListener with appLink; touches outside it don't close it.
     */
    public static void showUpgradeDialog(Context context, String textMsg, final String appLink) {
        Dialog dialog = new Dialog(context);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(
                R.layout.gogoautocut_palladium_helper_popup, null, false);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        // A transparent window background lets only the inflated layout's own shape show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView txtTextMessage = (TextView) view.findViewById(R.id.txt_info);
        txtTextMessage.setText(textMsg);

        (view.findViewById(R.id.btn_upgrade))
                .setOnClickListener(new UpgradeClickListener(appLink, context));

        dialog.show();

    }// showUpgradeDialog function

    /**
     * Returns false instead of throwing when no installed activity can handle the intent.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }


    /**
     * Every key is required: a missing code, title, packagename, imgpath or buttoncolor throws
     * JSONException, which aborts the caller's whole parse. The title passes through
     * Html.fromHtml, so markup and entities become plain text, e.g. "A &amp; B" becomes "A & B".
     */
    final static AppDetail parseAppItem(JSONObject appJson) throws JSONException {
        int code = appJson.getInt("code");
        String title = Html.fromHtml(appJson.getString("title")).toString();
        String packageName = appJson.getString("packagename");
        String imagePath = appJson.getString("imgpath");
        String btnColor = appJson.getString("buttoncolor");
        return new AppDetail(code, title, packageName, imagePath, btnColor);
    }


    /**
     * Scans the interfaces for one named wlan0, ignoring case, and formats its hardware address
     * into deviceId. If none matches or an exception is thrown, the previous deviceId is returned
     * unchanged.
     */
    public static String getMacAddress(Context context) {
        try {
            List<NetworkInterface> all = Collections
                    .list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0"))
                    continue;

                byte[] macBytes = nif.getHardwareAddress();
                // With no readable hardware address, a fixed string is returned and deviceId is
                // left as it was.
                if (macBytes == null) {
                    return "123";
                }

                StringBuilder res1 = new StringBuilder();
                // Bytes become hex with no padding, each followed by ':' (0x0A gives "a:"); the
                // last ':' is dropped below.
                for (byte b : macBytes) {
                    res1.append(Integer.toHexString(b & 0xFF) + ":");
                }

                // Removes the trailing colon; e.g. bytes 0x0A and 0xFF give "a:ff:" and then
                // "a:ff".
                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                deviceId = res1.toString();

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return deviceId;
    }
    /**
     * Same check as AdManager.isNetworkAvailable: an active network that is connected or
     * connecting.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null
                && cm.getActiveNetworkInfo().isConnectedOrConnecting();
    }

}// App Config Class
