package com.dsv.vehicleaccessservice.bean.ElectronicHorizon;

import com.dsv.vehicleaccessservice.bean.BaseReqMessage;

/** Replacement of the vehicle access service's client library: the electronic horizon request. */
public class ElectronicHorizon1_Req extends BaseReqMessage {
    /** The command id, then eight bytes in the order given. */
    public void SetElectronicHorizon1Data(int commandId, byte b0, byte b1, byte b2, byte b3,
            byte b4, byte b5, byte b6, byte b7) {
        setData(commandId, b0, b1, b2, b3, b4, b5, b6, b7);
    }
}
