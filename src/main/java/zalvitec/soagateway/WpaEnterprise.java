package zalvitec.soagateway;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Enterprise WPA settings: pairwise and group cipher, EAP method type and the EAP credentials.
 */
public class WpaEnterprise implements Parcelable{
    private IWirWlanConnect.PairwiseCipher  pairCipher;
    private IWirWlanConnect.GroupCipher groupCipher;
    private IWirWlanConnect.EapType type;
    private Eap eap;

    public WpaEnterprise() {
    }

    public IWirWlanConnect.PairwiseCipher getPairCipher() {
        return pairCipher;
    }

    public void setPairCipher(IWirWlanConnect.PairwiseCipher pairCipher) {
        this.pairCipher = pairCipher;
    }

    public IWirWlanConnect.GroupCipher getGroupCipher() {
        return groupCipher;
    }

    public void setGroupCipher(IWirWlanConnect.GroupCipher groupCipher) {
        this.groupCipher = groupCipher;
    }

    public IWirWlanConnect.EapType getType() {
        return type;
    }

    public void setType(IWirWlanConnect.EapType type) {
        this.type = type;
    }

    public Eap getEap() {
        return eap;
    }

    public void setEap(Eap eap) {
        this.eap = eap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ciphers and the EAP method type, then eap. A new field needs a write here and a read
        // at the same position in the Parcel constructor.
        dest.writeSerializable(pairCipher);
        dest.writeSerializable(groupCipher);
        dest.writeSerializable(type);
        dest.writeParcelable(eap, flags);
    }

    protected WpaEnterprise(Parcel in) {
        // A null field is read back as null. Uses Eap's class loader so its CREATOR can be found.
        pairCipher = (IWirWlanConnect.PairwiseCipher) in.readSerializable();
        groupCipher = (IWirWlanConnect.GroupCipher) in.readSerializable();
        type = (IWirWlanConnect.EapType) in.readSerializable();
        eap = in.readParcelable(Eap.class.getClassLoader());
    }

    public static final Creator<WpaEnterprise> CREATOR = new Creator<WpaEnterprise>() {
        @Override
        public WpaEnterprise createFromParcel(Parcel in) {
            return new WpaEnterprise(in);
        }

        @Override
        public WpaEnterprise[] newArray(int size) {
            return new WpaEnterprise[size];
        }
    };
}
