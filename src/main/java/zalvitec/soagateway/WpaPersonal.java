/*
 * Holds WPA personal settings behind plain accessors: the pairwise and group ciphers, and the
 * password as a list of boxed bytes. It implements Parcelable, and CREATOR builds instances
 * through the Parcel constructor. Here writeToParcel writes nothing and that constructor reads
 * nothing, so the two stay in step and an object built by CREATOR has null fields.
 */
package zalvitec.soagateway;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WpaPersonal implements Parcelable{
    private IWirWlanConnect.PairwiseCipher pairwiseCipher;
    private IWirWlanConnect.GroupCipher groupCipher;
    /**
     * The password is stored and returned by reference. setPassword keeps the caller's list, so
     * later changes to that list show through getPassword.
     */
    private List<Byte> password;

    public WpaPersonal() {
    }

    public List<Byte> getPassword() {
        return password;
    }

    public void setPassword(List<Byte> password) {
        this.password = password;
    }


    public IWirWlanConnect.PairwiseCipher getPairwiseCipher() {
        return pairwiseCipher;
    }

    public void setPairwiseCipher(IWirWlanConnect.PairwiseCipher pairwiseCipher) {
        this.pairwiseCipher = pairwiseCipher;
    }

    public IWirWlanConnect.GroupCipher getGroupCipher() {
        return groupCipher;
    }

    public void setGroupCipher(IWirWlanConnect.GroupCipher groupCipher) {
        this.groupCipher = groupCipher;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    protected WpaPersonal(Parcel in) {
    }

    public static final Creator<WpaPersonal> CREATOR = new Creator<WpaPersonal>() {
        @Override
        public WpaPersonal createFromParcel(Parcel in) {
            return new WpaPersonal(in);
        }

        @Override
        public WpaPersonal[] newArray(int size) {
            return new WpaPersonal[size];
        }
    };
}
