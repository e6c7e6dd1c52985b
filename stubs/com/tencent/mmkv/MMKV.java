// Stand-in for MMKV, whose core is a native library that loads only on a device: keeps the values
// in the application's SharedPreferences, so they last.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {

    private static SharedPreferences PREFERENCES;

    public static void initialize(Context context) {
        PREFERENCES = context.getSharedPreferences("mmkv", Context.MODE_PRIVATE);
    }

    public static MMKV defaultMMKV() {
        return new MMKV();
    }

    public boolean containsKey(String key) {
        return PREFERENCES.contains(key);
    }

    public long getLong(String key, long defaultValue) {
        return PREFERENCES.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        PREFERENCES.edit().putLong(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return PREFERENCES.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        PREFERENCES.edit().putString(key, value).apply();
    }
}
