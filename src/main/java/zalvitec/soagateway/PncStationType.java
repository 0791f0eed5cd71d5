/*
 * Passes through the gateway as an empty Parcelable: nothing is written, and CREATOR makes a new
 * instance without reading.
 */
package zalvitec.soagateway;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable handed through the SOA gateway as it is; it carries no fields of its own.
 */
public class PncStationType implements Parcelable {
    public PncStationType() {
    }

    /**
     * Consumes nothing, matching the empty writeToParcel, so values that follow in the same parcel
     * stay aligned.
     */
    protected PncStationType(Parcel in) {
    }

    public static final Creator<PncStationType> CREATOR = new Creator<PncStationType>() {
        @Override
        public PncStationType createFromParcel(Parcel in) {
            return new PncStationType(in);
        }

        @Override
        public PncStationType[] newArray(int size) {
            return new PncStationType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
