/*
 * Drives Proxy the way the game's script engine does and checks what reaches the screen, the ad
 * SDK's log and the script side. setUp runs SDKManager.init, routes every evaluated script into a
 * queue and starts ads with interstitial and splash ids. It then resumes an activity so
 * GAME_ACTIVITY is set. Callbacks are read from the queue as velvabex_android_proxy.callCallback
 * scripts. UI work posted to the main thread is flushed by idling its looper.
 */
package com.velvabex.sdkmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velvabex.openmediationad.OpenMediationAdAdapter;
import com.velvabex.sdkmanager.ad.AdManager;
import com.velvabex.sdkmanager.ad.AdModels;

import java.time.Duration;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ProxyTest {

    /**
     * Prefix that the expected callback scripts start with, followed by the quoted callback id and
     * its arguments.
     */
    private static final String CALLBACK = "velvabex_android_proxy.callCallback(";
    /**
     * A thread-safe queue, since replies such as login's may be evaluated off the test thread;
     * poll with a timeout waits for them.
     */
    private final LinkedBlockingQueue<String> scripts = new LinkedBlockingQueue<>();
    private Activity activity;

    @Before
    public void setUp() {
        SDKManager.init(RuntimeEnvironment.getApplication());
        SDKManager.setJSEvaluator(scripts::add);
        initAds("app-key");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A fixed locale keeps text checks independent of the host; clipboardAndLanguage changes
        // it afterwards.
        Locale.setDefault(Locale.US);
    }

    private static void initAds(String appKey) {
        AdModels.AdConfig config = new AdModels.AdConfig();
        config.appKey = appKey;
        config.interstitialAdId = "inter";
        config.splashAdId = "splash";
        // Each call builds a fresh adapter that replaces the previous one in AdManager.
        AdManager.init(RuntimeEnvironment.getApplication(), new OpenMediationAdAdapter(), config);
    }

    private static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(message));
    }

    /**
     * Clicks a button of the newest alert, then idles the main looper so handlers posted by the
     * click run.
     */
    private static AlertDialog click(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /**
     * Expects the latest dialog's content frame to hold the tip text as its first child.
     */
    private static String tipText() {
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        return ((TextView) content.getChildAt(0)).getText().toString();
    }

    /**
     * Returns the last view added to the content frame, or null when the frame is empty, since
     * getChildAt(-1) gives null.
     */
    private View adView() {
        FrameLayout content = activity.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    // The script engine calls Proxy from its own thread.
    private static void onScriptThread(Runnable call) throws InterruptedException {
        Thread thread = new Thread(call);
        thread.start();
        thread.join();
        // join guarantees the call's posts exist before the main looper is idled to run them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void exitDialogContinueKeepsTheGame() throws Exception {
        // exitApplication is called off the main thread to check that it still reaches the UI.
        onScriptThread(Proxy::exitApplication);
        AlertDialog dialog = click(AlertDialog.BUTTON_POSITIVE);
        // The positive button carries the continue label, and clicking it only closes the dialog.
        assertEquals("继续游戏", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void clipboardAndLanguage() {
        // An empty clipboard reads as the empty string, not null.
        assertEquals("", Proxy.getClipboardData());
        Proxy.setClipboardData("copied");
        assertEquals("copied", Proxy.getClipboardData());
        Locale.setDefault(Locale.CHINA);
        // Locale.CHINA gives language and country joined by a hyphen.
        assertEquals("zh-CN", Proxy.getLanguage());
    }

    @Test
    public void settingsReachLaunchOptionsSystemInfoAndPackageName() throws Exception {
        // Each key is stored as its own lowercase name, so each value can be traced in the output.
        String[] settings = {"APPID", "CHANNEL_KEY", "CHANNEL_VALUE", "DISTRIBUTION_CHANNEL", "PACKAGE_NAME", "APP_NAME"};
        for (String key : settings) {
            SDKManager.getMMKV().putString(key, key.toLowerCase());
        }
        // CHANNEL_KEY's value becomes a query key holding CHANNEL_VALUE's value, next to appId,
        // distributionChannel and scene 0.
        assertEquals("{\"query\":{\"channel_key\":\"channel_value\",\"appId\":\"appid\",\"distributionChannel\":\"distribution_channel\"},\"scene\":0}", Proxy.getLaunchOptionsSync());
        JSONObject info = new JSONObject(Proxy.getSystemInfoSync());
        assertEquals("app_name", info.getString("appName"));
        // windowWidth is the display width in pixels.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, info.getInt("windowWidth"));
        assertEquals("package_name", Proxy.getPackageName());
    }

    @Test
    public void loginCallsSuccessWithOpenIdThenComplete() throws Exception {
        Proxy.login("ok", "fail", "done");
        // Success carries the open id as code, and complete follows with no arguments.
        assertEquals(CALLBACK + "\"ok\",{\"code\":\"" + SDKManager.getOpenId() + "\"})", scripts.poll(5, TimeUnit.SECONDS));
        assertEquals(CALLBACK + "\"done\")", scripts.poll(5, TimeUnit.SECONDS));
        // 36 characters, the length of the UUID string stored by SDKManager.init.
        assertEquals(36, SDKManager.getOpenId().length());
    }

    @Test
    public void loadingShowsAndHides() throws Exception {
        onScriptThread(() -> Proxy.showLoading("Loading"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Loading", shadowOf(dialog).getTitle().toString());
        onScriptThread(Proxy::hideLoading);
        // hideLoading dismisses the same dialog instance that showLoading opened.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void modalConfirmAndCancelCallBack() {
        Proxy.showModal("Title", "Sure?", "Yes", "No", "m");
        click(AlertDialog.BUTTON_POSITIVE);
        Proxy.showModal("Title", "Sure?", "Yes", "No", "m");
        click(AlertDialog.BUTTON_NEGATIVE);
        // Confirm gives (true, false) and cancel gives (false, true) as the callback's two
        // arguments, in click order.
        assertEquals("[" + CALLBACK + "\"m\",true,false), " + CALLBACK + "\"m\",false,true)]", scripts.toString());

        // An empty cancel label hides the negative button.
        Proxy.showModal("Title", "Sure?", "Yes", "", "m");
        assertEquals(View.GONE, ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
    }

    @Test
    public void toastShowsJsonTitleOrTextAndClosesAfter1500ms() {
        // JSON input shows its title field; text that fails to parse is shown as it is.
        Proxy.showToast("{\"title\":\"Saved\"}");
        assertEquals("Saved", tipText());
        Proxy.showToast("{not json");
        assertEquals("{not json", tipText());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // 1499 ms keeps the toast up and one more ms closes it, so it lasts exactly 1500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1499));
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void vibrateForTheGivenTime() {
        Proxy.vibrate(120);
        // The vibrator receives the given duration in milliseconds.
        assertEquals(120, shadowOf(activity.getSystemService(Vibrator.class)).getMilliseconds());
    }

    @Test
    public void bannerAndNativeAdShowAtTheirPlaceAndHide() {
        Proxy.showBanner("{\"offsetX\":10,\"offsetY\":900,\"width\":720,\"height\":120}");
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) adView().getLayoutParams();
        // The JSON fields map to the left and top margins and to the layout width and height.
        assertEquals("10 900 720 120", params.leftMargin + " " + params.topMargin + " " + params.width + " " + params.height);
        // The loaded banner is a TextView whose text is Ad.
        assertEquals("Ad", ((TextView) adView()).getText().toString());
        Proxy.hideBanner();
        assertNull(adView());

        // Native ads also take plain int arguments; their view is a frame whose first child is the
        // title.
        Proxy.showNativeAd(0, 100, 300, 200);
        assertEquals("Ad", ((TextView) ((ViewGroup) adView()).getChildAt(0)).getText().toString());
        Proxy.hideNativeAd();
        assertNull(adView());
    }

    @Test
    public void badOptionsShowNoBannerOrNativeAd() {
        // Missing width and height fields, or options that fail to parse, show nothing.
        Proxy.showBanner("{\"offsetX\":10}");
        Proxy.showNativeAd("not json");
        assertNull(adView());
    }

    @Test
    public void interstitialSplashAndUserIdReachTheAdSdk() {
        Proxy.showInterstitialAd();
        // The interstitial uses the inter placement id given in setUp.
        assertTrue(logged("OmAds", "show interstitial inter"));
        boolean[] finished = {false};
        AdManager.showSplashAd(() -> finished[0] = true);
        // finished must already be true when showSplashAd returns.
        assertTrue(finished[0] && logged("OmAds", "show splash splash"));
        Proxy.setUserId("user-7");
        assertTrue(logged("OmAds", "setUserId:user-7"));
    }

    @Test
    public void rewardVideoCallsBackAndNotReadyToasts() {
        // The first show uses up the single loaded video: it reports shown and rewarded, then
        // readiness is false and the second show reports nothing shown and shows a toast.
        assertTrue(Proxy.isRewardVideoAdReady());
        Proxy.showRewardVideoAd("", "r");
        assertFalse(Proxy.isRewardVideoAdReady());
        Proxy.showRewardVideoAd("", "r");
        // errorCode 0, an empty errorMsg and ecpm 0 appear even in the not-shown result.
        assertEquals("[" + CALLBACK + "\"r\",{\"shown\":true,\"reward\":true,\"errorCode\":0,\"errorMsg\":\"\",\"ecpm\":0}), "
                + CALLBACK + "\"r\",{\"shown\":false,\"reward\":false,\"errorCode\":0,\"errorMsg\":\"\",\"ecpm\":0})]", scripts.toString());
        assertEquals("No ads, please try again later.", tipText());
    }

    @Test
    public void failedAdInitLeavesAdsUnset() {
        // An empty app key makes ad init fail. Afterwards nothing is ready, the banner call does
        // nothing, and the reward callback still arrives with shown false.
        initAds("");
        assertFalse(Proxy.isRewardVideoAdReady());
        Proxy.showBanner(0, 0, 720, 120);
        Proxy.showRewardVideoAd("", "r");
        assertTrue(scripts.poll().contains("\"shown\":false"));
    }
}
