// Stand-in for Google Mobile Ads' banner view (com.google.android.gms.ads.AdView). No ad is ever
// filled, so the view stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** There is never an ad to fill the banner with; the view stays empty. */
    public void loadAd(AdRequest adRequest) {
    }
}
