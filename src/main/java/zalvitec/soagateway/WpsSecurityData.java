/*
 * Holds WPS settings, the WPS type and a PIN as a list of boxed bytes, behind plain getters and
 * setters. CREATOR builds instances through the Parcel constructor. Both that constructor and
 * writeToParcel are empty, so an object rebuilt from a parcel has a null type and PIN.
 */
package zalvitec.soagateway;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WpsSecurityData implements Parcelable{
    private IWirWlanConnect.WpsType type;
    /**
     * The PIN is kept by reference, so setPin stores the caller's list itself.
     */
    private List<Byte> pin;

    public WpsSecurityData() {
    }

    public IWirWlanConnect.WpsType getType() {
        return type;
    }

    public void setType(IWirWlanConnect.WpsType type) {
        this.type = type;
    }

    public List<Byte> getPin() {
        return pin;
    }

    public void setPin(List<Byte> pin) {
        this.pin = pin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    protected WpsSecurityData(Parcel in) {
    }

    public static final Creator<WpsSecurityData> CREATOR = new Creator<WpsSecurityData>() {
        @Override
        public WpsSecurityData createFromParcel(Parcel in) {
            return new WpsSecurityData(in);
        }

        @Override
        public WpsSecurityData[] newArray(int size) {
            return new WpsSecurityData[size];
        }
    };
}
