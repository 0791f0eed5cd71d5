/*
 * Passes through the gateway as an empty Parcelable: writing adds no bytes, and CREATOR builds a
 * new instance whose constructor reads none back.
 */
package zalvitec.soagateway;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable handed through the SOA gateway as it is; it carries no fields of its own.
 */
public class PncPaymentSummaryReq implements Parcelable {
    public PncPaymentSummaryReq() {
    }

    /**
     * Reads nothing, which matches writeToParcel writing nothing; any field added later must be
     * read here in the order it is written.
     */
    protected PncPaymentSummaryReq(Parcel in) {
    }

    public static final Creator<PncPaymentSummaryReq> CREATOR = new Creator<PncPaymentSummaryReq>() {
        @Override
        public PncPaymentSummaryReq createFromParcel(Parcel in) {
            return new PncPaymentSummaryReq(in);
        }

        @Override
        public PncPaymentSummaryReq[] newArray(int size) {
            return new PncPaymentSummaryReq[size];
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
