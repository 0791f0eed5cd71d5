/*
 * Static int get and put over one shared preferences file; initPreferences must run first, because
 * putInt and getInt use sPreferences, which is null until then.
 */
package com.melbevan.vendor.bean;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Int values kept in the app's shared preferences.
 */
public class SPUtils {
    private static final String NAME = "ford_preferences";
    private static SharedPreferences sPreferences;

    public static void initPreferences(Context context) {
        sPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putInt(String key, int value) {
        // apply() updates memory at once and writes to disk in the background, so a getInt right
        // after sees the new value.
        sPreferences.edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return sPreferences.getInt(key, defValue);
    }
}
