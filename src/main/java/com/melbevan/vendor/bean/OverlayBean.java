/*
 * Immutable pair that ShellUtils.convertOverlay builds for each overlay of the asked package: its
 * package name and the enabled flag parsed from dumpsys.
 */
package com.melbevan.vendor.bean;

/**
 * An installed overlay package and whether it is enabled.
 */
public class OverlayBean {
    private final String packageName;
    private final boolean mIsEnabled;

    public OverlayBean(String packageName, boolean isEnabled) {
        this.packageName = packageName;
        this.mIsEnabled = isEnabled;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean ismIsEnabled() {
        return mIsEnabled;
    }
}
