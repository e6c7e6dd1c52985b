package com.velvabex.sdkmanager;

import android.util.Log;

public class KLog {

    // Formats only when args are given: callers also pass user text with no args.
    public static void d(String tag, String format, Object... args) {
        Log.d(tag, args.length == 0 ? format : String.format(format, args));
    }
}
