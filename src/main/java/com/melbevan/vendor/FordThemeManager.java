/*
 * Provides a lazily created, process-wide instance that holds the application context, together
 * with a theme setter, a theme getter and a callback interface for theme changes. getInstance uses
 * double-checked locking with a volatile field, so concurrent first calls construct only one
 * instance.
 */
package com.melbevan.vendor;

import android.content.Context;

/**
 * 主题模式
 */
public class FordThemeManager {

    private static final String TAG = "FordThemeManager";

    private static volatile FordThemeManager manager = null;

    public static FordThemeManager getInstance(Context context) {
        if (null == manager) {
            synchronized (FordThemeManager.class) {
                if (null == manager) {
                    manager = new FordThemeManager(context.getApplicationContext());
                }
            }
        }
        return manager;
    }

    private Context mContext;

    public FordThemeManager(Context context) {
        this.mContext = context;
    }

    public void setTheme(int theme) {

    }

    public int getTheme() {
        return 1;
    }

    public interface IThemeChange {
        void onThemeChange(int theme);
    }
}
