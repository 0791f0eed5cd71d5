/*
 * Flat snapshot of charging and display status values, each kept in its own field behind one
 * getter and one setter; nothing is computed, validated or linked between fields. Most values are
 * signed bytes, so codes above 127 read back negative, a few are ints, and two int fields come
 * back as float. The meanings of codes live only in the field comments, and callers must interpret
 * the raw values themselves.
 */
package com.melbevan.vendor;

public class EvPlugCharge_St {
    private byte ChrgToPcWkndSav_D_Stat; //0-No Digit , 1 –  target soc Sav for weekend , 2-Error
    private byte ChrgToPcWkdySav_D_Stat; //0-No Digit , 1 –  target soc Sav for weekday, 2-Error
    private byte ChrgProgIdSaved_D_Stat; //0 - for charge now , 1 -   Charge Programme 1 2-Charge Programme 2 3-Charge Programme 3
    private int ChrgPrflWkdy_No_Actl;
    private int ChrgPrflWknd_No_Actl;
    private byte ChrgNowEnbl_B_Saved; //1-charge now saved
    private byte ChrgLocIdUnsAck_B_Stat; //0-Unsaved Location, 1- Unknown Location
    private byte ChrgLocIdCurnt_D_Sav; //0-Current Saved Location 1, 1-Current Saved Location 2
    /**
     * Because this is a signed byte, a value with bit 7 set reads back negative: 0x80 returns
     * -128. Mask with & 0xFF before testing bits or comparing against unsigned codes.
     */
    private byte ChrgGoTElement_D_Stat; //Default / 0x00 = Not Active  Bit 00-07: Har, Min, Precond, All , Next
    private byte ChrgGoTHr_T_Stat; //1 = 1 Hour
    private byte ChrgGoTMnte_D_Stat; //1 = Minute 1
    private byte ChrgGoTPrcond_D_Stat; //1 = Precondition Requested, 2 = Precondition Not Requested
    private byte ChrgGoTAllOn_B_Stat;
    private byte ChrgGoTNext_D_Stat; //1 = Yes, 2 = No
    /**
     * Holds the code, not a duration: the getter returns the stored step number unchanged, so a
     * caller wanting hours must map it.
     */
    private byte ChargeNowDuration_St; //1 = 1 hour, 2 = 1.5 hours, 3 = 2 Hours, 4 = 2.5 Hours, 5 = 3 Hours, 6 = 3.5 Hours, 7 = 4 Hours
    private byte TelematicsSrvc_D_St; //2 = Service Canceled , 3 = Not Active
    private byte OfbChrgPrflUpdate_B_Rq; //1- charge Profiles updated via Owner First Being
    /**
     * Stored as the raw step count, and no method here multiplies it, so a stored 5 is returned as
     * 5 rather than as a time.
     */
    private byte EstmChrgTimeHP_St; //1-9 Byte39/40 value * 0.2 Hours (1 Byte resolution, +/- 0.2 Hours)
    private byte EstmChrgTimeLP_St; //1-9 Byte39/40 value * 0.2 Hours (1 Byte resolution, +/- 0.2 Hours)
    /**
     * Kept as an int, unlike the byte-sized NxtUsgSocEst_Pc_Dsply and CurntTrgtSoc_Pc_Dsply, so it
     * can hold values those fields cannot, such as 200.
     */
    private int BattTracSoc_Pc_Dsply;
    private byte PlgActvArb_B_Dsply; //0- InActive, 1- Active
    private byte ChrgLocSaved_B_Dsply; //1- Charge Location 1 saved, 2 - Charge Location 2 saved, 3-Charge Location Unsaved
    private byte ChrgGoTElement_B_Dsply; //0- inactive, 3 – Set Next Charge Time Active
    private byte HybMdeStat_D_Dsply; //0 – In Progress, 1 – EV Charge Mode, 3 – Less than 5min, more than 3min  2 – HV vlt > Plug Vlt
    /**
     * With 00 as the init code, the zero every new instance starts with cannot be told apart from
     * an init status that was actually received.
     */
    private byte ChrgStat_D2_Dsply; //00 const, 0000 0000 – Init / Not ready to charge
    private byte NtfctnConflict1_D_Rq; //0- NtfctnConflict1_D_Rq inactive, 1- NtfctnConflict1_D_Rq active
    private byte NxtUsgSocEst_Pc_Dsply; //Default =0
    private byte BattTracLoSoc_D_Dsply;
    /**
     * Int with no unit conversion in this class; the getter returns exactly what was set.
     */
    private int VehElRnge_L2_Dsply;
    private byte CurntTrgtSoc_Pc_Dsply; //User WRITE-SoC or Minimum SoC
    /**
     * Both estimate fields start at 0, the same value a real zero-time estimate would carry, until
     * a setter is called.
     */
    private int FstChrgCmplt_T_Est;  //Estimated time remaining before the First-time start-up Charge is achieved.
    private int FstChrgBulk_T_Est;  //Estimated time remaining before the First-time start-up Charge is at a Bulk Level.

