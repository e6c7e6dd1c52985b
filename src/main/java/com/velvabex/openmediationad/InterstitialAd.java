/*
 * Keeps the placement id from init and shows an interstitial only when the SDK reports one ready;
 * otherwise show does nothing.
 */
package com.velvabex.openmediationad;

// OpenMediation loads interstitials by itself.
class InterstitialAd {

    private String mAdId;

    void init(String adId) {
        mAdId = adId;
    }

    void show() {
        if (com.openmediation.sdk.interstitial.InterstitialAd.isReady()) {
            com.openmediation.sdk.interstitial.InterstitialAd.showAd(mAdId);
        }
    }
}
