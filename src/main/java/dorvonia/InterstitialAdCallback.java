/*
 * Audience Network interstitial listener set by AppConfig.loadInterstitialAd: it shows the ad once
 * it loads and tries to dismiss AppConfig.loadingDialog on load or error. Each dismiss is wrapped
 * so that a missing dialog throws nothing out of the callback.
 */
package dorvonia;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

final class InterstitialAdCallback implements InterstitialAdListener {
    @Override
    public void onInterstitialDisplayed(final Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(final Ad ad) {

    }

    @Override
    public void onError(final Ad ad, final AdError error) {

        try {
            AppConfig.loadingDialog.dismiss();
        } catch (Exception e) {

        }
    }

    @Override
    public void onAdLoaded(final Ad ad) {

        InterstitialAd interstitialAd = AppConfig.interstitialAd;
        // Only the ad AppConfig currently holds is shown; callbacks from an ad that has since been
        // replaced are ignored.
        if (ad == interstitialAd) {
            interstitialAd.show();
            try {
                AppConfig.loadingDialog.dismiss();
            } catch (Exception e) {

            }
        }


    }

    @Override
    public void onAdClicked(final Ad ad) {

    }

    @Override
    public void onLoggingImpression(final Ad ad) {

    }
}
