/*
 * Parcelable holder of seven optional settings, one per IWirWlanConnect nested type, each stored
 * by reference behind a getter and setter pair. Nothing ties the fields together, so any number of
 * them can be set at once, and the default constructor leaves all seven null.
 */
package zalvitec.soagateway;

import android.os.Parcel;
import android.os.Parcelable;

public class Eap implements Parcelable {
    private IWirWlanConnect.eapPeap peap;

    private IWirWlanConnect.eapTls tls;

    private IWirWlanConnect.eapTtls ttls;

    private IWirWlanConnect.eapSim sim;

    private IWirWlanConnect.eapAka aka;

    private IWirWlanConnect.eapAkaPrime prime;

    private IWirWlanConnect.eapFast fast;

    public Eap() {
    }

    /**
     * Any reads added here must follow the same order as the writes in writeToParcel.
     */
    protected Eap(Parcel in) {
    }

    /**
     * The framework uses it to rebuild instances through the protected Parcel constructor and to
     * allocate arrays.
     */
    public static final Creator<Eap> CREATOR = new Creator<Eap>() {
        @Override
        public Eap createFromParcel(Parcel in) {
            return new Eap(in);
        }

        @Override
        public Eap[] newArray(int size) {
            return new Eap[size];
        }
    };

    public IWirWlanConnect.eapPeap getPeap() {
        return peap;
    }

    public void setPeap(IWirWlanConnect.eapPeap peap) {
        this.peap = peap;
    }

    public IWirWlanConnect.eapTls getTls() {
        return tls;
    }

    public void setTls(IWirWlanConnect.eapTls tls) {
        this.tls = tls;
    }

    public IWirWlanConnect.eapTtls getTtls() {
        return ttls;
    }

    public void setTtls(IWirWlanConnect.eapTtls ttls) {
        this.ttls = ttls;
    }

    public IWirWlanConnect.eapSim getSim() {
        return sim;
    }

    public void setSim(IWirWlanConnect.eapSim sim) {
        this.sim = sim;
    }

    public IWirWlanConnect.eapAka getAka() {
        return aka;
    }

    public void setAka(IWirWlanConnect.eapAka aka) {
        this.aka = aka;
    }

    public IWirWlanConnect.eapAkaPrime getPrime() {
        return prime;
    }

    public void setPrime(IWirWlanConnect.eapAkaPrime prime) {
        this.prime = prime;
    }

    public IWirWlanConnect.eapFast getFast() {
        return fast;
    }

    public void setFast(IWirWlanConnect.eapFast fast) {
        this.fast = fast;
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of writes here defines what the Parcel constructor must read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
