/*
 * Requests a banner as soon as init runs and keeps the loaded view for ViewAd to place on screen.
 */
package com.velvabex.openmediationad;

import android.view.View;

import com.openmediation.sdk.banner.BannerAdListener;
import com.openmediation.sdk.utils.error.Error;

class BannerAd extends ViewAd {

    void init(String adId) {
        new com.openmediation.sdk.banner.BannerAd(adId, new BannerAdListener() {
            @Override
            public void onBannerAdLoaded(String placementId, View view) {
                // Until this fires mAdView stays null, so an earlier show adds nothing, and a
                // failed load leaves it null.
                mAdView = view;
            }

            @Override
            public void onBannerAdClicked(String placementId) {}

            @Override
            public void onBannerAdLoadFailed(String placementId, Error error) {}
        }).loadAd();
    }
}