    public int getFstChrgCmplt_T_Est() {
        return FstChrgCmplt_T_Est;
    }

    public void setFstChrgCmplt_T_Est(int fstChrgCmplt_T_Est) {
        FstChrgCmplt_T_Est = fstChrgCmplt_T_Est;
    }

    public int getFstChrgBulk_T_Est() {
        return FstChrgBulk_T_Est;
    }

    public void setFstChrgBulk_T_Est(int fstChrgBulk_T_Est) {
        FstChrgBulk_T_Est = fstChrgBulk_T_Est;
    }

    public byte getBattTracLoSoc_D_Dsply() {
        return BattTracLoSoc_D_Dsply;
    }

    public void setBattTracLoSoc_D_Dsply(byte battTracLoSoc_D_Dsply) {
        BattTracLoSoc_D_Dsply = battTracLoSoc_D_Dsply;
    }

    public int getVehElRnge_L2_Dsply() {
        return VehElRnge_L2_Dsply;
    }

    public void setVehElRnge_L2_Dsply(int vehElRnge_L2_Dsply) {
        VehElRnge_L2_Dsply = vehElRnge_L2_Dsply;
    }

    public byte getCurntTrgtSoc_Pc_Dsply() {
        return CurntTrgtSoc_Pc_Dsply;
    }

    public void setCurntTrgtSoc_Pc_Dsply(byte curntTrgtSoc_Pc_Dsply) {
        CurntTrgtSoc_Pc_Dsply = curntTrgtSoc_Pc_Dsply;
    }


    public byte getChrgToPcWkndSav_D_Stat() {
        return ChrgToPcWkndSav_D_Stat;
    }

    /**
     * Accepts any byte, including codes outside the 0 to 2 set listed at the field; nothing here
     * rejects them.
     */
    public void setChrgToPcWkndSav_D_Stat(byte chrgToPcWkndSav_D_Stat) {
        ChrgToPcWkndSav_D_Stat = chrgToPcWkndSav_D_Stat;
    }

    public byte getChrgToPcWkdySav_D_Stat() {
        return ChrgToPcWkdySav_D_Stat;
    }

    public void setChrgToPcWkdySav_D_Stat(byte chrgToPcWkdySav_D_Stat) {
        ChrgToPcWkdySav_D_Stat = chrgToPcWkdySav_D_Stat;
    }

    public byte getChrgProgIdSaved_D_Stat() {
        return ChrgProgIdSaved_D_Stat;
    }

    public void setChrgProgIdSaved_D_Stat(byte chrgProgIdSaved_D_Stat) {
        ChrgProgIdSaved_D_Stat = chrgProgIdSaved_D_Stat;
    }

    /**
     * Returns the int field widened to float, so the value is always whole: a stored 2 reads as
     * 2.0. The matching setter takes an int.
     */
    public float getChrgPrflWkdy_No_Actl() {
        return ChrgPrflWkdy_No_Actl;
    }

