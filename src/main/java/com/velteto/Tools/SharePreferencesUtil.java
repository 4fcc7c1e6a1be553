/*
 * Stores and reads boolean flags in the private "config" preferences file of the xUtils
 * Application.
 */
package com.velteto.Tools;

import android.content.Context;
import android.content.SharedPreferences;

import org.xutils.x;

public class SharePreferencesUtil {

    private static final String NAME = "config";

    private static SharedPreferences sp() {
        return x.app().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putShare(String key, boolean value) {
        // apply writes to disk in the background; the new value is visible to getBool at once.
        sp().edit().putBoolean(key, value).apply();
    }

    public static boolean getBool(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }
}
