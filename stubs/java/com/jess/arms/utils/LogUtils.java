// Stand-in for MVPArms' LogUtils: debug logging.
package com.jess.arms.utils;

import android.util.Log;

public class LogUtils {
    private static final String DEFAULT_TAG = "LogUtils";

    private LogUtils() {
    }

    public static void debugInfo(String tag, String msg) {
        // Logs on every call, where MVPArms skips logging when its debug switch is off or the
        // message is empty.
        Log.d(tag, msg);
    }

    public static void debugInfo(String msg) {
        debugInfo(DEFAULT_TAG, msg);
    }
}
