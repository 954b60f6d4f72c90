package dorvonia;

final class InterstitialLoadListener extends com.google.android.gms.ads.b_2 {
    @Override
    public void a(final int errorCode) {

        // The dialog and its timer thread may already be gone, so errors here are swallowed.
        try {
            AdManager.loadingDialog.dismiss();
            AdManager.loadingThread.destroy();
        } catch (Exception ex) {
        }
    }

    @Override
    public void d() {
        // The interstitial is shown only when the check passes; the loading dialog is closed
        // either way.
        if (AdManager.interstitialAd.b()) {
            AdManager.interstitialAd.c();
        }
        try {
            AdManager.loadingDialog.dismiss();
            AdManager.loadingThread.destroy();
        } catch (Exception ex) {
        }
    }
}
