// Stand-in for the OpenMediation ad SDK.
package com.openmediation.sdk.interstitial;

import android.util.Log;

import com.openmediation.sdk.OmAds;

public class InterstitialAd {

    public static boolean isReady() {
        return OmAds.isInit();
    }

    /**
     * Only logs; no ad shows.
     */
    public static void showAd(String sceneName) {
        Log.d("OmAds", "show interstitial " + sceneName);
    }
}
