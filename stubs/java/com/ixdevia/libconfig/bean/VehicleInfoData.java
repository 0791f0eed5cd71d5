package com.ixdevia.libconfig.bean;

import android.os.SystemProperties;

/**
 * Replacement of the head unit's vehicle-config library, written from its callers: the vehicle's
 * configuration as the head unit keeps it in system properties (-1 where it is not set).
 */
public class VehicleInfoData {
    public int getVehicleNameplateID() {
        return SystemProperties.getInt("persist.vehicle.nameplate_id", -1);
    }

    public byte getBodyStyle() {
        return (byte) SystemProperties.getInt("persist.vehicle.body_style", -1);
    }

    public int getSeriesTrim() {
        return SystemProperties.getInt("persist.vehicle.series_trim", -1);
    }

    public byte getColorcode() {
        return (byte) SystemProperties.getInt("persist.vehicle.color_code", -1);
    }
}
