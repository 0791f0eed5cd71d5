/*
 * Immutable pair of the overlay package that carries a theme and the package that overlay targets,
 * both fixed at construction.
 */
package com.melbevan.vendor.bean;

/**
 * A theme: the overlay package that carries it and the package it themes.
 */
public class ThemeBean {
    private final String overLayName;
    private final String packageName;

    public ThemeBean(String overLayName, String packageName) {
        this.overLayName = overLayName;
        this.packageName = packageName;
    }

    public String getOverLayName() {
        return overLayName;
    }

    public String getPackageName() {
        return packageName;
    }
}
