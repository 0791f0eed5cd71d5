/*
 * Mutable holder of one charge location that the EV charge listener receives; every field is a
 * plain get and set pair.
 */
package com.melbevan.vendor;

/**
 * A charge location as the vehicle reports it: its id and its position in degrees.
 */
public class ChargeLocation {
    /**
     * All three fields stay 0 until set, so an unset position reads as 0, 0.
     */
    private int id;
    private float latitude;
    private float longitude;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public float getLatitude() {
        return latitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }
}
