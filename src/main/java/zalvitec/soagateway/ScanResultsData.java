/*
 * Carries nothing across a Parcel: writeToParcel adds no bytes, and CREATOR builds a fresh
 * instance from a constructor that reads none.
 */
package zalvitec.soagateway;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable handed through the SOA gateway as it is; it carries no fields of its own.
 */
public class ScanResultsData implements Parcelable {
    public ScanResultsData() {
    }

    protected ScanResultsData(Parcel in) {
    }

    public static final Creator<ScanResultsData> CREATOR = new Creator<ScanResultsData>() {
        @Override
        public ScanResultsData createFromParcel(Parcel in) {
            return new ScanResultsData(in);
        }

        @Override
        public ScanResultsData[] newArray(int size) {
            return new ScanResultsData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves the parcel unchanged, so the read constructor must also read nothing for later values
     * in the same parcel to line up.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
