// Replacement of the vehicle access service's client library: parcelable declaration.
package com.dsv.vehicleaccessservice.bean;

parcelable BaseReqMessage;
