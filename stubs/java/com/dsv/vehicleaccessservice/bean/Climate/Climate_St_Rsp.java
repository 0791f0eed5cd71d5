package com.dsv.vehicleaccessservice.bean.Climate;

import com.dsv.vehicleaccessservice.bean.BaseResponse;

/** Replacement of the vehicle access service's client library: the climate status frame. */
public class Climate_St_Rsp extends BaseResponse {
    public int AAR_Btn_Stt;

    public Climate_St_Rsp(BaseResponse rsp) {
        super(rsp);
        AAR_Btn_Stt = signalAt(rsp, 1);
    }
}
