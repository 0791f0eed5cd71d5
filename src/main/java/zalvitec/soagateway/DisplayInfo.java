/*
 * Parcelable holder of three byte lists, each with a getter and setter that store and return the
 * caller's list itself. CREATOR rebuilds instances through the protected Parcel constructor.
 */
package zalvitec.soagateway;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DisplayInfo implements Parcelable {

    private List<Byte> display_station_type;

    private List<Byte> display_authorization_error;

    private List<Byte> display_payment_info;

    /**
     * Leaves all three lists null.
     */
    public DisplayInfo() {
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them, or every later value
     * shifts.
     */
    protected DisplayInfo(Parcel in) {
    }

    /**
     * The framework calls this to rebuild instances and to allocate arrays of them.
     */
    public static final Creator<DisplayInfo> CREATOR = new Creator<DisplayInfo>() {
        @Override
        public DisplayInfo createFromParcel(Parcel in) {
            return new DisplayInfo(in);
        }

        @Override
        public DisplayInfo[] newArray(int size) {
            return new DisplayInfo[size];
        }
    };

    public List<Byte> getdisplay_station_type() {
        return display_station_type;
    }

    public void setdisplay_station_type(List<Byte> display_station_type) {
        this.display_station_type = display_station_type;
    }

    public List<Byte> getdisplay_authorization_error() {
        return display_authorization_error;
    }

    public void setdisplay_authorization_error(List<Byte> display_authorization_error) {
        this.display_authorization_error = display_authorization_error;
    }

    public List<Byte> getdisplay_payment_info() {
        return display_payment_info;
    }

    public void setdisplay_payment_info(List<Byte> display_payment_info) {
        this.display_payment_info = display_payment_info;
    }

    /**
     * 0 means no file descriptors are carried.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