    public void setChrgPrflWkdy_No_Actl(int chrgPrflWkdy_No_Actl) {
        ChrgPrflWkdy_No_Actl = chrgPrflWkdy_No_Actl;
    }

    /**
     * Mirrors the weekday getter: an int is stored and a float returned, with no scaling.
     */
    public float getChrgPrflWknd_No_Actl() {
        return ChrgPrflWknd_No_Actl;
    }

    public void setChrgPrflWknd_No_Actl(int chrgPrflWknd_No_Actl) {
        ChrgPrflWknd_No_Actl = chrgPrflWknd_No_Actl;
    }

    public byte getChrgNowEnbl_B_Saved() {
        return ChrgNowEnbl_B_Saved;
    }

    public void setChrgNowEnbl_B_Saved(byte chrgNowEnbl_B_Saved) {
        ChrgNowEnbl_B_Saved = chrgNowEnbl_B_Saved;
    }

    public byte getChrgLocIdUnsAck_B_Stat() {
        return ChrgLocIdUnsAck_B_Stat;
    }

    public void setChrgLocIdUnsAck_B_Stat(byte chrgLocIdUnsAck_B_Stat) {
        ChrgLocIdUnsAck_B_Stat = chrgLocIdUnsAck_B_Stat;
    }

    public byte getChrgLocIdCurnt_D_Sav() {
        return ChrgLocIdCurnt_D_Sav;
    }

    public void setChrgLocIdCurnt_D_Sav(byte chrgLocIdCurnt_D_Sav) {
        ChrgLocIdCurnt_D_Sav = chrgLocIdCurnt_D_Sav;
    }

    /**
     * Returns the raw bit-field byte; the caller must extract individual flags with masks.
     */
    public byte getChrgGoTElement_D_Stat() {
        return ChrgGoTElement_D_Stat;
    }

    public void setChrgGoTElement_D_Stat(byte chrgGoTElement_D_Stat) {
        ChrgGoTElement_D_Stat = chrgGoTElement_D_Stat;
    }

    /**
     * ChrgGoTHr and ChrgGoTMnte are separate bytes, and the caller must combine them into a time.
     */
    public byte getChrgGoTHr_T_Stat() {
        return ChrgGoTHr_T_Stat;
    }

    public void setChrgGoTHr_T_Stat(byte chrgGoTHr_T_Stat) {
        ChrgGoTHr_T_Stat = chrgGoTHr_T_Stat;
    }

    public byte getChrgGoTMnte_D_Stat() {
        return ChrgGoTMnte_D_Stat;
    }

    public void setChrgGoTMnte_D_Stat(byte chrgGoTMnte_D_Stat) {
        ChrgGoTMnte_D_Stat = chrgGoTMnte_D_Stat;
    }

    public byte getChrgGoTPrcond_D_Stat() {
        return ChrgGoTPrcond_D_Stat;
    }

    public void setChrgGoTPrcond_D_Stat(byte chrgGoTPrcond_D_Stat) {
        ChrgGoTPrcond_D_Stat = chrgGoTPrcond_D_Stat;
    }

    public byte getChrgGoTAllOn_B_Stat() {
        return ChrgGoTAllOn_B_Stat;
    }

    public void setChrgGoTAllOn_B_Stat(byte chrgGoTAllOn_B_Stat) {
        ChrgGoTAllOn_B_Stat = chrgGoTAllOn_B_Stat;
    }

    public byte getChrgGoTNext_D_Stat() {
        return ChrgGoTNext_D_Stat;
    }

    public void setChrgGoTNext_D_Stat(byte chrgGoTNext_D_Stat) {
        ChrgGoTNext_D_Stat = chrgGoTNext_D_Stat;
    }

    public byte getChargeNowDuration_St() {
        return ChargeNowDuration_St;
    }

    public void setChargeNowDuration_St(byte chargeNowDuration_St) {
        ChargeNowDuration_St = chargeNowDuration_St;
    }

