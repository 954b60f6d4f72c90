package dorvonia;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.f_2;
import com.valvolix.gogo.autocut.photo.R;

/**
 * AdMob banner and interstitial helper; both obey AppConfig.adsEnabled from the server or saved
 * preferences.
 */
public class AdManager {

    public static String appId = "YOUR_ADMOB_APP_ID";

    public static String bannerAdUnitId = "YOUR_ADMOB_BANNER_AD_UNIT_ID";
    public static String interstitialAdUnitId = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";

    /**
     * When true, the test ad unit IDs below replace the real ones.
     */
    public static boolean useTestAds;

    public static String testBannerAdUnitId = "ca-app-pub-3940256099942544/6300978111";
    public static String testInterstitialAdUnitId = "ca-app-pub-3940256099942544/1033173712";

    public static f_2 bannerAdView;
    public static com.google.android.gms.ads.i interstitialAd;
    static AlertDialog loadingDialog;
    static Thread loadingThread;

    /**
     * The context must be an Activity with a RelativeLayout of id adView. Offline the container is
     * hidden instead.
     */
    public static void showBanner(final Context context) {
        if (AppConfig.adsEnabled) {
            try {
                final RelativeLayout frameLayout = (RelativeLayout) ((Activity) context)
                        .findViewById(R.id.adView);
                if (isNetworkAvailable(context)) {
                    final com.google.android.gms.ads.d_2 adRequest = new com.google.android.gms.ads.d_2.a_2()
                            .a();
                    frameLayout.setVisibility(0);
                    AdManager.bannerAdView = new f_2(
                            context);
                    AdManager.bannerAdView.setAdSize(e_2.g);
                    AdManager.bannerAdView.setAdUnitId(AdManager.useTestAds ? AdManager.testBannerAdUnitId
                            : AdManager.bannerAdUnitId);
                    frameLayout.addView(AdManager.bannerAdView);
                    AdManager.bannerAdView.a(adRequest);
                } else {
                    frameLayout.setVisibility(8);
                }
            } catch (final Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Shows a blocking loading dialog, then requests an interstitial; its listener shows the ad
     * and closes the dialog. Nothing happens offline.
     */
    public static void showInterstitial(final Context context) {
        if (AppConfig.adsEnabled) {
            try {
                if (isNetworkAvailable(context)) {
                    showLoadingDialog(context);
                    final com.google.android.gms.ads.d_2 adRequest = new com.google.android.gms.ads.d_2.a_2()
                            .a();
                    AdManager.interstitialAd = new com.google.android.gms.ads.i(context);
                    AdManager.interstitialAd.a(AdManager.useTestAds ? AdManager.testInterstitialAdUnitId
                            : AdManager.interstitialAdUnitId);
                    AdManager.interstitialAd.a(adRequest);
                    AdManager.interstitialAd
                            .a(new InterstitialLoadListener());
                }
            } catch (final Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public static boolean isNetworkAvailable(final Context context) {
        final ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService("connectivity");
        return connectivityManager.getActiveNetworkInfo() != null
                && connectivityManager.getActiveNetworkInfo()
                .isConnectedOrConnecting();
    }

    /**
     * Not cancelable, so back cannot close it. An ad callback or the 5-second thread closes it,
     * whichever comes first. Each call replaces the static dialog and thread references.
     */
    public static void showLoadingDialog(final Context context) {
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setView(LayoutInflater.from(context).inflate(
                R.layout.gogoautocut_palladium_loading, null));
        dialogBuilder.setCancelable(false);
        AdManager.loadingDialog = dialogBuilder.create();
        AdManager.loadingDialog.show();
        AdManager.loadingThread = new DialogDismissThread();
        AdManager.loadingThread.start();
    }


}
