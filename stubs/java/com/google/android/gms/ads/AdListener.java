// Stand-in for Google Mobile Ads' AdListener (com.google.android.gms.ads): the callbacks the app
// overrides; each does nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
