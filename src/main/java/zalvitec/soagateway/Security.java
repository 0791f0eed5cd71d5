/*
 * Bundles four security parts, wep, wps, wpaPsk and wpaEap, and moves them across a parcel as
 * nested Parcelables in that fixed order.
 */
package zalvitec.soagateway;

import android.os.Parcel;
import android.os.Parcelable;

public class Security implements Parcelable {
    private WepSecurity wep;
    private WpsSecurityData wps;
    private WpaPersonal wpaPsk;
    private WpaEnterprise wpaEap;

    /**
     * Package-private, so only this package can create an empty instance, and its four parts start
     * as null.
     */
    Security() {}

    /**
     * Reads in exactly the order writeToParcel writes, and each read uses the nested type's own
     * class loader so the right CREATOR is found.
     */
    protected Security(Parcel in) {
        wep = in.readParcelable(WepSecurity.class.getClassLoader());
        wps = in.readParcelable(WpsSecurityData.class.getClassLoader());
        wpaPsk = in.readParcelable(WpaPersonal.class.getClassLoader());
        wpaEap = in.readParcelable(WpaEnterprise.class.getClassLoader());
    }

    public static final Creator<Security> CREATOR = new Creator<Security>() {
        @Override
        public Security createFromParcel(Parcel in) {
            return new Security(in);
        }

        @Override
        public Security[] newArray(int size) {
            return new Security[size];
        }
    };

    public WepSecurity getWep() {
        return wep;
    }

    public void setWep(WepSecurity wep) {
        this.wep = wep;
    }

    public WpsSecurityData getWps() {
        return wps;
    }

    public void setWps(WpsSecurityData wps) {
        this.wps = wps;
    }

    public WpaPersonal getWpaPsk() {
        return wpaPsk;
    }

    public void setWpaPsk(WpaPersonal wpaPsk) {
        this.wpaPsk = wpaPsk;
    }

    public WpaEnterprise getWpaEap() {
        return wpaEap;
    }

    public void setWpaEap(WpaEnterprise wpaEap) {
        this.wpaEap = wpaEap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable accepts null and readParcelable then returns null, so any of the four
        // may be unset; flags are passed on to each nested object.
        dest.writeParcelable(wep, flags);
        dest.writeParcelable(wps, flags);
        dest.writeParcelable(wpaPsk, flags);
        dest.writeParcelable(wpaEap, flags);
    }
}
