/*
 * Plain data holder with no logic beyond field access, built either empty by the no-argument
 * constructor or from a parcel through CREATOR. writeString accepts null, so a partly filled
 * object can still be parcelled and comes back with the same nulls. Because the ints are read only
 * after all the Strings, a mismatch in the number of Strings between writer and reader shifts the
 * ints too, not just the text.
 */
package zalvitec.soagateway;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder for TCU diagnostic values: the twelve String fields cross the parcel, then
 * tcuProvisioningStatus, tcuServingCellIInfoRat and errcode.
 */
public class TcuBezelDiagnosticData implements Parcelable {
    /** Tcu Provisioning状态 */
    private int tcuProvisioningStatus;
    /** Serving Cell Info Rat */
    private int tcuServingCellIInfoRat;
    /** Serving Cell Info Nas状态 */
    private String tcuServingCellIInfoNasStatus;
    /** vMcu系统版本号 */
    private String tcuVmcuSoftwareNumber;
    /** Modem系统版本号 */
    private String tcuModemSoftwareNumber;
    /** Tcu硬件版本号 */
    private String tcuHardwarePartNumber;
    /** Tcu Esn */
    private String tcuEsn;
    /** Tcu Iccid */
    private String tcuIccId;
    /** Tcu Imeisv */
    private String tcuImeiSv;
    /** Tcu PDP State Cc Apn */
    private String tcuPdpStateCcApn;
    /** Tcu PDP State Whs Apn */
    private String tcuPdpStateWhsApn;
    /** Tcu Additional Info */
    private String tcuAdditionalInfo;
    /** Tcu Configuration Status */
    private String tcuConfigurationStatus;
    /** Tcu View Dtcs */
    private String tcuViewDtcs;
    /** 错误码 */
    private int errcode;

    /**
     * Every field keeps its Java default here: null for the Strings and 0 for
     * tcuProvisioningStatus, tcuServingCellIInfoRat and errcode. A sender that never sets errcode
     * therefore sends 0.
     */
    public TcuBezelDiagnosticData() {
    }


    /**
     * Reads the twelve strings and then the three ints in exactly the order writeToParcel writes
     * them. A reordering of the strings raises no error and instead silently moves values into the
     * wrong fields. A null string comes back as null.
     */
    protected TcuBezelDiagnosticData(Parcel in) {
        // The first read is tcuServingCellIInfoNasStatus, which is the first String written, not
        // the first declared field; declaration order plays no part in the parcel layout.
        tcuServingCellIInfoNasStatus = in.readString();
        tcuVmcuSoftwareNumber = in.readString();
        tcuModemSoftwareNumber = in.readString();
        tcuHardwarePartNumber = in.readString();
        tcuEsn = in.readString();
        tcuIccId = in.readString();
        tcuImeiSv = in.readString();
        tcuPdpStateCcApn = in.readString();
        tcuPdpStateWhsApn = in.readString();
        tcuAdditionalInfo = in.readString();
        tcuConfigurationStatus = in.readString();
        tcuViewDtcs = in.readString();
        tcuProvisioningStatus = in.readInt();
        tcuServingCellIInfoRat = in.readInt();
        errcode = in.readInt();
    }

    /**
     * Android looks up this public static field named CREATOR by reflection when unparceling, so
     * its name and modifiers must stay as they are.
     */
    public static final Creator<TcuBezelDiagnosticData> CREATOR = new Creator<TcuBezelDiagnosticData>() {
        @Override
        public TcuBezelDiagnosticData createFromParcel(Parcel in) {
            return new TcuBezelDiagnosticData(in);
        }

        @Override
        public TcuBezelDiagnosticData[] newArray(int size) {
            // Returns an array of nulls of the requested size, used when a typed array of this
            // class is read from a parcel.
            return new TcuBezelDiagnosticData[size];
        }
    };

    /**
     * The accessors store and return values as given, with no validation or range check, so any
     * int or null String passes through to the parcel.
     */
    public int getTcuProvisioningStatus() {
        return tcuProvisioningStatus;
    }

    public void setTcuProvisioningStatus(int tcuProvisioningStatus) {
        this.tcuProvisioningStatus = tcuProvisioningStatus;
    }

    public int getTcuServingCellIInfoRat() {
        return tcuServingCellIInfoRat;
    }

