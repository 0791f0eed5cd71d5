/*
 * Parcelable carrier for provisioning fields: a ProvState, a char array serial, a list of secure
 * bytes, a PayloadType and a one-byte ECUID_CAN. Only the char array and ECUID_CAN are written to
 * the parcel and read back from it.
 */
package zalvitec.soagateway;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SyncProvData implements Parcelable {
    /** ECU Provisioning DID */
    private ProvisioningMsg.ProvState ECU_ProvDID;
    /** 同步FESN号 */
    private char syncFESN[];
    /** ECU合法性安全认证信息 */
    private List<Byte> secureBytes;
    /** 加密算法 */
    private ProvisioningMsg.PayloadType payloadType;
    /** ECU地址 */
    private byte ECUID_CAN;

    public SyncProvData() {
    }


    /**
     * Reads syncFESN and then ECUID_CAN, in the same order writeToParcel writes them. ECU_ProvDID,
     * secureBytes and payloadType stay null in an object built this way.
     */
    protected SyncProvData(Parcel in) {
        syncFESN = in.createCharArray();
        ECUID_CAN = in.readByte();
    }

    public static final Creator<SyncProvData> CREATOR = new Creator<SyncProvData>() {
        @Override
        public SyncProvData createFromParcel(Parcel in) {
            return new SyncProvData(in);
        }

        @Override
        public SyncProvData[] newArray(int size) {
            return new SyncProvData[size];
        }
    };

    public ProvisioningMsg.ProvState getECU_ProvDID() {
        return ECU_ProvDID;
    }

    public void setECU_ProvDID(ProvisioningMsg.ProvState ECU_ProvDID) {
        this.ECU_ProvDID = ECU_ProvDID;
    }

    /**
     * Returns the stored array itself, so any changes the caller makes to it show up in this
     * object.
     */
    public char[] getSyncFESN() {
        return syncFESN;
    }

    public void setSyncFESN(char[] syncFESN) {
        this.syncFESN = syncFESN;
    }

    public List<Byte> getSecureBytes() {
        return secureBytes;
    }

    public void setSecureBytes(List<Byte> secureBytes) {
        this.secureBytes = secureBytes;
    }

    public ProvisioningMsg.PayloadType getPayloadType() {
        return payloadType;
    }

    public void setPayloadType(ProvisioningMsg.PayloadType payloadType) {
        this.payloadType = payloadType;
    }

    public byte getECUID_CAN() {
        return ECUID_CAN;
    }

    public void setECUID_CAN(byte ECUID_CAN) {
        this.ECUID_CAN = ECUID_CAN;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeCharArray accepts null and createCharArray then returns null, so an unset syncFESN
        // survives the round trip.
        dest.writeCharArray(syncFESN);
        dest.writeByte(ECUID_CAN);
    }
}
