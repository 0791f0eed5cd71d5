package com.ixdevia.libconfig.bean;

import android.os.SystemProperties;

/**
 * Replacement of the head unit's vehicle-config library, written from its callers: the climate
 * configuration as the head unit keeps it in system properties (-1 where it is not set).
 */
public class ClimateInfoData {
    public int getClimate_domain() {
        return SystemProperties.getInt("persist.vehicle.climate_domain", -1);
    }
}
