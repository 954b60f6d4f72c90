/*
 * Starts the Audience Network SDK with a listener whose completion callback ignores the result;
 * the application class calls initialize at startup.
 */
package dorvonia;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;

public class AdsInitializer implements AudienceNetworkAds.InitListener {

    static void initialize(Context context) {
        AudienceNetworkAds
                .buildInitSettings(context)
                .withInitListener(new AdsInitializer())
                .initialize();
    }

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult result) {

    }
}
