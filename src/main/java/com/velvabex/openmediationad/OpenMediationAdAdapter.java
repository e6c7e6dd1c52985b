/*
 * Adapts the OpenMediation SDK to the shared ad interface. init stores the config and starts the
 * SDK with rewarded video set to preload. Only the SDK's success callback builds the per-format
 * wrappers, and each wrapper gets its ad id from the stored config. Every show, hide and ready
 * call checks its wrapper for null first. So calls that arrive before init succeeds, or after it
 * fails, fall through as the existing comment on hideBannerAd describes.
 */
package com.velvabex.openmediationad;

import android.app.Activity;
import android.app.Application;

import com.velvabex.sdkmanager.KLog;
import com.velvabex.sdkmanager.ad.AdModels;
import com.velvabex.sdkmanager.ad.base.BaseAdAdapter;
import com.velvabex.sdkmanager.ad.base.BaseRewardVideoAd;
import com.velvabex.sdkmanager.ad.base.BaseSplashAd;
import com.openmediation.sdk.InitCallback;
import com.openmediation.sdk.InitConfiguration;
import com.openmediation.sdk.OmAds;

public class OpenMediationAdAdapter extends BaseAdAdapter {

    private static final String TAG = "OpenMediation";

    private SplashAd mSplashAd;
    private RewardVideoAd mRewardVideoAd;
    private InterstitialAd mInterstitialAd;
    private FullscreenVideoAd mFullscreenVideoAd;
    private NativeAd mNativeAd;
    private BannerAd mBannerAd;

    /**
     * Set by init before the SDK starts. initAd reads every ad id from it, so it must already be
     * assigned when the success callback runs.
     */
    private AdModels.AdConfig mConfig;

    /**
     * Runs only from the init success callback. It creates one wrapper per format and hands each
     * its id, so the null checks elsewhere turn into real calls from here on.
     */
    private void initAd() {
        mSplashAd = new SplashAd();
        mSplashAd.init(mConfig.splashAdId);

        mRewardVideoAd = new RewardVideoAd();
        mRewardVideoAd.init(mConfig.rewardVideoAdId);

        mInterstitialAd = new InterstitialAd();
        mInterstitialAd.init(mConfig.interstitialAdId);

        mBannerAd = new BannerAd();
        mBannerAd.init(mConfig.bannerAdId);

        mNativeAd = new NativeAd();
        mNativeAd.init(mConfig.nativeAdId);
    }

    /**
     * Until a successful init there are no wrappers: showing and hiding do nothing, and a listener
     * hears that no ad was shown.
     */
    @Override
    public void hideBannerAd() {
        if (mBannerAd != null) {
            mBannerAd.hide();
        }
    }

    @Override
    public void hideNativeAd() {
        if (mNativeAd != null) {
            mNativeAd.hide();
        }
    }

    @Override
    public void init(Application application, AdModels.AdConfig config) {
        // Stored before OmAds.init because the success callback may call initAd, which
        // dereferences it.
        this.mConfig = config;
        InitConfiguration initConfiguration = new InitConfiguration.Builder()
                .appKey(config.appKey)
                .preloadAdTypes(OmAds.AD_TYPE.REWARDED_VIDEO)
                .logEnable(config.enableDebug)
                .build();
        OmAds.init( initConfiguration , new InitCallback() {
            @Override
            public void onError(com.openmediation.sdk.utils.error.Error error) {
                // On failure no wrappers are created, so every ad call keeps doing nothing until a
                // later init succeeds.
                KLog.d(TAG, "init failed (code:%d msg:%s).", error.getErrorCode(), error.getErrorMessage());
            }

            @Override
            public void onSuccess() {
                KLog.d(TAG, "init success.");
                initAd();
            }
        });
    }

    @Override
    public boolean isRewardVideoAdReady() {
        // The null check comes first: before initAd there is no wrapper, and the answer is false
        // without touching the SDK.
        return mRewardVideoAd != null && mRewardVideoAd.isReady();
    }

    @Override
    public void setUserId(String userId) {
        OmAds.setUserId(userId);
    }

    @Override
    public void showBannerAd(Activity activity, int offsetX, int offsetY, int width, int height) {
        if (mBannerAd != null) {
            mBannerAd.show(activity, offsetX, offsetY, width, height);
        }
    }

    @Override
    public void showInterstitialAd() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show();
        }
    }

    @Override
    public void showNativeAd(Activity activity, int offsetX, int offsetY, int width, int height) {
        if (mNativeAd != null) {
            mNativeAd.show(activity, offsetX, offsetY, width, height);
        }
    }

    @Override
    public void showRewardVideoAd(BaseRewardVideoAd.AdListener listener) {
        // This covers both the no-wrapper case and an ad that has not loaded yet. The listener
        // gets onResult(false, false), meaning no reward and no complete play, and the wrapper is
        // never called.
        if (!isRewardVideoAdReady()) {
            listener.onResult(false, false);
            return;
        }
        mRewardVideoAd.show(listener);
    }

    @Override
    public void showSplashAd(BaseSplashAd.AdListener listener) {
        // Without a wrapper the listener is told at once that the splash is over, so the caller's
        // startup flow carries on.
        if (mSplashAd == null) {
            listener.onFinish();
            return;
        }
        mSplashAd.show(listener);
    }
}
