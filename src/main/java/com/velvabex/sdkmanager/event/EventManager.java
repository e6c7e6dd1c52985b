/*
 * Sends analytics events and user properties to every registered adapter in order. Each event gets
 * a fresh bundle of the default parameters overlaid with its own, so per-event values win on
 * shared keys.
 */
package com.velvabex.sdkmanager.event;

import android.os.Bundle;

import com.velvabex.sdkmanager.event.base.BaseEventAdapter;

import java.util.ArrayList;
import java.util.List;

public class EventManager {

    private static final List<BaseEventAdapter> EVENT_ADAPTERS = new ArrayList<>();
    private static Bundle DEFAULT_EVENT_PARAMETERS = new Bundle();

    public static void addEventAdapter(BaseEventAdapter adapter) {
        EVENT_ADAPTERS.add(adapter);
    }

    public static void sendEvent(String eventName, Bundle params) {
        // A copy is made per call, so putAll leaves the stored defaults as they were. For example,
        // default level=0 plus event level=3 gives level=3.
        Bundle allParams = new Bundle(DEFAULT_EVENT_PARAMETERS);
        allParams.putAll(params);
        for (BaseEventAdapter adapter : EVENT_ADAPTERS) {
            adapter.sendEvent(eventName, allParams);
        }
    }

    public static void setDefaultEventParameters(Bundle params) {
        DEFAULT_EVENT_PARAMETERS = params;
    }

    public static void setUserproperty(String key, String value) {
        for (BaseEventAdapter adapter : EVENT_ADAPTERS) {
            adapter.setUserproperty(key, value);
        }
    }
}
