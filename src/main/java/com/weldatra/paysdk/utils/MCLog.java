/*
 * Passes tag and message straight to android.util.Log at debug, info or error level.
 */
package com.weldatra.paysdk.utils;

import android.util.Log;

/**
 * 日志
 */
public class MCLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
