package com.velvabex.sdkmanager.ad.base;

public abstract class BaseSplashAd {

    public interface AdListener {
        // The splash is over, shown or not.
        void onFinish();
    }
}
