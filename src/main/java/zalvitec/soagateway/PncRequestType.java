/*
 * Passes through the gateway as an empty Parcelable whose write and read sides both leave the
 * parcel untouched, so CREATOR just returns a fresh instance.
 */
package zalvitec.soagateway;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable handed through the SOA gateway as it is; it carries no fields of its own.
 */
public class PncRequestType implements Parcelable {
    public PncRequestType() {
    }

    protected PncRequestType(Parcel in) {
    }

    public static final Creator<PncRequestType> CREATOR = new Creator<PncRequestType>() {
        @Override
        public PncRequestType createFromParcel(Parcel in) {
            return new PncRequestType(in);
        }

        @Override
        public PncRequestType[] newArray(int size) {
            return new PncRequestType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes no bytes; describeContents returns 0 because no file descriptors are written either.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
