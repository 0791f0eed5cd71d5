/*
 * Parcelable message made of an int subtype, a string and an optional Bundle that holds byte-array
 * extras by key. writeToParcel and readFromParcel keep the same order, and a marker int written
 * before the Bundle lets the reader tell a null Bundle from a present one.
 */
package zalvitec.soagateway;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

public final class CommonMessage implements Parcelable {

    private int mSubtype;
    private String mMessage;
    private Bundle mBundle;

    public static final Creator<CommonMessage> CREATOR = new Creator<CommonMessage>() {
        public CommonMessage createFromParcel(Parcel in) {
            CommonMessage cm = new CommonMessage();
            cm.readFromParcel(in);
            return cm;
        }

        public CommonMessage[] newArray(int size) {
            return new CommonMessage[size];
        }
    };

    /**
     * Marker values written ahead of the Bundle; on read they are only compared for equality.
     */
    private static final int ATTR_PARCEL_IS_NULL_BUNDLE = -1977;
    private static final int ATTR_PARCEL_IS_VALID_BUNDLE = 1980;
    private static final String TAG = "CommonMessage";

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mSubtype);
        dest.writeString(mMessage);
        if (mBundle == null) {
            dest.writeInt(ATTR_PARCEL_IS_NULL_BUNDLE);
        } else {
            dest.writeInt(ATTR_PARCEL_IS_VALID_BUNDLE);
            dest.writeBundle(mBundle);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {
        mSubtype = in.readInt();
        mMessage = in.readString();
        // Any other marker is only logged: mBundle keeps its earlier value and no Bundle is read.
        switch (in.readInt()) {
            case ATTR_PARCEL_IS_NULL_BUNDLE:
                mBundle = null;
                break;
            case ATTR_PARCEL_IS_VALID_BUNDLE:
                // Copies the Bundle just read into a new one.
                mBundle = new Bundle(in.readBundle());
                break;
            default:
                Log.e(TAG, "Illegal value unmarshalling AudioAttributes, can't initialize bundle");
                break;
        }
    }

    /**
     * Leaves mMessage null, unlike the other constructor and setMessage, which turn null into an
     * empty string.
     */
    public CommonMessage() {
    }

    public CommonMessage(int subType, String message) {
        mSubtype = subType;
        mMessage = (message != null) ? message : "";
        mBundle = null;
    }

    public void setSubtype(int subType) {
        this.mSubtype = subType;
    }

    public int getSubtype() {
        return this.mSubtype;
    }

    public void setMessage(String message) {
        this.mMessage = (message != null) ? message : "";
    }

    public String getMessage() {
        return this.mMessage;
    }

    public Bundle getBundle() {
        return mBundle;
    }

    /**
     * Creates the Bundle on first write, so messages without extras go out with the null marker.
     */
    Bundle getWriteableBundle() {
        if (mBundle == null) {
            mBundle = new Bundle();
        }
        return mBundle;
    }

    public void putByteArray(String key, byte[] value) {
        getWriteableBundle().putByteArray(key, value);
    }

    /**
     * Returns null when no extras were ever added, as well as when the key is absent.
     */
    public byte[] getByteArray(String key) {
        if (mBundle == null) {
            return null;
        }
        return mBundle.getByteArray(key);
    }

    @Override
    public String toString() {
        return "subtype = " + mSubtype + "; message = " + mMessage + "; extra = [" + mBundle + " ]";
    }
}
