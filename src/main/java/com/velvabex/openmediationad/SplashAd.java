/*
 * init sets a listener for the placement and starts loading it. show plays the splash only if the
 * SDK reports it ready; otherwise it finishes the caller at once. A show failure and a dismissal
 * both end the splash through the stored listener's onFinish.
 */
package com.velvabex.openmediationad;

import com.velvabex.sdkmanager.ad.base.BaseSplashAd;
import com.openmediation.sdk.splash.SplashAdListener;
import com.openmediation.sdk.utils.error.Error;

class SplashAd {

    private String mAdId;
    private BaseSplashAd.AdListener mListener;

    void init(String adId) {
        mAdId = adId;
        com.openmediation.sdk.splash.SplashAd.setSplashAdListener(adId, new SplashAdListener() {
            @Override
            public void onSplashAdLoaded(String placementId) {}

            @Override
            public void onSplashAdFailed(String placementId, Error error) {}

            @Override
            public void onSplashAdClicked(String placementId) {}

            @Override
            public void onSplashAdShowed(String placementId) {}

            @Override
            public void onSplashAdShowFailed(String placementId, Error error) {
                mListener.onFinish();
            }

            @Override
            public void onSplashAdTick(String placementId, long millisUntilFinished) {}

            @Override
            public void onSplashAdDismissed(String placementId) {
                mListener.onFinish();
            }
        });
        com.openmediation.sdk.splash.SplashAd.loadAd(adId);
    }

    void show(BaseSplashAd.AdListener listener) {
        if (!com.openmediation.sdk.splash.SplashAd.isReady(mAdId)) {
            // When nothing is ready, the caller is finished immediately and mListener stays as it
            // was, so the game does not wait on a splash that will not appear.
            listener.onFinish();
            return;
        }
        // Stored before showAd, so a dismissal or failure reported during the show already finds
        // the listener.
        mListener = listener;
        com.openmediation.sdk.splash.SplashAd.showAd(mAdId);
    }
}
