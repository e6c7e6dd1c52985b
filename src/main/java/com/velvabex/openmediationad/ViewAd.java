/*
 * Places one ad view into the activity's content frame at a pixel offset and size, and removes it
 * again. show first detaches the view from any parent, then adds it if it is loaded. hide only
 * acts after a show has recorded the activity.
 */
package com.velvabex.openmediationad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

// An ad view over the game's screen, changed on the UI thread since the game may call from another.
abstract class ViewAd {

    View mAdView = null;
    private Activity mActivity = null;

    void show(Activity activity, int offsetX, int offsetY, int width, int height) {
        mActivity = activity;
        activity.runOnUiThread(() -> {
            // Detaching first lets show be called again to move or resize the ad; addView throws
            // if the view still has a parent.
            removeAdView();
            if (mAdView != null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
                params.leftMargin = offsetX;
                params.topMargin = offsetY;
                ((ViewGroup) activity.findViewById(android.R.id.content)).addView(mAdView, params);
            }
        });
    }

    void hide() {
        if (mActivity != null) {
            mActivity.runOnUiThread(this::removeAdView);
        }
    }

    private void removeAdView() {
        if (mAdView != null && mAdView.getParent() != null) {
            ((ViewGroup) mAdView.getParent()).removeView(mAdView);
        }
    }
}
