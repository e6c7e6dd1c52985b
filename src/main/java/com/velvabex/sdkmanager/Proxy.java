/*
 * Static entry points that tie game-side requests to native services through the activity held in
 * SDKManager.GAME_ACTIVITY. Requests arrive as plain values or JSON strings. They are parsed here
 * and passed on to AdManager, EventManager, SDKManager, the clipboard, the vibrator or QMUI
 * dialogs, and every dialog step is posted to the UI thread. Results go back either as return
 * values, such as the JSON strings for system and launch info, or later through callJSCallback,
 * which builds a script call naming a callback id and runs it with SDKManager.runJSCode. The
 * single loading dialog is the only state held between calls, and showLoading and hideLoading
 * share it.
 */
package com.velvabex.sdkmanager;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.util.DisplayMetrics;

import com.velvabex.sdkmanager.ad.AdManager;
import com.velvabex.sdkmanager.ad.base.BaseRewardVideoAd;
import com.velvabex.sdkmanager.event.EventManager;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.mmkv.MMKV;

import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class Proxy {

    /**
     * Read and written only inside runOnUiThread blocks. Null means no loading dialog has been
     * built since the last hideLoading.
     */
    private static QMUITipDialog LOADING_DIALOG = null;

    /**
     * Builds a call such as velvabex_android_proxy.callCallback("7",true,false) for id "7" and args
     * {true,false}. Each argument is preceded by a comma, so the id always comes first. Null args
     * gives a call with the id alone.
     */
    private static void callJSCallback(String callbackId, Object[] args) {
        StringBuilder arguments = new StringBuilder();
        if (args != null) {
            for (Object arg: args) {
                arguments.append(",");
                if (arg instanceof String) {
                    // Strings become quoted literals, so the argument ok lands in the call as
                    // "ok".
                    arguments.append("\"").append(arg).append("\"");
                } else if (arg instanceof Number) {
                    arguments.append(arg.toString());
                } else if (arg instanceof Boolean) {
                    arguments.append((Boolean) arg ? "true" : "false");
                } else {
                    // Any other object uses toString(), so a JSONObject lands in the call as an
                    // object literal, e.g. {"code":"abc"}.
                    arguments.append(arg.toString());
                }
            }
        }

        String code = "velvabex_android_proxy.callCallback(\"" + callbackId + "\"" + arguments + ")";
        SDKManager.runJSCode(code);
    }

    public static void closeOppoNativeAd(String adId) {
        KLog.d("Proxy", "close oppo native ad " + adId);
    }

    public static void exitApplication() {
        SDKManager.GAME_ACTIVITY.runOnUiThread(() -> new QMUIDialog.MessageDialogBuilder(SDKManager.GAME_ACTIVITY)
                .setTitle("提示")
                .setMessage("退出游戏？")
                .addAction(0, "继续游戏", QMUIDialogAction.ACTION_PROP_POSITIVE, (dialog, index) -> {})
                .addAction(0, "退出游戏", QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                    // finishAffinity closes this activity and the ones below it in its task, and
                    // System.exit(0) then ends the process. The continue button's handler is
                    // empty.
                    SDKManager.GAME_ACTIVITY.finishAffinity();

                    System.exit(0);
                })
                .create()
                .show());
    }

    public static String getClipboardData() {
        ClipboardManager clipboard = (ClipboardManager) SDKManager.GAME_ACTIVITY.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData cdata = clipboard.getPrimaryClip();
        // Returns "" when the clipboard is empty or when its first item has no text. Only the
        // first item is read.
        if (cdata != null && cdata.getItemCount() > 0) {
            CharSequence data = cdata.getItemAt(0).getText();
            if (data != null) {
                return data.toString();
            }
        }
        return "";
    }

    public static String getLanguage() {
        Locale locale = Locale.getDefault();
        // Yields language-country, e.g. zh-CN or en-US. With no country set, the result ends in a
        // bare dash, as in en-. Locale.CHINA only sets the formatting locale for String.format.
        return String.format(Locale.CHINA, "%s-%s", locale.getLanguage(), locale.getCountry());
    }

    public static String getLaunchOptionsSync() {
        JSONObject object = new JSONObject();

        try {
            JSONObject query = new JSONObject();

            MMKV mmkv = SDKManager.getMMKV();
            // The query key is itself read from storage and defaults to "channel". For example, a
            // stored CHANNEL_KEY of ref gives {"ref": <CHANNEL_VALUE>} inside query.
            query.put(Objects.requireNonNull(mmkv.getString("CHANNEL_KEY", "channel")), mmkv.getString("CHANNEL_VALUE", ""));
            query.put("appId", mmkv.getString("APPID", ""));
            query.put("distributionChannel", mmkv.getString("DISTRIBUTION_CHANNEL", ""));
            object.put("query", query);
            // If a JSONException occurs, the object is still returned with whatever was put before
            // the failure. scene is fixed at 0.
            object.put("scene", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        KLog.d("Proxy", "LaunchOption:" + object.toString());
        return object.toString();
    }

    public static String getPackageName() {
        return SDKManager.getMMKV().getString("PACKAGE_NAME", "");
    }

    public static String getSystemInfoSync() {
        JSONObject object = new JSONObject();
        try {
            MMKV mmkv = SDKManager.getMMKV();

            // Window size is reported as the full display size, pixelRatio is fixed at 1 and
            // statusBarHeight at 0, so the caller works in raw pixels.
            DisplayMetrics metrics = SDKManager.GAME_ACTIVITY.getResources().getDisplayMetrics();

            int screenWidth = metrics.widthPixels;
            int screenHeight = metrics.heightPixels;

            object.put("SDKVersion", "1.0.0");
            object.put("brand", Build.BRAND);
            object.put("model", Build.MODEL);
            object.put("pixelRatio", 1);
            object.put("platform", "Android");
            object.put("screenHeight", screenHeight);
            object.put("screenWidth", screenWidth);
            object.put("statusBarHeight", 0);
            object.put("system", "Android");
            // SDK_INT is an API level number, e.g. 30, not a release name.
            object.put("version", Build.VERSION.SDK_INT);
            object.put("windowHeight", screenHeight);
            object.put("windowWidth", screenWidth);

            object.put("appName", mmkv.getString("APP_NAME", ""));
            object.put("distributionChannel", mmkv.getString("DISTRIBUTION_CHANNEL", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KLog.d("Proxy", "SystemInfo:" + object.toString());
        return object.toString();
    }

    public static void hideBanner() {
        AdManager.hideBannerAd();
    }

    public static void hideLoading() {
        SDKManager.GAME_ACTIVITY.runOnUiThread(() -> {
            if (LOADING_DIALOG != null) {
                LOADING_DIALOG.dismiss();
                // Cleared so the next showLoading builds a new dialog instead of reusing the
                // dismissed one.
                LOADING_DIALOG = null;
            }
        });
    }

    public static void hideNativeAd() {
        KLog.d("Proxy", "try to hide native ad");
        AdManager.hideNativeAd();
    }

    public static boolean isRewardVideoAdReady() {
        return AdManager.isRewardVideoAdReady();
    }

    public static void jumpLeisureSubject() {
        KLog.d("Proxy", "jumpLeisureSubject");
    }

    public static void loadOppoNative(String adId) {
        KLog.d("Proxy", "load oppo native ad " + adId);
    }

    public static void login(String successKey, String failKey, final String completeKey) {
        Timer monitor = new Timer();
        // Polls SDKManager.getOpenId every 1000 ms, starting at once, on the Timer's own thread.
        // Nothing is sent while the id is empty.
        monitor.schedule(new TimerTask() {
            @Override
            public void run() {
                String code = SDKManager.getOpenId();
                if (!code.equals("")) {
                    JSONObject result = new JSONObject();
                    try {
                        result.put("code", code);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The success callback receives {"code": id} as an object literal. completeKey
                    // is then called with the id alone and no arguments.
                    callJSCallback(successKey, new Object[]{ result });
                    callJSCallback(completeKey, new Object[]{});

                    // Cancelled right after both callbacks, so the id is delivered once and
                    // polling stops.
                    monitor.cancel();
                }
            }
        }, 0, 1000);
    }

    public static void reportOppoNativeAdClick(String adId) {
        KLog.d("Proxy", "report oppo native ad click" + adId);
    }

    public static void reportOppoNativeAdShow(String adId) {
        KLog.d("Proxy", "report oppo native ad show " + adId);
    }

    public static void sendEvent(String eventName, String eventParams) {
        Bundle params = new Bundle();
        try {
            JSONObject obj = new JSONObject(eventParams);

            Iterator<String> keys = obj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Each JSON value is stored as a string under its key, e.g. {"level":"3"} puts
                // level="3" into the bundle.
                params.putString(key, obj.getString(key));
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        // The event is sent even after a parse error. It carries whatever keys were copied before
        // the error, possibly none.
        EventManager.sendEvent(eventName, params);
    }

    public static void setClipboardData(String data) {
        ClipboardManager clipboard = (ClipboardManager) SDKManager.GAME_ACTIVITY.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("simple text", data));
    }

    public static void setDefaultEventParameters(String eventParams) {
        try {
            JSONObject obj = new JSONObject(eventParams);

            Bundle params = new Bundle();
            Iterator<String> keys = obj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                params.putString(key, obj.getString(key));
            }

            // Reached only when the whole string parsed and every key was copied. After an error
            // the defaults are left unchanged.
            EventManager.setDefaultEventParameters(params);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    public static void setUserId(String userId) {
        KLog.d("Proxy", "setUserId:" + userId);
        SDKManager.setUserId(userId);
    }

    public static void setUserproperty(String key, String value) {
        EventManager.setUserproperty(key, value);
    }

    public static void showBanner(String optionString) {
        KLog.d("Proxy", "show banner ad : " + optionString);
        try {
            JSONObject obj = new JSONObject(optionString);
            int offsetX = obj.getInt("offsetX");
            int offsetY = obj.getInt("offsetY");
            int width = obj.getInt("width");
            int height = obj.getInt("height");

            // Bad JSON, or a missing or non-integer field, throws inside the try and is swallowed.
            // In that case no banner is shown and the caller gets no signal.
            AdManager.showBannerAd(SDKManager.GAME_ACTIVITY, offsetX, offsetY, width, height);
        } catch (Exception ignored) {
            // ignore exception
        }
    }

    /**
     * Takes the rectangle directly instead of parsing JSON, so none of the JSON failures apply.
     */
    public static void showBannerAd(int offsetX, int offsetY, int width, int height) {
        KLog.d("Proxy", "show banner ad x:%d y:%d width:%d height:%d", offsetX, offsetY, width, height);
        AdManager.showBannerAd(SDKManager.GAME_ACTIVITY, offsetX, offsetY, width, height);
    }

    public static void showFullScreenVideoAd() {
        // Do nothing...
    }

    public static void showInterstitialAd() {
        AdManager.showInterstitialAd();
    }

    /**
     * Reuses a single dialog, on the UI thread. Each call replaces its title with the new message.
     */
    public static void showLoading(String message) {
        SDKManager.GAME_ACTIVITY.runOnUiThread(() -> {
            if (LOADING_DIALOG == null) {
                LOADING_DIALOG = new QMUITipDialog.Builder(SDKManager.GAME_ACTIVITY)
                        .create();
            }

            LOADING_DIALOG.setTitle(message);
            LOADING_DIALOG.show();
        });
    }

    public static void showModal(String title, String content, String confirmText, String cancelText, final String callback) {
        KLog.d("Proxy", "showModal " + content);
        SDKManager.GAME_ACTIVITY.runOnUiThread(() -> {
            QMUIDialog.MessageDialogBuilder dialog = new QMUIDialog.MessageDialogBuilder(SDKManager.GAME_ACTIVITY)
                    .setTitle(title)
                    .setMessage(content);
            // The dialog cannot be dismissed by back or by an outside touch, so it closes through
            // a button and the callback hears the choice.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            // The cancel button appears only for a non-null, non-empty cancelText. A confirm-only
            // modal never reports a cancel.
            if (cancelText != null && cancelText.length() > 0) {
                dialog.addAction(0, cancelText, QMUIDialogAction.ACTION_PROP_NEGATIVE, (d, index) -> {
                    // The arguments are (confirm, cancel): this button sends false,true and the
                    // confirm button below sends true,false.
                    callJSCallback(callback, new Object[]{false, true});
                    d.dismiss();
                });
            }
            dialog.addAction(0, confirmText, QMUIDialogAction.ACTION_PROP_POSITIVE, (d, index) -> {
                callJSCallback(callback, new Object[]{true, false});
                d.dismiss();
            });
            dialog.create().show();
        });
    }

    public static void showNativeAd(String optionString) {
        KLog.d("Proxy", "try to show native ad %s", optionString);
        try {
            JSONObject obj = new JSONObject(optionString);
            int offsetX = obj.getInt("offsetX");
            int offsetY = obj.getInt("offsetY");
            int width = obj.getInt("width");
            int height = obj.getInt("height");

            // Same silent failure as showBanner: any parse error means no native ad and no signal.
            AdManager.showNativeAd(SDKManager.GAME_ACTIVITY, offsetX, offsetY, width, height);
        } catch (Exception ignored) {
            // ignore exception
        }
    }

    public static void showRewardVideoAd(String adId, final String callback) {
        KLog.d("Proxy", "try to show reward video ad.");
        AdManager.showRewardVideoAd(new BaseRewardVideoAd.AdListener() {
            @Override
            public void onResult(boolean rewarded, boolean completePlay) {
                JSONObject object = new JSONObject();
                try {
                    // completePlay maps to shown and rewarded maps to reward. The other three
                    // fields are constants.
                    object.put("shown", completePlay);
                    object.put("reward", rewarded);
                    object.put("errorCode", 0); // no error for now.
                    object.put("errorMsg", ""); // valid when error code else empty.
                    object.put("ecpm", 0); // no ecpm for now.
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                callJSCallback(callback, new Object[]{object});
                // A toast follows every result without a complete play. That includes the
                // onResult(false, false) the adapter sends when no ad is ready. Chinese text is
                // chosen when the language string contains zh, e.g. zh-CN or zh-TW.
                if (!completePlay) {
                    if (getLanguage().contains("zh")) {
                        showToast("暂无合适的广告，请稍后再试");
                    } else {
                        showToast("No ads, please try again later.");
                    }
                }
            }
        });
    }

    public static void showToast(String message) {
        // A message starting with { is read as JSON and its title is shown, e.g. {"title":"Saved"}
        // shows Saved. If parsing fails or title is missing, the raw text is shown instead.
        if (message.startsWith("{")) {
            try {
                JSONObject obj = new JSONObject(message);
                message = obj.getString("title");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Copied into a final local because the lambda cannot capture the reassigned parameter.
        final String text = message;
        SDKManager.GAME_ACTIVITY.runOnUiThread(() -> {
            QMUITipDialog dialog = new QMUITipDialog.Builder(SDKManager.GAME_ACTIVITY)
                    .setTipWord(text)
                    .create();
            dialog.show();

            // Dismissed 1500 ms later by a main-thread handler, so the toast needs no action from
            // the user.
            new Handler(Looper.getMainLooper()).postDelayed(() -> dialog.dismiss(), 1500);
        });
    }

    public static void vibrate(int milliseconds) {
        Vibrator v = (Vibrator) SDKManager.GAME_ACTIVITY.getSystemService(Context.VIBRATOR_SERVICE);
        // The duration is in milliseconds. vibrateLong and vibrateShort below use the same call
        // with 400 and 15.
        v.vibrate(milliseconds);
    }

    public static void vibrateLong() {
        Vibrator v = (Vibrator) SDKManager.GAME_ACTIVITY.getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(400);
    }

    public static void vibrateShort() {
        Vibrator v = (Vibrator) SDKManager.GAME_ACTIVITY.getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(15);
    }

    /**
     * Does the same as showBannerAd(int, int, int, int) under a second name, with the same log
     * line and the same AdManager call.
     */
    public static void showBanner(int offsetX, int offsetY, int width, int height) {
        KLog.d("Proxy", "show banner ad x:%d y:%d width:%d height:%d", offsetX, offsetY, width, height);
        AdManager.showBannerAd(SDKManager.GAME_ACTIVITY, offsetX, offsetY, width, height);
    }

    public static void showNativeAd(int offsetX, int offsetY, int width, int height) {
        KLog.d("Proxy", "show native ad x:%d y:%d width:%d height:%d", offsetX, offsetY, width, height);
        // The integer form of showNativeAd, with no JSON parsing and so no swallowed errors.
        AdManager.showNativeAd(SDKManager.GAME_ACTIVITY, offsetX, offsetY, width, height);
    }
}