    public byte getTelematicsSrvc_D_St() {
        return TelematicsSrvc_D_St;
    }

    public void setTelematicsSrvc_D_St(byte telematicsSrvc_D_St) {
        TelematicsSrvc_D_St = telematicsSrvc_D_St;
    }

    public byte getOfbChrgPrflUpdate_B_Rq() {
        return OfbChrgPrflUpdate_B_Rq;
    }

    /**
     * Like every setter here, this overwrites the field and fires no event or callback, so readers
     * see the change only on their next getter call.
     */
    public void setOfbChrgPrflUpdate_B_Rq(byte ofbChrgPrflUpdate_B_Rq) {
        OfbChrgPrflUpdate_B_Rq = ofbChrgPrflUpdate_B_Rq;
    }

    public byte getEstmChrgTimeHP_St() {
        return EstmChrgTimeHP_St;
    }

    public void setEstmChrgTimeHP_St(byte estmChrgTimeHP_St) {
        EstmChrgTimeHP_St = estmChrgTimeHP_St;
    }

    public byte getEstmChrgTimeLP_St() {
        return EstmChrgTimeLP_St;
    }

    public void setEstmChrgTimeLP_St(byte estmChrgTimeLP_St) {
        EstmChrgTimeLP_St = estmChrgTimeLP_St;
    }

    public int getBattTracSoc_Pc_Dsply() {
        return BattTracSoc_Pc_Dsply;
    }

    public void setBattTracSoc_Pc_Dsply(int battTracSoc_Pc_Dsply) {
        BattTracSoc_Pc_Dsply = battTracSoc_Pc_Dsply;
    }

    public byte getPlgActvArb_B_Dsply() {
        return PlgActvArb_B_Dsply;
    }

    public void setPlgActvArb_B_Dsply(byte plgActvArb_B_Dsply) {
        PlgActvArb_B_Dsply = plgActvArb_B_Dsply;
    }

    public byte getChrgLocSaved_B_Dsply() {
        return ChrgLocSaved_B_Dsply;
    }

    public void setChrgLocSaved_B_Dsply(byte chrgLocSaved_B_Dsply) {
        ChrgLocSaved_B_Dsply = chrgLocSaved_B_Dsply;
    }

    public byte getChrgGoTElement_B_Dsply() {
        return ChrgGoTElement_B_Dsply;
    }

    public void setChrgGoTElement_B_Dsply(byte chrgGoTElement_B_Dsply) {
        ChrgGoTElement_B_Dsply = chrgGoTElement_B_Dsply;
    }

    /**
     * Returned exactly as stored; since 0 means In Progress per the field comment, an instance
     * that was never set reads as In Progress.
     */
    public byte getHybMdeStat_D_Dsply() {
        return HybMdeStat_D_Dsply;
    }

    public void setHybMdeStat_D_Dsply(byte hybMdeStat_D_Dsply) {
        HybMdeStat_D_Dsply = hybMdeStat_D_Dsply;
    }

    public byte getChrgStat_D2_Dsply() {
        return ChrgStat_D2_Dsply;
    }

    public void setChrgStat_D2_Dsply(byte chrgStat_D2_Dsply) {
        ChrgStat_D2_Dsply = chrgStat_D2_Dsply;
    }

    public byte getNtfctnConflict1_D_Rq() {
        return NtfctnConflict1_D_Rq;
    }

    public void setNtfctnConflict1_D_Rq(byte ntfctnConflict1_D_Rq) {
        NtfctnConflict1_D_Rq = ntfctnConflict1_D_Rq;
    }

    /**
     * The documented default of 0 matches the value a new instance already holds, since no
     * constructor sets it.
     */
    public byte getNxtUsgSocEst_Pc_Dsply() {
        return NxtUsgSocEst_Pc_Dsply;
    }

    public void setNxtUsgSocEst_Pc_Dsply(byte nxtUsgSocEst_Pc_Dsply) {
        NxtUsgSocEst_Pc_Dsply = nxtUsgSocEst_Pc_Dsply;
    }
}
