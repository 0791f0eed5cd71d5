package com.dsv.vehicleaccessservice.bean.centerstacksetting;

import com.dsv.vehicleaccessservice.bean.BaseReqMessage;

/** Replacement of the vehicle access service's client library: the driver assistance setting request. */
public class DAssistanceSettings extends BaseReqMessage {
    /** The command id, then the values in the order given. */
    public void setDAssistanceSettingsData(int commandId, int... values) {
        setData(commandId, values);
    }
}
