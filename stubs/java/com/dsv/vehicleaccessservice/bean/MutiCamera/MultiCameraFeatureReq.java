package com.dsv.vehicleaccessservice.bean.MutiCamera;

import com.dsv.vehicleaccessservice.bean.BaseReqMessage;

/** Replacement of the vehicle access service's client library: the camera feature request. */
public class MultiCameraFeatureReq extends BaseReqMessage {
    /** The command id, then the values in the order given. */
    public void setMultiCameraFeatureData(int commandId, int... values) {
        setData(commandId, values);
    }
}
