/*
 * What each analytics backend implements to receive events and user properties from EventManager.
 */
package com.velvabex.sdkmanager.event.base;

import android.os.Bundle;

public abstract class BaseEventAdapter {

    public abstract void sendEvent(String eventName, Bundle params);

    public abstract void setUserproperty(String key, String value);
}
