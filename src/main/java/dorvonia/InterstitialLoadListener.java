/*
 * Google interstitial listener for AdManager.showInterstitial: on load or failure it dismisses the
 * loading dialog and interrupts its timer thread.
 */
package dorvonia;

final class InterstitialLoadListener extends com.google.android.gms.ads.AdListener {
    @Override
    public void onAdFailedToLoad(final int errorCode) {

        try {
            AdManager.loadingDialog.dismiss();
            AdManager.loadingThread.interrupt();
        } catch (Exception ex) {
        }
    }

    @Override
    public void onAdLoaded() {
        // The ad is shown only when isLoaded confirms it is ready.
        if (AdManager.interstitialAd.isLoaded()) {
            AdManager.interstitialAd.show();
        }
        try {
            AdManager.loadingDialog.dismiss();
            AdManager.loadingThread.interrupt();
        } catch (Exception ex) {
        }
    }
}
