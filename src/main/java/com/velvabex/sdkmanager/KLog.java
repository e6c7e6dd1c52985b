package com.velvabex.sdkmanager;

import android.util.Log;

public class KLog {

    // Formats only when args are given, since user text may hold a %.
    public static void d(String tag, String format, Object... args) {
        Log.d(tag, args.length == 0 ? format : String.format(format, args));
    }
}
