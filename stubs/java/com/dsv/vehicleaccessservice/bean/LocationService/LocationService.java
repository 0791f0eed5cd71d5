package com.dsv.vehicleaccessservice.bean.LocationService;

import com.dsv.vehicleaccessservice.bean.BaseReqMessage;

/** Replacement of the vehicle access service's client library: the location request. */
public class LocationService extends BaseReqMessage {
    /** The command id, then the location values in the order given. */
    public void setLocationServiceData(int commandId, int... values) {
        setData(commandId, values);
    }
}
