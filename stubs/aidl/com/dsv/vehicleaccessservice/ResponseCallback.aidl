// Replacement of the vehicle access service's client library, written from its callers.
package com.dsv.vehicleaccessservice;

import com.dsv.vehicleaccessservice.bean.BaseResponse;

/** What an app hands the service: frames come back through changed under their id. */
interface ResponseCallback {
    int requestAuther();
    void changed(int commandid, in BaseResponse baseResponse);
}
