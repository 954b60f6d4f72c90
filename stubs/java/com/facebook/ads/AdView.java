// Stand-in for Facebook Audience Network's banner view (com.facebook.ads.AdView). No ad is ever
// filled, so the view stays empty.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {

    private final String placementId;
    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    /** There is never an ad to fill the banner with; the view stays empty. */
    public void loadAd() {
    }

    public void destroy() {
        removeAllViews();
    }
}
