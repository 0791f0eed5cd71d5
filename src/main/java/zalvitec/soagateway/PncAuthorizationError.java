/*
 * Passes through the gateway as an empty Parcelable: CREATOR builds each instance from the parcel,
 * and both the read constructor and writeToParcel leave the parcel as they found it.
 */
package zalvitec.soagateway;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable handed through the SOA gateway as it is; it carries no fields of its own.
 */
public class PncAuthorizationError implements Parcelable {
    public PncAuthorizationError() {
    }

    protected PncAuthorizationError(Parcel in) {
    }

    public static final Creator<PncAuthorizationError> CREATOR = new Creator<PncAuthorizationError>() {
        @Override
        public PncAuthorizationError createFromParcel(Parcel in) {
            return new PncAuthorizationError(in);
        }

        @Override
        public PncAuthorizationError[] newArray(int size) {
            return new PncAuthorizationError[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, so the parcel position does not move, which matches the read constructor
     * consuming nothing; adding a field means changing both sides in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
