// Stand-in for Facebook Audience Network's AudienceNetworkAds (com.facebook.ads): SDK start-up.
// There is no SDK and no helper process: initialize reports success to its listener at once.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {

    private AudienceNetworkAds() {
    }

    public static boolean isInAdsProcess(Context context) {
        return false;
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public static final class InitResult {
        private final boolean success;

        InitResult(boolean success) {
            this.success = success;
        }
    }

    public static final class InitSettingsBuilder {
        private InitListener initListener;

        public InitSettingsBuilder withInitListener(InitListener initListener) {
            this.initListener = initListener;
            return this;
        }

        public void initialize() {
            if (initListener != null) {
                initListener.onInitialized(new InitResult(true));
            }
        }
    }
}
