/*
 * Shows Google Mobile Ads banners and interstitials, each only when AppConfig.adsEnabled is true
 * and a network is active. The banner is built on each call and added to the activity's adView
 * container. The interstitial path first shows a loading dialog that can't be cancelled and starts
 * DialogDismissThread to close it after five seconds. It then loads an ad whose
 * InterstitialLoadListener shows it, closes the dialog and interrupts that thread. The ad, dialog
 * and thread sit in static fields shared with those two helper classes, so each new call replaces
 * the references of the previous one.
 */
package dorvonia;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.valvolix.gogo.autocut.photo.R;

public class AdManager {

    /**
     * Passed to MobileAds.initialize by the application class at startup.
     */
    public static String appId = "YOUR_ADMOB_APP_ID";

    /**
     * Both real unit IDs are used only while useTestAds is false.
     */
    public static String bannerAdUnitId = "YOUR_ADMOB_BANNER_AD_UNIT_ID";
    public static String interstitialAdUnitId = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";

    /**
     * Defaults to false; when true, showBanner and showInterstitial use the test unit IDs below
     * instead.
     */
    public static boolean useTestAds;

    public static String testBannerAdUnitId = "ca-app-pub-3940256099942544/6300978111";
    public static String testInterstitialAdUnitId = "ca-app-pub-3940256099942544/1033173712";

    public static AdView bannerAdView;
    public static InterstitialAd interstitialAd;
    /**
     * Dismissed by DialogDismissThread or InterstitialLoadListener, whichever runs first; only the
     * most recently shown dialog is reachable here.
     */
    static AlertDialog loadingDialog;
    /**
     * InterstitialLoadListener interrupts this thread during its five-second sleep, which makes
     * the sleep throw so the thread never reaches its own dismiss.
     */
    static Thread loadingThread;

    public static void showBanner(final Context context) {
        if (AppConfig.adsEnabled) {
            try {
                // The context must be an Activity whose layout holds a RelativeLayout with id
                // adView; a failed cast or a missing view ends in the catch below, which only
                // prints the trace.
                final RelativeLayout adContainer = (RelativeLayout) ((Activity) context)
                        .findViewById(R.id.adView);
                if (isNetworkAvailable(context)) {
                    final AdRequest adRequest = new AdRequest.Builder()
                            .build();
                    adContainer.setVisibility(View.VISIBLE);
                    AdManager.bannerAdView = new AdView(
                            context);
                    // SMART_BANNER lets the SDK size the ad to the screen width.
                    AdManager.bannerAdView.setAdSize(AdSize.SMART_BANNER);
                    AdManager.bannerAdView.setAdUnitId(AdManager.useTestAds ? AdManager.testBannerAdUnitId
                            : AdManager.bannerAdUnitId);
                    adContainer.addView(AdManager.bannerAdView);
                    AdManager.bannerAdView.loadAd(adRequest);
                } else {
                    // Offline, the container is hidden so it takes no layout space.
                    adContainer.setVisibility(View.GONE);
                }
            } catch (final Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public static void showInterstitial(final Context context) {
        if (AppConfig.adsEnabled) {
            try {
                if (isNetworkAvailable(context)) {
                    // The dialog is up before the request starts, and as it is not cancelable it
                    // blocks the screen until a listener or the timer dismisses it.
                    showLoadingDialog(context);
                    final AdRequest adRequest = new AdRequest.Builder()
                            .build();
                    AdManager.interstitialAd = new InterstitialAd(context);
                    AdManager.interstitialAd.setAdUnitId(AdManager.useTestAds ? AdManager.testInterstitialAdUnitId
                            : AdManager.interstitialAdUnitId);
                    AdManager.interstitialAd.loadAd(adRequest);
                    // On load the listener shows the ad if it is ready; on load or failure it
                    // dismisses the dialog.
                    AdManager.interstitialAd
                            .setAdListener(new InterstitialLoadListener());
                }
            } catch (final Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public static boolean isNetworkAvailable(final Context context) {
        final ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns false when there is no active network; a network that is still connecting counts
        // as available.
        return connectivityManager.getActiveNetworkInfo() != null
                && connectivityManager.getActiveNetworkInfo()
                .isConnectedOrConnecting();
    }

    public static void showLoadingDialog(final Context context) {
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setView(LayoutInflater.from(context).inflate(
                R.layout.gogoautocut_palladium_loading, null));
        dialogBuilder.setCancelable(false);
        AdManager.loadingDialog = dialogBuilder.create();
        AdManager.loadingDialog.show();
        // Guarantees the dialog closes after five seconds even if no ad callback arrives.
        AdManager.loadingThread = new DialogDismissThread();
        AdManager.loadingThread.start();
    }


}
