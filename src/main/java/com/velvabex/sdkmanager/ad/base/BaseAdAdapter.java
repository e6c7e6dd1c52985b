/*
 * The contract an ad network implements to plug into AdManager: one init that takes the whole
 * config, then show and hide calls per format. Banner and native calls carry an activity plus a
 * pixel offset and size. Splash and rewarded video report back through their listener interfaces.
 */
package com.velvabex.sdkmanager.ad.base;

import android.app.Activity;
import android.app.Application;

import com.velvabex.sdkmanager.ad.AdModels;

public abstract class BaseAdAdapter {

    public abstract void init(Application application, AdModels.AdConfig config);

    public abstract void setUserId(String userId);

    public abstract void showSplashAd(BaseSplashAd.AdListener listener);

    public abstract void showBannerAd(Activity activity, int offsetX, int offsetY, int width, int height);

    public abstract void hideBannerAd();

    public abstract void showNativeAd(Activity activity, int offsetX, int offsetY, int width, int height);

    public abstract void hideNativeAd();

    public abstract void showInterstitialAd();

    public abstract void showRewardVideoAd(BaseRewardVideoAd.AdListener listener);

    public abstract boolean isRewardVideoAdReady();
}
