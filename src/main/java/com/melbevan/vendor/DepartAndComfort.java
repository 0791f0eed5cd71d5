/*
 * Mutable holder of one departure entry; each field is stored exactly as given.
 */
package com.melbevan.vendor;

/**
 * One departure time: its id, the hour and minute to leave at and the cabin comfort level.
 */
public class DepartAndComfort {
    /**
     * All four fields are bytes with no range check, so a caller passing (byte) 200 reads back
     * -56.
     */
    private byte id;
    private byte hour;
    private byte minute;
    private byte comfortLevel;

    public byte getId() {
        return id;
    }

    public void setId(byte id) {
        this.id = id;
    }

    public byte getHour() {
        return hour;
    }

    public void setHour(byte hour) {
        this.hour = hour;
    }

    public byte getMinute() {
        return minute;
    }

    public void setMinute(byte minute) {
        this.minute = minute;
    }

    public byte getComfortLevel() {
        return comfortLevel;
    }

    public void setComfortLevel(byte comfortLevel) {
        this.comfortLevel = comfortLevel;
    }
}
