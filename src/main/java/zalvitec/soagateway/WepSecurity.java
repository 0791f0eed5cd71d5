/*
 * Parcelable pair of a key list and a default key index; only the one-byte index is written to the
 * parcel and read back from it.
 */
package zalvitec.soagateway;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WepSecurity implements Parcelable {
    /** WEP 秘钥 */
    private List<Byte> keys;
    /** 作为数据加密密钥的WEP Key索引 */
    private byte defaultKeyIndex;

    public WepSecurity() {
    }


    protected WepSecurity(Parcel in) {
        // Reads the single byte that writeToParcel writes. keys is not read, so it is null in an
        // object built from a parcel.
        defaultKeyIndex = in.readByte();
    }

    public static final Creator<WepSecurity> CREATOR = new Creator<WepSecurity>() {
        @Override
        public WepSecurity createFromParcel(Parcel in) {
            return new WepSecurity(in);
        }

        @Override
        public WepSecurity[] newArray(int size) {
            return new WepSecurity[size];
        }
    };

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<Byte> getKeys() {
        return keys;
    }

    public void setKeys(List<Byte> keys) {
        this.keys = keys;
    }

    public byte getDefaultKeyIndex() {
        return defaultKeyIndex;
    }

    public void setDefaultKeyIndex(byte defaultKeyIndex) {
        this.defaultKeyIndex = defaultKeyIndex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(defaultKeyIndex);
    }
}
