/*
 * Flat holder for the charge end time decoded from one frame, plus the id of the frame it came
 * from; each setter stores its int unchanged and each getter returns it. Fields are 0 until set.
 */
package com.melbevan.vendor.bean;

/**
 * The charge end time of a 0x7371 frame, each field stored as set.
 */
public class EvPlugCharge_ChargeEndTime_Rsp {
    /**
     * CAN_ID holds whatever frame id the caller sets; nothing here checks it against any
     * particular frame.
     */
    private int CAN_ID;
    private int ActChrgEndDay_No_Actl;
    private int ActChrgEndHr_No_Actl;
    private int ActChrgEndMin_No_Actl;
    private int ActChrgEndMnth_No_Actl;
    /**
     * The two Yr fields, ActChrgEndYr_No2_Actl and ActChrgEndYr_No_Actl, are stored apart and
     * never combined here, so a caller needing a single value from them must combine them itself.
     */
    private int ActChrgEndYr_No2_Actl;
    private int ActChrgEndYr_No_Actl;

    public int getCAN_ID() {
        return CAN_ID;
    }

    public void setCAN_ID(int CAN_ID) {
        this.CAN_ID = CAN_ID;
    }

    public int getActChrgEndDay_No_Actl() {
        return ActChrgEndDay_No_Actl;
    }

    public void setActChrgEndDay_No_Actl(int ActChrgEndDay_No_Actl) {
        this.ActChrgEndDay_No_Actl = ActChrgEndDay_No_Actl;
    }

    public int getActChrgEndHr_No_Actl() {
        return ActChrgEndHr_No_Actl;
    }

    public void setActChrgEndHr_No_Actl(int ActChrgEndHr_No_Actl) {
        this.ActChrgEndHr_No_Actl = ActChrgEndHr_No_Actl;
    }

    public int getActChrgEndMin_No_Actl() {
        return ActChrgEndMin_No_Actl;
    }

    public void setActChrgEndMin_No_Actl(int ActChrgEndMin_No_Actl) {
        this.ActChrgEndMin_No_Actl = ActChrgEndMin_No_Actl;
    }

    public int getActChrgEndMnth_No_Actl() {
        return ActChrgEndMnth_No_Actl;
    }

    public void setActChrgEndMnth_No_Actl(int ActChrgEndMnth_No_Actl) {
        this.ActChrgEndMnth_No_Actl = ActChrgEndMnth_No_Actl;
    }

    public int getActChrgEndYr_No2_Actl() {
        return ActChrgEndYr_No2_Actl;
    }

    public void setActChrgEndYr_No2_Actl(int ActChrgEndYr_No2_Actl) {
        this.ActChrgEndYr_No2_Actl = ActChrgEndYr_No2_Actl;
    }

    public int getActChrgEndYr_No_Actl() {
        return ActChrgEndYr_No_Actl;
    }

    public void setActChrgEndYr_No_Actl(int ActChrgEndYr_No_Actl) {
        this.ActChrgEndYr_No_Actl = ActChrgEndYr_No_Actl;
    }
}
