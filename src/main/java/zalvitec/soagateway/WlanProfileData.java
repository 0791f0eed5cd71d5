/*
 * Carries one WLAN profile between processes as an Android Parcelable: SSID and BSSID as lists of
 * boxed bytes, the channel, a security type with its Security object, and IPv4 and IPv6 address
 * types with their Ipv4 and Ipv6 objects. Callers fill it through the setters. writeToParcel
 * flattens the fields, and CREATOR rebuilds them through the Parcel constructor, which reads them
 * back in the same order they were written.
 */
package zalvitec.soagateway;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WlanProfileData implements Parcelable {
    private List<Byte> ssid;
    private List<Byte> bssid;
    private int channel;
    private int securityType;
    private Security sec;
    private int ipv4AddrType;
    private Ipv4 ipv4;
    private int ipv6AddrType;
    private Ipv6 ipv6;

    public WlanProfileData() {
    }

    public List<Byte> getSsid() {
        return ssid;
    }

    public void setSsid(List<Byte> ssid) {
        this.ssid = ssid;
    }

    public List<Byte> getBssid() {
        return bssid;
    }

    public void setBssid(List<Byte> bssid) {
        this.bssid = bssid;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getSecurityType() {
        return securityType;
    }

    public void setSecurityType(int securityType) {
        this.securityType = securityType;
    }

    public Security getSec() {
        return sec;
    }

    public void setSec(Security sec) {
        this.sec = sec;
    }

    public int getIpv4AddrType() {
        return ipv4AddrType;
    }

    public void setIpv4AddrType(int ipv4AddrType) {
        this.ipv4AddrType = ipv4AddrType;
    }

    public Ipv4 getIpv4() {
        return ipv4;
    }

    public void setIpv4(Ipv4 ipv4) {
        this.ipv4 = ipv4;
    }

    public int getIpv6AddrType() {
        return ipv6AddrType;
    }

    public void setIpv6AddrType(int ipv6AddrType) {
        this.ipv6AddrType = ipv6AddrType;
    }

    public Ipv6 getIpv6() {
        return ipv6;
    }

    public void setIpv6(Ipv6 ipv6) {
        this.ipv6 = ipv6;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ints and nested objects go first and the two byte lists last. The Parcel constructor
        // reads in this exact order, so a moved or added write needs the matching read at the same
        // position.
        dest.writeInt(channel);
        dest.writeInt(securityType);
        // writeParcelable records the class name before the contents and writes a null field as a
        // marker that reads back as null.
        dest.writeParcelable(sec, flags);
        dest.writeInt(ipv4AddrType);
        dest.writeParcelable(ipv4, flags);
        dest.writeInt(ipv6AddrType);
        dest.writeParcelable(ipv6, flags);
        // writeList tags each Byte element with its type, and readArrayList reads a null list back
        // as null.
        dest.writeList(ssid);
        dest.writeList(bssid);
    }

    protected WlanProfileData(Parcel in) {
        channel = in.readInt();
        securityType = in.readInt();
        sec = in.readParcelable(Security.class.getClassLoader());
        ipv4AddrType = in.readInt();
        ipv4=in.readParcelable(Ipv4.class.getClassLoader());;
        ipv6AddrType = in.readInt();
        ipv6=in.readParcelable(Ipv6.class.getClassLoader());;
        ssid = in.readArrayList(Byte.class.getClassLoader());
        bssid = in.readArrayList(Byte.class.getClassLoader());
    }

    public static final Creator<WlanProfileData> CREATOR = new Creator<WlanProfileData>() {
        @Override
        public WlanProfileData createFromParcel(Parcel in) {
            return new WlanProfileData(in);
        }

        @Override
        public WlanProfileData[] newArray(int size) {
            return new WlanProfileData[size];
        }
    };
}
