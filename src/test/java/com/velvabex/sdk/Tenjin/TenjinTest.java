/*
 * Checks the Tenjin module through the log lines its SDK writes under the TenjinSDK tag. It covers
 * connecting on init and again when an activity resumes, and skipping init after the first day
 * when that mode is on. It also checks that only white-listed events reach Tenjin, while
 * EventManager merges default parameters for every adapter.
 */
package com.velvabex.sdk.Tenjin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.velvabex.sdkmanager.Proxy;
import com.velvabex.sdkmanager.SDKManager;
import com.velvabex.sdkmanager.event.EventManager;
import com.velvabex.sdkmanager.event.base.BaseEventAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TenjinTest {

    @Before
    public void setUp() {
        SDKManager.init(RuntimeEnvironment.getApplication());
        Tenjin.setApiKey("tenjin-key");
        Tenjin.addEventWhiteList("level_up");
    }

    /**
     * Counts exact message matches, so repeated connects show up as counts above one.
     */
    private static long logCount(String message) {
        return ShadowLog.getLogsForTag("TenjinSDK").stream().filter(item -> item.msg.equals(message)).count();
    }

    @Test
    public void initConnectsAndReconnectsOnResume() {
        Tenjin.init(RuntimeEnvironment.getApplication());
        assertEquals(1, logCount("connect apiKey:tenjin-key appStore:unspecified"));
        Robolectric.buildActivity(Activity.class).setup();
        assertTrue(1 < logCount("connect apiKey:tenjin-key appStore:unspecified"));
    }

    @Test
    public void onlyOneDayStopsInitAfterTheFirstRunsDay() {
        Tenjin.enableOnlyOneDay();
        // Backdates the stored first-run time by exactly 24 hours, so init sees a later day.
        SDKManager.getMMKV().putLong("TenjinSDK_FirstTimeStamp", System.currentTimeMillis() - 24 * 3600 * 1000L);
        Tenjin.init(RuntimeEnvironment.getApplication());
        assertEquals(0, logCount("connect apiKey:tenjin-key appStore:unspecified"));
    }

    @Test
    public void whiteListedEventsReachTenjinWithDefaultParameters() {
        Bundle[] sent = {null};
        // Records the merged bundle that EventManager hands to each adapter.
        EventManager.addEventAdapter(new BaseEventAdapter() {
            @Override
            public void sendEvent(String eventName, Bundle params) {
                sent[0] = params;
            }

            @Override
            public void setUserproperty(String key, String value) {
            }
        });
        Tenjin.init(RuntimeEnvironment.getApplication());
        Proxy.setDefaultEventParameters("{\"channel\":\"store\",\"level\":\"0\"}");
        // This broken JSON must leave the first defaults in place, as the assertions below still
        // expect channel=store.
        Proxy.setDefaultEventParameters("{\"channel\":");

        // Event level 3 overrides default level 0, while channel=store comes from the defaults.
        Proxy.sendEvent("level_up", "{\"level\":3}");
        assertEquals("store 3", sent[0].getString("channel") + " " + sent[0].getString("level"));
        assertTrue(logCount("event:level_up apiKey:tenjin-key") > 0);

        // Neither white-listed nor JSON: the recording adapter still gets the defaults alone, and
        // Tenjin logs nothing.
        Proxy.sendEvent("opened_shop", "not json");
        assertEquals("store 0", sent[0].getString("channel") + " " + sent[0].getString("level"));
        assertEquals(0, logCount("event:opened_shop apiKey:tenjin-key"));
    }
}
