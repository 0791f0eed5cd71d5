/*
 * Holds five byte lists named ip, netmask, gateway, dnsPref and dnsAlt, each read and replaced
 * through its own getter and setter. Android's Parcelable machinery reaches the type through the
 * CREATOR field.
 */
package zalvitec.soagateway;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Ipv4Addr implements Parcelable{
    private List<Byte> ip;
    private List<Byte> netmask;
    private List<Byte> gateway;
    private List<Byte> dnsPref;
    private List<Byte> dnsAlt;

    public Ipv4Addr() {
    }

    protected Ipv4Addr(Parcel in) {
    }

    /**
     * CREATOR is the static field Android looks up by name when rebuilding this type from a
     * parcel, and it forwards to the Parcel constructor.
     */
    public static final Creator<Ipv4Addr> CREATOR = new Creator<Ipv4Addr>() {
        @Override
        public Ipv4Addr createFromParcel(Parcel in) {
            return new Ipv4Addr(in);
        }

        @Override
        public Ipv4Addr[] newArray(int size) {
            return new Ipv4Addr[size];
        }
    };

    public List<Byte> getIp() {
        return ip;
    }

    /**
     * Setters keep the caller's list reference rather than a copy, so later changes the caller
     * makes to that list show through the getters; null is stored as given.
     */
    public void setIp(List<Byte> ip) {
        this.ip = ip;
    }

    public List<Byte> getNetmask() {
        return netmask;
    }

    public void setNetmask(List<Byte> netmask) {
        this.netmask = netmask;
    }

    public List<Byte> getGateway() {
        return gateway;
    }

    public void setGateway(List<Byte> gateway) {
        this.gateway = gateway;
    }

    public List<Byte> getDnsPref() {
        return dnsPref;
    }

    public void setDnsPref(List<Byte> dnsPref) {
        this.dnsPref = dnsPref;
    }

    public List<Byte> getDnsAlt() {
        return dnsAlt;
    }

    public void setDnsAlt(List<Byte> dnsAlt) {
        this.dnsAlt = dnsAlt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
