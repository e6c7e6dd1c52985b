// Stand-in for the OpenMediation ad SDK.
package com.openmediation.sdk.video;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.openmediation.sdk.utils.model.Scene;

// A video plays through at once, then the next one loads on the main thread.
public class RewardedVideoAd {

    private static RewardedVideoListener LISTENER = null;
    private static boolean READY = false;

    public static void setAdListener(RewardedVideoListener listener) {
        LISTENER = listener;
    }

    public static void loadAd() {
        READY = true;
    }

    public static boolean isReady() {
        return READY;
    }

    public static void showAd(String sceneName) {
        Scene scene = new Scene();
        READY = false;
        Log.d("OmAds", "show rewarded video " + sceneName);
        LISTENER.onRewardedVideoAdShowed(scene);
        LISTENER.onRewardedVideoAdStarted(scene);
        LISTENER.onRewardedVideoAdEnded(scene);
        LISTENER.onRewardedVideoAdRewarded(scene);
        LISTENER.onRewardedVideoAdClosed(scene);
        new Handler(Looper.getMainLooper()).post(RewardedVideoAd::loadAd);
    }
}
