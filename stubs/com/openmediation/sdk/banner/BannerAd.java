// Stand-in for the OpenMediation ad SDK.
package com.openmediation.sdk.banner;

import android.app.ActivityThread;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.openmediation.sdk.OmAds;
import com.openmediation.sdk.utils.error.Error;

// The banner is a solid placeholder with the word "Ad".
public class BannerAd {

    private final String placementId;
    private final BannerAdListener listener;

    public BannerAd(String placementId, BannerAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        if (!OmAds.isInit()) {
            listener.onBannerAdLoadFailed(placementId, new Error(3, "not initialized"));
            return;
        }
        TextView view = new TextView(ActivityThread.currentApplication());
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x1E, 0x5A, 0xA0));
        // Calls back synchronously inside loadAd with a local view; the real SDK fetches its ad
        // first.
        listener.onBannerAdLoaded(placementId, view);
    }
}
