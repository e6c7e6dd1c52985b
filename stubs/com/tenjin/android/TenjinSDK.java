// Stand-in for Tenjin's attribution SDK, which is not served here: it sends nothing, it logs what
// it would send.
package com.tenjin.android;

import android.content.Context;
import android.util.Log;

public class TenjinSDK {

    public enum AppStoreType { unspecified }

    private final String apiKey;
    private AppStoreType appStore = AppStoreType.unspecified;

    private TenjinSDK(String apiKey) {
        this.apiKey = apiKey;
    }

    public static TenjinSDK getInstance(Context context, String apiKey) {
        return new TenjinSDK(apiKey);
    }

    public void setAppStore(AppStoreType appStore) {
        this.appStore = appStore;
    }

    public void connect() {
        Log.d("TenjinSDK", "connect apiKey:" + apiKey + " appStore:" + appStore);
    }

    public void eventWithName(String name) {
        Log.d("TenjinSDK", "event:" + name + " apiKey:" + apiKey);
    }
}
