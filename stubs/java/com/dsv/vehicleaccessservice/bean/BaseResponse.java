package com.dsv.vehicleaccessservice.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Replacement of the vehicle access service's client library, written from its callers: a frame
 * is its bytes and their length. Byte 0 is the header; each signal of a response bean takes one
 * byte after it.
 */
public class BaseResponse implements Parcelable {
    public byte[] response;
    public int response_len;

    public BaseResponse() {
    }

    /** A response bean keeps the frame it decodes. */
    protected BaseResponse(BaseResponse rsp) {
        response = rsp.response;
        response_len = rsp.response_len;
    }

    protected BaseResponse(Parcel in) {
        response = in.createByteArray();
        response_len = in.readInt();
    }

    /** The signal at index, sign-extended; 0 past the frame's length. */
    protected static int signalAt(BaseResponse rsp, int index) {
        int length = rsp.response == null ? 0 : Math.min(rsp.response_len, rsp.response.length);
        return index < length ? rsp.response[index] : 0;
    }

    public static final Creator<BaseResponse> CREATOR = new Creator<BaseResponse>() {
        @Override
        public BaseResponse createFromParcel(Parcel in) {
            return new BaseResponse(in);
        }

        @Override
        public BaseResponse[] newArray(int size) {
            return new BaseResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(response);
        dest.writeInt(response_len);
    }
}
