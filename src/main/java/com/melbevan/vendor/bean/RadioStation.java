/*
 * Immutable station value that RadioDatabase writes and reads back; the constructor takes any
 * name, null included.
 */
package com.melbevan.vendor.bean;

/**
 * A radio station: its frequency and its name.
 */
public class RadioStation {
    private final int frequency;
    private final String name;

    public RadioStation(int frequency, String name) {
        this.frequency = frequency;
        this.name = name;
    }

    public int getFrequency() {
        return frequency;
    }

    public String getName() {
        return name;
    }
}
