/*
 * Parcelable holder of four byte lists, six ints and five flags, all set and read through plain
 * accessors and copied field by field into and out of a Parcel. writeToParcel and the Parcel
 * constructor share one fixed field order, and CREATOR is what the framework calls to rebuild an
 * instance on the receiving side.
 */
package zalvitec.soagateway;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ApInfoData implements Parcelable {

    /**
     * Byte lists are stored by reference: getters hand back that same list and setters keep the
     * caller's list, so changes on either side show through.
     */
    private List<Byte> ssid;

    private List<Byte> bssid;

    private int channel;

    private int bw;

    private int rssi;

    private int security;

    private boolean wps;

    private boolean ess;

    private List<Byte> ipv4Addr;

    private List<Byte> netmask;

    private boolean connected;

    private boolean prevConnected;

    private boolean isHidden;

    private int connectionType;

    private int connectionStatus;

    /**
     * Leaves every list null, every int 0 and every flag false until setters run.
     */
    public ApInfoData() {
    }

    /**
     * Must read in exactly the order writeToParcel writes. That order is four ints (channel, bw,
     * rssi, security), five flag bytes (wps, ess, connected, prevConnected, isHidden), two ints
     * (connectionType, connectionStatus), then the byte lists ssid, bssid, ipv4Addr and netmask.
     * Moving or adding a field on one side alone shifts every later value.
     */
    protected ApInfoData(Parcel in) {
        channel = in.readInt();
        bw = in.readInt();
        rssi = in.readInt();
        security = in.readInt();
        // A flag reads true for any nonzero byte, though writeToParcel only ever writes 0 or 1.
        wps = in.readByte() != 0;
        ess = in.readByte() != 0;
        connected = in.readByte() != 0;
        prevConnected = in.readByte() != 0;
        isHidden = in.readByte() != 0;
        connectionType = in.readInt();
        connectionStatus = in.readInt();
        // Each list comes back as an ArrayList of boxed Byte values, and a list written as null
        // reads back as null. The Byte class loader is passed to resolve element types.
        ssid = in.readArrayList(Byte.class.getClassLoader());
        bssid = in.readArrayList(Byte.class.getClassLoader());
        ipv4Addr = in.readArrayList(Byte.class.getClassLoader());
        netmask = in.readArrayList(Byte.class.getClassLoader());
    }

    /**
     * Used by the framework to rebuild instances from a Parcel and to size arrays of them; it
     * delegates to the protected Parcel constructor.
     */
    public static final Creator<ApInfoData> CREATOR = new Creator<ApInfoData>() {
        @Override
        public ApInfoData createFromParcel(Parcel in) {
            return new ApInfoData(in);
        }

        @Override
        public ApInfoData[] newArray(int size) {
            return new ApInfoData[size];
        }
    };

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

    public int getBw() {
        return bw;
    }

    public void setBw(int bw) {
        this.bw = bw;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public int getSecurity() {
        return security;
    }

    public void setSecurity(int security) {
        this.security = security;
    }

    public boolean isWps() {
        return wps;
    }

    public void setWps(boolean wps) {
        this.wps = wps;
    }

    public boolean isEss() {
        return ess;
    }

    public void setEss(boolean ess) {
        this.ess = ess;
    }

    public List<Byte> getIpv4Addr() {
        return ipv4Addr;
    }

    public void setIpv4Addr(List<Byte> ipv4Addr) {
        this.ipv4Addr = ipv4Addr;
    }

    public List<Byte> getNetmask() {
        return netmask;
    }

    public void setNetmask(List<Byte> netmask) {
        this.netmask = netmask;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public boolean isPrevConnected() {
        return prevConnected;
    }

    public void setPrevConnected(boolean prevConnected) {
        this.prevConnected = prevConnected;
    }

    public boolean isHidden() {
        return isHidden;
    }

    public void setHidden(boolean hidden) {
        this.isHidden = hidden;
    }

    public int getConnectionType() {
        return connectionType;
    }

    public void setConnectionType(int mConnectionType) {
        this.connectionType = mConnectionType;
    }

    public int getConnectionStatus() {
        return connectionStatus;
    }

    public void setConnectionStatus(int connectionStatus) {
        this.connectionStatus = connectionStatus;
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the contract the Parcel constructor reads back. Booleans go out as
     * single bytes of 1 or 0, and each list goes through writeList, which records a type tag with
     * every element.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(channel);
        dest.writeInt(bw);
        dest.writeInt(rssi);
        dest.writeInt(security);
        dest.writeByte((byte) (wps ? 1 : 0));
        dest.writeByte((byte) (ess ? 1 : 0));
        dest.writeByte((byte) (connected ? 1 : 0));
        dest.writeByte((byte) (prevConnected ? 1 : 0));
        dest.writeByte((byte) (isHidden ? 1 : 0));
        dest.writeInt(connectionType);
        dest.writeInt(connectionStatus);
        // A null list is written as a null marker and survives the round trip as null, while an
        // empty list comes back empty.
        dest.writeList(ssid);
        dest.writeList(bssid);
        dest.writeList(ipv4Addr);
        dest.writeList(netmask);
    }
}
