// Stand-in for the OpenMediation ad SDK.
package com.openmediation.sdk.banner;

import android.view.View;

import com.openmediation.sdk.utils.error.Error;

public interface BannerAdListener {
    void onBannerAdLoaded(String placementId, View view);

    void onBannerAdClicked(String placementId);

    void onBannerAdLoadFailed(String placementId, Error error);
}
