/*
 * Carries the two ECG diagnostic ints across a Parcel; a new instance holds 0 for both until they
 * are set.
 */
package zalvitec.soagateway;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder for ECG diagnostic values, the sibling of TcuBezelDiagnosticData: the
 * provisioning status (an ordinal of BezelDiagnosticsMsg.EcgProvisioningStatus) and the error code
 * (an ordinal of BezelDiagnosticsMsg.ErrCode), both written in this order.
 */
public class EcgBezelDiagnosticData implements Parcelable {
    /** Ecg Provisioning状态 */
    private int ecgProvisioningStatus;
    /** 错误码 */
    private int errcode;

    public EcgBezelDiagnosticData() {
    }

    /**
     * Reads the ints in the order writeToParcel writes them; swapping either side would swap the
     * two values without any error.
     */
    protected EcgBezelDiagnosticData(Parcel in) {
        ecgProvisioningStatus = in.readInt();
        errcode = in.readInt();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel, and it also
     * sizes typed arrays of them.
     */
    public static final Creator<EcgBezelDiagnosticData> CREATOR = new Creator<EcgBezelDiagnosticData>() {
        @Override
        public EcgBezelDiagnosticData createFromParcel(Parcel in) {
            return new EcgBezelDiagnosticData(in);
        }

        @Override
        public EcgBezelDiagnosticData[] newArray(int size) {
            return new EcgBezelDiagnosticData[size];
        }
    };

    public int getEcgProvisioningStatus() {
        return ecgProvisioningStatus;
    }

    public void setEcgProvisioningStatus(int ecgProvisioningStatus) {
        this.ecgProvisioningStatus = ecgProvisioningStatus;
    }

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ecgProvisioningStatus);
        dest.writeInt(errcode);
    }
}
