// Stand-in for the OpenMediation ad SDK, not served here.
package com.openmediation.sdk.nativead;

public class AdInfo {

    public String getTitle() {
        return "Ad";
    }
}
