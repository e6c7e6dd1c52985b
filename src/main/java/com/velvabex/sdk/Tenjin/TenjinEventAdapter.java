/*
 * Forwards an event to the Tenjin SDK by name only, and only if the name is white-listed. The
 * params bundle and user properties are dropped.
 */
package com.velvabex.sdk.Tenjin;

import android.os.Bundle;

import com.velvabex.sdkmanager.event.base.BaseEventAdapter;
import com.tenjin.android.TenjinSDK;

import java.util.Set;

public class TenjinEventAdapter extends BaseEventAdapter {

  private TenjinSDK tenjinSdk = null;
  private Set<String> eventWhiteList = null;

  public void setTenjinSdk(TenjinSDK tenjinSdk) {
    this.tenjinSdk = tenjinSdk;
  }

  public void setEventWhiteList(Set<String> eventWhiteList) {
    this.eventWhiteList = eventWhiteList;
  }

  @Override
  public void sendEvent(String eventName, Bundle params) {
    // Both setters must have run first, since both fields start null.
    if (eventWhiteList.contains(eventName)) {
      tenjinSdk.eventWithName(eventName);
    }
  }

  @Override
  public void setUserproperty(String key, String value) {
    // Tenjin has no user properties.
  }
}
