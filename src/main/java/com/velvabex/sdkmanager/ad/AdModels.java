/*
 * Plain holder for the app key, the debug flag and one placement id per ad format, passed to
 * AdManager.init.
 */
package com.velvabex.sdkmanager.ad;

public class AdModels {

    public static class AdConfig {
        public String appKey;
        public boolean enableDebug;
        public String splashAdId;
        public String rewardVideoAdId;
        public String interstitialAdId;
        public String bannerAdId;
        public String nativeAdId;
    }
}
