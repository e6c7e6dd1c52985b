// Stand-in for the OpenMediation ad SDK.
package com.openmediation.sdk.splash;

import android.util.Log;

import com.openmediation.sdk.OmAds;

import java.util.HashMap;
import java.util.Map;

// A splash is ready once init succeeded; it shows and is dismissed at once.
public class SplashAd {

    private static final Map<String, SplashAdListener> LISTENERS = new HashMap<>();

    public static void setSplashAdListener(String placementId, SplashAdListener listener) {
        LISTENERS.put(placementId, listener);
    }

    public static void loadAd(String placementId) {}

    public static boolean isReady(String placementId) {
        return OmAds.isInit();
    }

    public static void showAd(String placementId) {
        Log.d("OmAds", "show splash " + placementId);
        LISTENERS.get(placementId).onSplashAdShowed(placementId);
        LISTENERS.get(placementId).onSplashAdDismissed(placementId);
    }
}
