/*
 * Runs the startup order a game follows: SDKManager.init, the script evaluator, the stored app
 * settings, ad and Tenjin setup, and then an activity. Afterwards it drives Proxy as the engine
 * would and prints the results instead of asserting them.
 */
package com.velvabex.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;

import com.velvabex.openmediationad.OpenMediationAdAdapter;
import com.velvabex.sdk.Tenjin.Tenjin;
import com.velvabex.sdkmanager.Proxy;
import com.velvabex.sdkmanager.SDKManager;
import com.velvabex.sdkmanager.ad.AdManager;
import com.velvabex.sdkmanager.ad.AdModels;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

// The game's part on Robolectric's Android host: it starts the SDK, then calls Proxy as its engine.
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

    @Test
    public void play() throws Exception {
        ShadowLog.stream = System.out;
        Application application = RuntimeEnvironment.getApplication();
        SDKManager.init(application);
        SDKManager.setJSEvaluator(code -> System.out.println("engine evaluates: " + code));
        // Key and value pairs that the loop below reads two at a time; an odd count would index
        // past the end.
        String[] settings = {"APPID", "demo-app", "CHANNEL_KEY", "from", "CHANNEL_VALUE", "store",
                "DISTRIBUTION_CHANNEL", "official", "APP_NAME", "Demo"};
        for (int i = 0; i < settings.length; i += 2) {
            SDKManager.getMMKV().putString(settings[i], settings[i + 1]);
        }
        AdModels.AdConfig config = new AdModels.AdConfig();
        config.appKey = "demo-ad-key";
        config.rewardVideoAdId = "reward";
        config.bannerAdId = "banner";
        // Only the reward and banner placement ids are set here.
        AdManager.init(application, new OpenMediationAdAdapter(), config);
        Tenjin.setApiKey("demo-tenjin-key");
        Tenjin.addEventWhiteList("level_up");
        Tenjin.init(application);
        // Resuming this activity sets SDKManager.GAME_ACTIVITY; it comes after all setup, as in a
        // real launch.
        Robolectric.buildActivity(Activity.class).setup();

        System.out.println("getSystemInfoSync returns " + Proxy.getSystemInfoSync());
        System.out.println("getLaunchOptionsSync returns " + Proxy.getLaunchOptionsSync());
        Proxy.login("login-success", "login-fail", "login-complete");
        // Gives the asynchronous login reply time to reach the evaluator before the next call.
        Thread.sleep(500);
        Proxy.showModal("Tip", "Go on?", "OK", "Cancel", "modal");
        // Clicks OK, then the next line idles the main looper so the click's callback runs.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Proxy.showRewardVideoAd("reward", "reward-done");
        // Banner options are a JSON string of pixel offset and size.
        Proxy.showBanner("{\"offsetX\":0,\"offsetY\":900,\"width\":720,\"height\":120}");
        Proxy.sendEvent("level_up", "{\"level\":\"2\"}");
    }
}
