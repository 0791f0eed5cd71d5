package com.dsv.vehicleaccessservice.bean.VehicleSetting;

import com.dsv.vehicleaccessservice.bean.BaseReqMessage;

/** Replacement of the vehicle access service's client library: the vehicle setting request. */
public class VehicleSettingReq extends BaseReqMessage {
    /** The command id, then the values in the order given. */
    public void setVehicleSettingData(int commandId, int... values) {
        setData(commandId, values);
    }
}
