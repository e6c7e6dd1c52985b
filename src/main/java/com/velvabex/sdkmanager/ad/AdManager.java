/*
 * A static facade that keeps the one BaseAdAdapter given to init and forwards each ad call to it
 * unchanged. init must come first, since AD_ADAPTER starts null. A later init replaces the
 * adapter, so calls go to the one set last.
 */
package com.velvabex.sdkmanager.ad;

import android.app.Activity;
import android.app.Application;

import com.velvabex.sdkmanager.ad.base.BaseAdAdapter;
import com.velvabex.sdkmanager.ad.base.BaseRewardVideoAd;
import com.velvabex.sdkmanager.ad.base.BaseSplashAd;

public class AdManager {

    private static BaseAdAdapter AD_ADAPTER = null;

    public static void init(Application application, BaseAdAdapter adapter, AdModels.AdConfig config) {
        // Assigned even if the adapter's own init fails, so later calls still reach that adapter,
        // which decides how to answer.
        AD_ADAPTER = adapter;
        adapter.init(application, config);
    }

    public static void setUserId(String userId) {
        AD_ADAPTER.setUserId(userId);
    }

    public static void showSplashAd(BaseSplashAd.AdListener listener) {
        AD_ADAPTER.showSplashAd(listener);
    }

    public static void showBannerAd(Activity activity, int offsetX, int offsetY, int width, int height) {
        AD_ADAPTER.showBannerAd(activity, offsetX, offsetY, width, height);
    }

    public static void hideBannerAd() {
        AD_ADAPTER.hideBannerAd();
    }

    public static void showNativeAd(Activity activity, int offsetX, int offsetY, int width, int height) {
        AD_ADAPTER.showNativeAd(activity, offsetX, offsetY, width, height);
    }

    public static void hideNativeAd() {
        AD_ADAPTER.hideNativeAd();
    }

    public static void showInterstitialAd() {
        AD_ADAPTER.showInterstitialAd();
    }

    public static void showRewardVideoAd(BaseRewardVideoAd.AdListener listener) {
        AD_ADAPTER.showRewardVideoAd(listener);
    }

    /**
     * Returns the adapter's answer; no readiness is cached here.
     */
    public static boolean isRewardVideoAdReady() {
        return AD_ADAPTER.isRewardVideoAdReady();
    }
}
