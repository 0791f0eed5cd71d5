package com.dsv.vehicleaccessservice.bean.Launcher;

import com.dsv.vehicleaccessservice.bean.BaseResponse;

/** Replacement of the vehicle access service's client library: the launcher frame. */
public class Launcher_Rsp extends BaseResponse {
    public int Outside_Air_Temp_Stat;

    public Launcher_Rsp(BaseResponse rsp) {
        super(rsp);
        Outside_Air_Temp_Stat = signalAt(rsp, 1);
    }
}
