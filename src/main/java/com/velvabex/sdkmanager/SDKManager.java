/*
 * Holds process-wide state that other modules reach statically: the Application, the activity last
 * resumed, the MMKV store and the script evaluator. init must run first. It sets up MMKV, gives
 * the install a random UUID open id once, and hooks activity resumes; each resume updates
 * GAME_ACTIVITY and is passed on to the registered listeners. runJSCode logs each script and hands
 * it to the evaluator.
 */
package com.velvabex.sdkmanager;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.velvabex.sdkmanager.ad.AdManager;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

public class SDKManager {

    public static Application APPLICATION = null;
    /**
     * Null until the first activity resumes after init.
     */
    public static Activity GAME_ACTIVITY = null;

    /**
     * Only onResume reaches these listeners from the callbacks below.
     */
    private static final List<ActivityListener> ACTIVITY_LISTENERS = new ArrayList<>();
    private static Consumer<String> JS_EVALUATOR = null;

    public interface ActivityListener {
        void onResume(Activity activity);

        void onPause(Activity activity);

        boolean onBackPressed(Activity activity);

        void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
    }

    // Called by the game's Application first. The activity last resumed becomes GAME_ACTIVITY.
    public static void init(Application application) {
        APPLICATION = application;
        MMKV.initialize(application);
        // The check keeps the id across launches: the 36-character UUID written on the first init
        // is what every later getOpenId returns.
        if (!getMMKV().containsKey("OPEN_ID")) {
            getMMKV().putString("OPEN_ID", UUID.randomUUID().toString());
        }

        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                GAME_ACTIVITY = activity;
                // Listeners run in registration order, and a listener registered twice is called
                // twice.
                for (ActivityListener listener : ACTIVITY_LISTENERS) {
                    listener.onResume(activity);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {}

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

            @Override
            public void onActivityStarted(Activity activity) {}

            @Override
            public void onActivityStopped(Activity activity) {}

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

            @Override
            public void onActivityDestroyed(Activity activity) {}
        });
    }

    public static void registActivityListener(ActivityListener listener) {
        ACTIVITY_LISTENERS.add(listener);
    }

    public static MMKV getMMKV() {
        return MMKV.defaultMMKV();
    }

    // Set by the game's engine glue: evaluates one piece of script code.
    public static void setJSEvaluator(Consumer<String> evaluator) {
        JS_EVALUATOR = evaluator;
    }

    public static void runJSCode(String code) {
        KLog.d("SDKManager", "runJSCode:" + code);
        // setJSEvaluator must have been called before this, since JS_EVALUATOR starts null.
        JS_EVALUATOR.accept(code);
    }

    public static String getOpenId() {
        // Gives the empty string only if init never stored an id.
        return getMMKV().getString("OPEN_ID", "");
    }

    public static void setUserId(String userId) {
        AdManager.setUserId(userId);
    }
}