    public void setTcuServingCellIInfoRat(int tcuServingCellIInfoRat) {
        this.tcuServingCellIInfoRat = tcuServingCellIInfoRat;
    }

    public String getTcuServingCellIInfoNasStatus() {
        return tcuServingCellIInfoNasStatus;
    }

    public void setTcuServingCellIInfoNasStatus(String tcuServingCellIInfoNasStatus) {
        this.tcuServingCellIInfoNasStatus = tcuServingCellIInfoNasStatus;
    }

    public String getTcuVmcuSoftwareNumber() {
        return tcuVmcuSoftwareNumber;
    }

    public void setTcuVmcuSoftwareNumber(String tcuVmcuSoftwareNumber) {
        this.tcuVmcuSoftwareNumber = tcuVmcuSoftwareNumber;
    }

    public String getTcuModemSoftwareNumber() {
        return tcuModemSoftwareNumber;
    }

    public void setTcuModemSoftwareNumber(String tcuModemSoftwareNumber) {
        this.tcuModemSoftwareNumber = tcuModemSoftwareNumber;
    }

    public String getTcuHardwarePartNumber() {
        return tcuHardwarePartNumber;
    }

    public void setTcuHardwarePartNumber(String tcuHardwarePartNumber) {
        this.tcuHardwarePartNumber = tcuHardwarePartNumber;
    }

    public String getTcuEsn() {
        return tcuEsn;
    }

    public void setTcuEsn(String tcuEsn) {
        this.tcuEsn = tcuEsn;
    }

    public String getTcuIccId() {
        return tcuIccId;
    }

    public void setTcuIccId(String tcuIccId) {
        this.tcuIccId = tcuIccId;
    }

    public String getTcuImeiSv() {
        return tcuImeiSv;
    }

    public void setTcuImeiSv(String tcuImeiSv) {
        this.tcuImeiSv = tcuImeiSv;
    }

    public String getTcuPdpStateCcApn() {
        return tcuPdpStateCcApn;
    }

    public void setTcuPdpStateCcApn(String tcuPdpStateCcApn) {
        this.tcuPdpStateCcApn = tcuPdpStateCcApn;
    }

    public String getTcuPdpStateWhsApn() {
        return tcuPdpStateWhsApn;
    }

    public void setTcuPdpStateWhsApn(String tcuPdpStateWhsApn) {
        this.tcuPdpStateWhsApn = tcuPdpStateWhsApn;
    }

    public String getTcuAdditionalInfo() {
        return tcuAdditionalInfo;
    }

    public void setTcuAdditionalInfo(String tcuAdditionalInfo) {
        this.tcuAdditionalInfo = tcuAdditionalInfo;
    }

    public String getTcuConfigurationStatus() {
        return tcuConfigurationStatus;
    }

    public void setTcuConfigurationStatus(String tcuConfigurationStatus) {
        this.tcuConfigurationStatus = tcuConfigurationStatus;
    }

    public String getTcuViewDtcs() {
        return tcuViewDtcs;
    }

    public void setTcuViewDtcs(String tcuViewDtcs) {
        this.tcuViewDtcs = tcuViewDtcs;
    }

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is ignored, so the same bytes are written whether the object is a return value or
        // an argument. Adding a field means adding a write here and a read at the matching
        // position in the parcel constructor.
        dest.writeString(tcuServingCellIInfoNasStatus);
        dest.writeString(tcuVmcuSoftwareNumber);
        dest.writeString(tcuModemSoftwareNumber);
        dest.writeString(tcuHardwarePartNumber);
        dest.writeString(tcuEsn);
        dest.writeString(tcuIccId);
        dest.writeString(tcuImeiSv);
        dest.writeString(tcuPdpStateCcApn);
        dest.writeString(tcuPdpStateWhsApn);
        dest.writeString(tcuAdditionalInfo);
        dest.writeString(tcuConfigurationStatus);
        dest.writeString(tcuViewDtcs);
        // The three ints follow the last String, matching the reads that begin at
        // tcuProvisioningStatus in the parcel constructor.
        dest.writeInt(tcuProvisioningStatus);
        dest.writeInt(tcuServingCellIInfoRat);
        dest.writeInt(errcode);
    }
}
