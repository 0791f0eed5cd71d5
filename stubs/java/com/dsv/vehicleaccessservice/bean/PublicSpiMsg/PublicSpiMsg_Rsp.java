package com.dsv.vehicleaccessservice.bean.PublicSpiMsg;

import com.dsv.vehicleaccessservice.bean.BaseResponse;

/** Replacement of the vehicle access service's client library: the public SPI frame. */
public class PublicSpiMsg_Rsp extends BaseResponse {
    public int GearLvrPos_D_Actl;

    public PublicSpiMsg_Rsp(BaseResponse rsp) {
        super(rsp);
        GearLvrPos_D_Actl = signalAt(rsp, 1);
    }
}
