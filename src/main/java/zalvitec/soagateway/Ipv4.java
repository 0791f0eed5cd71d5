/*
 * Lets a value with no fields cross a Parcel. Writing adds nothing to the parcel, and CREATOR
 * builds a new instance without reading anything. Every round trip therefore yields a fresh,
 * equal-looking object.
 */
package zalvitec.soagateway;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable handed through the SOA gateway as it is; it carries no fields of its own.
 */
public class Ipv4 implements Parcelable {
    public Ipv4() {
    }

    protected Ipv4(Parcel in) {
    }

    public static final Creator<Ipv4> CREATOR = new Creator<Ipv4>() {
        @Override
        public Ipv4 createFromParcel(Parcel in) {
            return new Ipv4(in);
        }

        @Override
        public Ipv4[] newArray(int size) {
            return new Ipv4[size];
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
