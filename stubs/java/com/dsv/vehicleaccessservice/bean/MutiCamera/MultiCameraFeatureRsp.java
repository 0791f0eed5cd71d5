package com.dsv.vehicleaccessservice.bean.MutiCamera;

import com.dsv.vehicleaccessservice.bean.BaseResponse;

/**
 * Replacement of the vehicle access service's client library: the camera feature frame. The
 * feature id is wider than a byte and takes two, low byte first; the configuration follows.
 */
public class MultiCameraFeatureRsp extends BaseResponse {
    public int FeatureID;
    public int Configuration;

    public MultiCameraFeatureRsp(BaseResponse rsp) {
        super(rsp);
        FeatureID = (signalAt(rsp, 1) & 0xFF) | (signalAt(rsp, 2) & 0xFF) << 8;
        Configuration = signalAt(rsp, 3);
    }
}
