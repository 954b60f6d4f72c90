// Stand-in for Google Mobile Ads' AdRequest (com.google.android.gms.ads), an ad service that cannot
// be reached here. Only the members the app calls.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
