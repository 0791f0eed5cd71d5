/*
 * Flat holder for the charge start time decoded from one frame, plus the id of the frame it came
 * from; each setter stores its int unchanged and each getter returns it. Fields are 0 until set.
 */
package com.melbevan.vendor.bean;

/**
 * The charge start time of a 0x7370 frame, each field stored as set.
 */
public class EvPlugCharge_ChargeStartTime_Rsp {
    /**
     * CAN_ID holds whatever frame id the caller sets; nothing here checks it against any
     * particular frame.
     */
    private int CAN_ID;
    private int ActChrgStrMnth_No_Actl;
    private int ActChrgStrtDay_No_Actl;
    private int ActChrgStrtHr_No_Actl;
    private int ActChrgStrtMin_No_Actl;
    /**
     * The two Yr fields, ActChrgStrtYr_No2_Actl and ActChrgStrtYr_No_Actl, are stored apart and
     * never combined here, so a caller needing a single value from them must combine them itself.
     */
    private int ActChrgStrtYr_No2_Actl;
    private int ActChrgStrtYr_No_Actl;

    public int getCAN_ID() {
        return CAN_ID;
    }

    public void setCAN_ID(int CAN_ID) {
        this.CAN_ID = CAN_ID;
    }

    public int getActChrgStrMnth_No_Actl() {
        return ActChrgStrMnth_No_Actl;
    }

    public void setActChrgStrMnth_No_Actl(int ActChrgStrMnth_No_Actl) {
        this.ActChrgStrMnth_No_Actl = ActChrgStrMnth_No_Actl;
    }

    public int getActChrgStrtDay_No_Actl() {
        return ActChrgStrtDay_No_Actl;
    }

    public void setActChrgStrtDay_No_Actl(int ActChrgStrtDay_No_Actl) {
        this.ActChrgStrtDay_No_Actl = ActChrgStrtDay_No_Actl;
    }

    public int getActChrgStrtHr_No_Actl() {
        return ActChrgStrtHr_No_Actl;
    }

    public void setActChrgStrtHr_No_Actl(int ActChrgStrtHr_No_Actl) {
        this.ActChrgStrtHr_No_Actl = ActChrgStrtHr_No_Actl;
    }

    public int getActChrgStrtMin_No_Actl() {
        return ActChrgStrtMin_No_Actl;
    }

    public void setActChrgStrtMin_No_Actl(int ActChrgStrtMin_No_Actl) {
        this.ActChrgStrtMin_No_Actl = ActChrgStrtMin_No_Actl;
    }

    public int getActChrgStrtYr_No2_Actl() {
        return ActChrgStrtYr_No2_Actl;
    }

    public void setActChrgStrtYr_No2_Actl(int ActChrgStrtYr_No2_Actl) {
        this.ActChrgStrtYr_No2_Actl = ActChrgStrtYr_No2_Actl;
    }

    public int getActChrgStrtYr_No_Actl() {
        return ActChrgStrtYr_No_Actl;
    }

    public void setActChrgStrtYr_No_Actl(int ActChrgStrtYr_No_Actl) {
        this.ActChrgStrtYr_No_Actl = ActChrgStrtYr_No_Actl;
    }
}
