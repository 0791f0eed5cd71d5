package com.dsv.vehicleaccessservice.bean.EnhancedMemory;

import com.dsv.vehicleaccessservice.bean.BaseReqMessage;

/** Replacement of the vehicle access service's client library: the enhanced memory request. */
public class EnhancedMemory_Req extends BaseReqMessage {
    /** The command id, then the values in the order given. */
    public void setEnhancedMemoryData(int commandId, int... values) {
        setData(commandId, values);
    }
}
