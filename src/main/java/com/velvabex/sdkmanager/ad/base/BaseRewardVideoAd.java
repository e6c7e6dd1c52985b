/*
 * Declares only the listener that receives a rewarded video's two outcome flags.
 */
package com.velvabex.sdkmanager.ad.base;

public abstract class BaseRewardVideoAd {

    public interface AdListener {
        void onResult(boolean rewarded, boolean completePlay);
    }
}
