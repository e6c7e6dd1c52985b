/*
 * Bridges the SDK's rewarded-video callbacks to one caller listener. init records the placement
 * and sets the listener. show resets both flags and plays the video. The SDK then sets
 * mCompletePlay on end and mRewarded on reward. The caller gets both flags when the video closes,
 * or false, false if showing fails.
 */
package com.velvabex.openmediationad;

import com.velvabex.sdkmanager.ad.base.BaseRewardVideoAd;
import com.openmediation.sdk.utils.error.Error;
import com.openmediation.sdk.utils.model.Scene;
import com.openmediation.sdk.video.RewardedVideoAd;
import com.openmediation.sdk.video.RewardedVideoListener;

class RewardVideoAd {

    private String mAdId;
    private BaseRewardVideoAd.AdListener mListener;
    private boolean mRewarded = false;
    private boolean mCompletePlay = false;

    void init(String adId) {
        mAdId = adId;
        RewardedVideoAd.setAdListener(new RewardedVideoListener() {
            @Override
            public void onRewardedVideoAvailabilityChanged(boolean available) {}

            @Override
            public void onRewardedVideoAdShowed(Scene scene) {}

            @Override
            public void onRewardedVideoAdShowFailed(Scene scene, Error error) {
                mListener.onResult(false, false);
            }

            @Override
            public void onRewardedVideoAdClicked(Scene scene) {}

            @Override
            public void onRewardedVideoAdClosed(Scene scene) {
                // The flags are read only now, so a video rewarded but closed before
                // onRewardedVideoAdEnded reports (true, false).
                mListener.onResult(mRewarded, mCompletePlay);
            }

            @Override
            public void onRewardedVideoAdStarted(Scene scene) {}

            @Override
            public void onRewardedVideoAdEnded(Scene scene) {
                mCompletePlay = true;
            }

            @Override
            public void onRewardedVideoAdRewarded(Scene scene) {
                mRewarded = true;
            }
        });
    }

    boolean isReady() {
        // Readiness is asked of the SDK without the placement id.
        return RewardedVideoAd.isReady();
    }

    void show(BaseRewardVideoAd.AdListener listener) {
        mListener = listener;
        // Reset before showAd, so flags from the previous show cannot leak into this result.
        mRewarded = false;
        mCompletePlay = false;
        RewardedVideoAd.showAd(mAdId);
    }
}
