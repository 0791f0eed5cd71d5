/*
 * Parcelable form of the sync provisioning record using only ints and byte arrays, with no enum or
 * List fields. All five fields cross the parcel in one fixed order: ECU_ProvDID, syncFESN,
 * secureBytes, payloadType, ECUID_CAN. This lets it carry the whole record, where SyncProvData
 * carries only part of it.
 */
package zalvitec.soagateway;

import android.os.Parcel;
import android.os.Parcelable;

public class SyncProvDataBean implements Parcelable {
    /** ECU Provisioning DID */
    private int ECU_ProvDID;
    /** 同步FESN号 */
    private byte[] syncFESN;
    /** ECU合法性安全认证信息 */
    private byte[] secureBytes;
    /** 加密算法 */
    private int payloadType;
    /** ECU地址 */
    private int ECUID_CAN;

    public SyncProvDataBean() {
    }


    /**
     * The read order here must match writeToParcel exactly. A null array written there comes back
     * as null from createByteArray, and an empty array comes back as an empty array.
     */
    protected SyncProvDataBean(Parcel in) {
        ECU_ProvDID = in.readInt();
        syncFESN = in.createByteArray();
        secureBytes = in.createByteArray();
        payloadType = in.readInt();
        ECUID_CAN = in.readInt();
    }

    public static final Creator<SyncProvDataBean> CREATOR = new Creator<SyncProvDataBean>() {
        @Override
        public SyncProvDataBean createFromParcel(Parcel in) {
            return new SyncProvDataBean(in);
        }

        @Override
        public SyncProvDataBean[] newArray(int size) {
            return new SyncProvDataBean[size];
        }
    };

    public int getECU_ProvDID() {
        return ECU_ProvDID;
    }

    public void setECU_ProvDID(int ECU_ProvDID) {
        this.ECU_ProvDID = ECU_ProvDID;
    }

    /**
     * The getters and setters share the array reference rather than copying it.
     */
    public byte[] getSyncFESN() {
        return syncFESN;
    }

    public void setSyncFESN(byte[] syncFESN) {
        this.syncFESN = syncFESN;
    }

    public byte[] getSecureBytes() {
        return secureBytes;
    }

    public void setSecureBytes(byte[] secureBytes) {
        this.secureBytes = secureBytes;
    }

    public int getPayloadType() {
        return payloadType;
    }

    public void setPayloadType(int payloadType) {
        this.payloadType = payloadType;
    }

    public int getECUID_CAN() {
        return ECUID_CAN;
    }

    public void setECUID_CAN(int ECUID_CAN) {
        this.ECUID_CAN = ECUID_CAN;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // An int that was never set is written as 0, since Java starts fields at 0 and this class
        // sets no other default.
        dest.writeInt(ECU_ProvDID);
        dest.writeByteArray(syncFESN);
        dest.writeByteArray(secureBytes);
        dest.writeInt(payloadType);
        dest.writeInt(ECUID_CAN);
    }
}
