/*
 * Initializes both ad SDKs when the app process starts.
 */
package dorvonia;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;

public class GoGo_AutoCut_Palladium_Application extends Application {


	@Override
	public void onCreate() {
		super.onCreate();
		// Returns early in the separate process the Audience Network SDK uses for ads, so neither
		// SDK is initialized there.
		if (AudienceNetworkAds.isInAdsProcess(this)) {
			return;
		}
		AdsInitializer.initialize(this);

		com.google.android.gms.ads.MobileAds.initialize(this, AdManager.appId);
	}
}
