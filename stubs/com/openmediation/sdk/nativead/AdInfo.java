// Stand-in for the OpenMediation ad SDK.
package com.openmediation.sdk.nativead;

public class AdInfo {

    public String getTitle() {
        return "Ad";
    }
}
