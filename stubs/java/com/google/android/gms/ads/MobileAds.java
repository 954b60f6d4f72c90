// Stand-in for Google Mobile Ads' MobileAds (com.google.android.gms.ads): there is no SDK to start.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode) {
    }
}
