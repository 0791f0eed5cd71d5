// Replacement of the vehicle access service's client library, written from its callers.
package com.dsv.vehicleaccessservice;

import com.dsv.vehicleaccessservice.ResponseCallback;
import com.dsv.vehicleaccessservice.bean.BaseReqMessage;

/** The vehicle access service: apps connect by app id, subscribe notify ids and send requests. */
interface IVehicleAccessService {
    void connectVehicleService(int appid, ResponseCallback callback);
    void disconnectVehicleService(int appid, ResponseCallback callback);
    void addlistener(int appid, int notifymsgid);
    void removelistener(int appid, int notifymsgid);
    void sendReqWithRsp(int appid, int target, in BaseReqMessage message, int respmsgid);
    void sendRequest(int appid, int target, in BaseReqMessage message);
}
