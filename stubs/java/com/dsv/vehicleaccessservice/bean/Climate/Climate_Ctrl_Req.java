package com.dsv.vehicleaccessservice.bean.Climate;

import com.dsv.vehicleaccessservice.bean.BaseReqMessage;

/** Replacement of the vehicle access service's client library: the climate control request. */
public class Climate_Ctrl_Req extends BaseReqMessage {
    /** The command id, then eleven values in this order. */
    public void setClimate_Ctrl_ReqData(int commandId, int v1, int v2, int v3, int v4, int v5,
            int v6, int v7, int v8, int v9, int v10, int v11) {
        setData(commandId, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11);
    }
}
