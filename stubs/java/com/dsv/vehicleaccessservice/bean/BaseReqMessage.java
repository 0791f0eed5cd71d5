package com.dsv.vehicleaccessservice.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Replacement of the vehicle access service's client library, written from its callers: a request
 * is its command id and its values, in the order the request bean was given them.
 */
public class BaseReqMessage implements Parcelable {
    public int commandId;
    public int[] request = new int[0];

    public BaseReqMessage() {
    }

    protected BaseReqMessage(Parcel in) {
        commandId = in.readInt();
        request = in.createIntArray();
    }

    /** Keeps the command id and the values that follow it. */
    protected void setData(int commandId, int... values) {
        this.commandId = commandId;
        this.request = values.clone();
    }

    public static final Creator<BaseReqMessage> CREATOR = new Creator<BaseReqMessage>() {
        @Override
        public BaseReqMessage createFromParcel(Parcel in) {
            return new BaseReqMessage(in);
        }

        @Override
        public BaseReqMessage[] newArray(int size) {
            return new BaseReqMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(commandId);
        dest.writeIntArray(request);
    }
}
