// Stand-in for the OpenMediation ad SDK.
package com.openmediation.sdk;

import android.util.Log;

import com.openmediation.sdk.utils.error.Error;
import com.openmediation.sdk.video.RewardedVideoAd;

// After a successful init every format is filled at once.
public class OmAds {

    public enum AD_TYPE { REWARDED_VIDEO }

    private static boolean INIT = false;

    /**
     * Reports success or failure synchronously, before returning; the SDK's own init completes
     * asynchronously.
     */
    public static void init(InitConfiguration configuration, InitCallback callback) {
        if (configuration.appKey == null || configuration.appKey.isEmpty()) {
            callback.onError(new Error(1, "appKey is empty"));
            return;
        }
        Log.d("OmAds", "init appKey:" + configuration.appKey);
        INIT = true;
        RewardedVideoAd.loadAd();
        callback.onSuccess();
    }

    public static boolean isInit() {
        return INIT;
    }

    public static void setUserId(String userId) {
        Log.d("OmAds", "setUserId:" + userId);
    }
}
