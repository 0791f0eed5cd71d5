/*
 * Record of a charge location's name id and name that crosses a Parcel; it has no setters, so the
 * values are fixed by whichever constructor built it.
 */
package zalvitec.soagateway;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One named charge location: the id of the name and the name itself.
 */
public class EvChargeLocationRecord implements Parcelable {
    private int locationIdName;
    private String locationName;

    public EvChargeLocationRecord(int locationIdName, String locationName) {
        this.locationIdName = locationIdName;
        this.locationName = locationName;
    }

    /**
     * Reads an int and then a string, the order writeToParcel writes them; a null name written
     * with writeString reads back as null.
     */
    protected EvChargeLocationRecord(Parcel in) {
        locationIdName = in.readInt();
        locationName = in.readString();
    }

    public static final Creator<EvChargeLocationRecord> CREATOR = new Creator<EvChargeLocationRecord>() {
        @Override
        public EvChargeLocationRecord createFromParcel(Parcel in) {
            return new EvChargeLocationRecord(in);
        }

        @Override
        public EvChargeLocationRecord[] newArray(int size) {
            return new EvChargeLocationRecord[size];
        }
    };

    public int getLocationIdName() {
        return locationIdName;
    }

    public String getLocationName() {
        return locationName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change to this order must be matched in the Parcel constructor, or the name id and
        // the name are misread.
        dest.writeInt(locationIdName);
        dest.writeString(locationName);
    }
}
