package com.dsv.vehicleaccessservice.bean.EvPlugCharge;

import com.dsv.vehicleaccessservice.bean.BaseReqMessage;

/** Replacement of the vehicle access service's client library: the EV charge setting request. */
public class EvPlugChargeSet extends BaseReqMessage {
    /** The command id, then the 17 values in the order given. */
    public void setEvChangeData(int commandId, int... values) {
        setData(commandId, values);
    }

    /** The command id, then the 17 values (the fourth and fifth are the charge profiles). */
    public void InsertEvChangeData(int commandId, int... values) {
        setData(commandId, values);
    }
}
