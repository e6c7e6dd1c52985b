// Stand-in for the OpenMediation ad SDK.
package com.openmediation.sdk.nativead;

import android.graphics.Color;
import android.util.Log;

import com.openmediation.sdk.OmAds;
import com.openmediation.sdk.utils.error.Error;

import java.util.HashMap;
import java.util.Map;

// The ad is a solid placeholder titled "Ad".
public class NativeAd {

    private static final Map<String, NativeAdListener> LISTENERS = new HashMap<>();

    public static void addAdListener(String placementId, NativeAdListener listener) {
        LISTENERS.put(placementId, listener);
    }

    public static void loadAd(String placementId) {
        if (OmAds.isInit()) {
            LISTENERS.get(placementId).onNativeAdLoaded(placementId, new AdInfo());
        } else {
            LISTENERS.get(placementId).onNativeAdLoadFailed(placementId, new Error(3, "not initialized"));
        }
    }

    public static void registerNativeAdView(String placementId, NativeAdView view, AdInfo info) {
        // Only tints the view; the real SDK fills the ad view and tracks it.
        view.setBackgroundColor(Color.rgb(0x2E, 0x7D, 0x32));
        Log.d("OmAds", "native ad registered " + placementId);
    }
}
