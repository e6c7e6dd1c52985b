/*
 * Configures and starts the Tenjin attribution SDK from static settings that callers set before
 * init: API key, app store, event whitelist and one-day mode. init stores a first-run timestamp in
 * MMKV and, in one-day mode, returns early on any later calendar day. Otherwise it connects the
 * SDK, hands the whitelist to an event adapter registered with EventManager, and reconnects on
 * every activity resume.
 */
package com.velvabex.sdk.Tenjin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.velvabex.sdkmanager.KLog;
import com.velvabex.sdkmanager.SDKManager;
import com.velvabex.sdkmanager.event.EventManager;
import com.tenjin.android.TenjinSDK;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class Tenjin {

  private static String apiKey = "";
  private static TenjinSDK.AppStoreType appStore = TenjinSDK.AppStoreType.unspecified;
  @SuppressLint("StaticFieldLeak")
  private static TenjinSDK tenjinSdk = null;
  /**
   * Fill before init, because init passes this set to the event adapter.
   */
  private static final Set<String> eventWhiteList = new HashSet<>();
  private static boolean onlyOneDay = false;

  public static void addEventWhiteList(String eventName) {

    eventWhiteList.add(eventName);

  }

  public static void enableOnlyOneDay() {

    onlyOneDay = true;

  }

  public static void addAppLovinAdImpressionEvent() {

  }

  public static void init(final Context context) {

    // SDK 只用一天
    if (onlyOneDay && SDKManager.getMMKV().containsKey("TenjinSDK_FirstTimeStamp")) {
      long firstTimestamp = SDKManager.getMMKV().getLong("TenjinSDK_FirstTimeStamp", 0);
      SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
      // Compares local calendar days, not elapsed time: a first run at 23:50 and an init at 00:10
      // the next day give different yyyyMMdd strings and stop init.
      if (!sdf.format(new Date()).equals(sdf.format(new Date(firstTimestamp)))) {
        KLog.d("Tenjin", "已失效");
        return;
      }
    }

    // Init MMKV Timestamp
    if (!SDKManager.getMMKV().containsKey("TenjinSDK_FirstTimeStamp")) {
      SDKManager.getMMKV().putLong("TenjinSDK_FirstTimeStamp", System.currentTimeMillis());
    }

    KLog.d("Tenjin", "Init TenjinSDK with ApiKey:%s Version:%s", apiKey, "1.12.13");

    // Uses apiKey as it is now, so setApiKey must come before init.
    tenjinSdk = TenjinSDK.getInstance(context, apiKey);
    tenjinSdk.setAppStore(appStore);
    tenjinSdk.connect();

    // 事件绑定
    TenjinEventAdapter eventAdapter = new TenjinEventAdapter();
    eventAdapter.setTenjinSdk(tenjinSdk);
    eventAdapter.setEventWhiteList(eventWhiteList);

    EventManager.addEventAdapter(eventAdapter);

    SDKManager.registActivityListener(new SDKManager.ActivityListener() {
      @Override
      public void onResume(Activity activity) {
        if (tenjinSdk != null) {
          TenjinSDK.getInstance(activity, apiKey).connect();
        }
      }

      @Override
      public void onPause(Activity activity) {

      }

      @Override
      public boolean onBackPressed(Activity activity) {
        return false;
      }

      @Override
      public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

      }
    });

  }

  public static void setApiKey(String apiKey) {
    Tenjin.apiKey = apiKey;
  }

  public static void setAppStore(TenjinSDK.AppStoreType appStore) {
    Tenjin.appStore = appStore;
  }
}
