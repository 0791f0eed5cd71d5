/*
 * Carries a count and a single char named macAddr, and writes and reads both through a parcel as
 * two ints.
 */
package zalvitec.soagateway;

import android.os.Parcel;
import android.os.Parcelable;

public class MacAddrIndData implements Parcelable{
    private int count;
    private char macAddr;

    public MacAddrIndData() {
    }

    /**
     * Reads in the same order writeToParcel writes, count first and then macAddr; swapping either
     * side would mix the two values up.
     */
    protected MacAddrIndData(Parcel in) {
        count = in.readInt();
        macAddr = (char)in.readInt();
    }

    public static final Creator<MacAddrIndData> CREATOR = new Creator<MacAddrIndData>() {
        @Override
        public MacAddrIndData createFromParcel(Parcel in) {
            return new MacAddrIndData(in);
        }

        @Override
        public MacAddrIndData[] newArray(int size) {
            return new MacAddrIndData[size];
        }
    };

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public char getMacAddr() {
        return macAddr;
    }

    public void setMacAddr(char macAddr) {
        this.macAddr = macAddr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        // The char widens to an int here and is cast back on reading, so its 16-bit value
        // survives: 'A' goes out as 65 and comes back as 'A'.
        dest.writeInt(macAddr);
    }
}
