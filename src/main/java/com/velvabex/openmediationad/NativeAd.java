/*
 * Registers a listener for one native placement and then starts its load. When an ad arrives, it
 * builds a view that shows only the ad's title, registers that view with the SDK and stores it for
 * ViewAd to place. Failures, impressions and clicks are ignored.
 */
package com.velvabex.openmediationad;

import android.widget.TextView;

import com.velvabex.sdkmanager.SDKManager;
import com.openmediation.sdk.nativead.AdInfo;
import com.openmediation.sdk.nativead.NativeAdListener;
import com.openmediation.sdk.nativead.NativeAdView;
import com.openmediation.sdk.utils.error.Error;

class NativeAd extends ViewAd {

    void init(String adId) {
        // Added before loadAd, so a load that reports back at once still finds the listener.
        com.openmediation.sdk.nativead.NativeAd.addAdListener(adId, new NativeAdListener() {
            @Override
            public void onNativeAdLoaded(String placementId, AdInfo info) {
                // Uses the application context set by SDKManager.init, which must have run before
                // a load completes.
                TextView titleView = new TextView(SDKManager.APPLICATION);
                titleView.setText(info.getTitle());
                NativeAdView adView = new NativeAdView(SDKManager.APPLICATION);
                adView.addView(titleView);
                adView.setTitleView(titleView);
                com.openmediation.sdk.nativead.NativeAd.registerNativeAdView(placementId, adView, info);
                mAdView = adView;
            }

            @Override
            public void onNativeAdLoadFailed(String placementId, Error error) {}

            @Override
            public void onNativeAdImpression(String placementId, AdInfo info) {}

            @Override
            public void onNativeAdClicked(String placementId, AdInfo info) {}
        });
        com.openmediation.sdk.nativead.NativeAd.loadAd(adId);
    }
}
