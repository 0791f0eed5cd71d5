package com.dsv.vehicleaccessservice.bean.SelectableDriveMode;

import com.dsv.vehicleaccessservice.bean.BaseReqMessage;

/** Replacement of the vehicle access service's client library: the drive mode request. */
public class SelectableDriveMode_Req extends BaseReqMessage {
    /** The command id, then the values in the order given. */
    public void SetSelectableDriveModeData(int commandId, int... values) {
        setData(commandId, values);
    }
}
