// Stand-in for the OpenMediation ad SDK.
package com.openmediation.sdk.nativead;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

public class NativeAdView extends RelativeLayout {

    public NativeAdView(Context context) {
        super(context);
    }

    // Clicks are not tracked here.
    public void setTitleView(View titleView) {
    }
}
