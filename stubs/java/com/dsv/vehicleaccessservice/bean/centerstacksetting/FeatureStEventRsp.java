package com.dsv.vehicleaccessservice.bean.centerstacksetting;

import com.dsv.vehicleaccessservice.bean.BaseResponse;

/**
 * Replacement of the vehicle access service's client library: the feature status frame. The
 * feature id is wider than a byte and takes two, low byte first; the configuration follows.
 */
public class FeatureStEventRsp extends BaseResponse {
    public int featureid;
    public int configration;

    public FeatureStEventRsp(BaseResponse rsp) {
        super(rsp);
        featureid = (signalAt(rsp, 1) & 0xFF) | (signalAt(rsp, 2) & 0xFF) << 8;
        configration = signalAt(rsp, 3);
    }
}
