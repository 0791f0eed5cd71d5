/*
 * Wraps a single IWirWlanConnect.ipv6Addr value behind a getter and setter, and exposes a CREATOR
 * so Android can rebuild the object from a parcel.
 */
package zalvitec.soagateway;

import android.os.Parcel;
import android.os.Parcelable;

public class Ipv6  implements Parcelable{
    private IWirWlanConnect.ipv6Addr staticIpv6;

    /**
     * The no-argument constructor is package-private, so only code in this package can create a
     * blank instance.
     */
    Ipv6() {}

    protected Ipv6(Parcel in) {
    }

    public static final Creator<Ipv6> CREATOR = new Creator<Ipv6>() {
        @Override
        public Ipv6 createFromParcel(Parcel in) {
            return new Ipv6(in);
        }

        @Override
        public Ipv6[] newArray(int size) {
            return new Ipv6[size];
        }
    };

    public IWirWlanConnect.ipv6Addr getStaticIpv6() {
        return staticIpv6;
    }

    public void setStaticIpv6(IWirWlanConnect.ipv6Addr staticIpv6) {
        this.staticIpv6 = staticIpv6;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
