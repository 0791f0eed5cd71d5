/*
 * Flat holder for the enhanced memory fields decoded from one frame; each setter stores its int
 * unchanged and each getter returns it, with no conversion or range check. Every field is 0 until
 * its setter runs, so a 0 read cannot tell an unset field from a reported 0. The fields fall into
 * groups: button and store status, profile number and key association, four key slots, four phone
 * slots, and the remaining position, count, lever and connection fields.
 */
package com.melbevan.vendor.bean;

/**
 * The enhanced memory status of a 29550 frame, each field stored as set.
 */
public class EnhancedMemoryRsp {
    private int EmButtn_D_Stat;
    private int PersStore_D_Actl;
    private int EmPrflNo_D_Stat;
    private int EmPrflKeyAssoc_D_Stat;
    /**
     * Slots 1 to 4 each have a key status field and, below, a matching phone status field; the
     * number in the name is the slot, so Pers2Key_D_Stat pairs with Pers2Phone_D_Stat.
     */
    private int Pers1Key_D_Stat;
    private int Pers2Key_D_Stat;
    private int Pers3Key_D_Stat;
    private int Pers4Key_D_Stat;
    private int Pers1Phone_D_Stat;
    private int Pers2Phone_D_Stat;
    private int Pers3Phone_D_Stat;
    private int Pers4Phone_D_Stat;
    /**
     * PersNo_D_Actl and PersNoPos_D_Actl are separate fields, each set on its own; neither is
     * derived from the other.
     */
    private int PersNo_D_Actl;
    private int RecallEvent_No_Cnt;
    private int PersNoPos_D_Actl;
    private int GearLvrPos_D_Actl;
    private int PaakCnnct_D_Stat;

    /**
     * Getters and setters use the field names unchanged, underscores included, so a field's name
     * is the key for finding its accessors.
     */
    public int getEmButtn_D_Stat() {
        return EmButtn_D_Stat;
    }

    public void setEmButtn_D_Stat(int EmButtn_D_Stat) {
        this.EmButtn_D_Stat = EmButtn_D_Stat;
    }

    public int getPersStore_D_Actl() {
        return PersStore_D_Actl;
    }

    public void setPersStore_D_Actl(int PersStore_D_Actl) {
        this.PersStore_D_Actl = PersStore_D_Actl;
    }

    public int getEmPrflNo_D_Stat() {
        return EmPrflNo_D_Stat;
    }

    public void setEmPrflNo_D_Stat(int EmPrflNo_D_Stat) {
        this.EmPrflNo_D_Stat = EmPrflNo_D_Stat;
    }

    public int getEmPrflKeyAssoc_D_Stat() {
        return EmPrflKeyAssoc_D_Stat;
    }

    public void setEmPrflKeyAssoc_D_Stat(int EmPrflKeyAssoc_D_Stat) {
        this.EmPrflKeyAssoc_D_Stat = EmPrflKeyAssoc_D_Stat;
    }

    public int getPers1Key_D_Stat() {
        return Pers1Key_D_Stat;
    }

    public void setPers1Key_D_Stat(int Pers1Key_D_Stat) {
        this.Pers1Key_D_Stat = Pers1Key_D_Stat;
    }

    public int getPers2Key_D_Stat() {
        return Pers2Key_D_Stat;
    }

    public void setPers2Key_D_Stat(int Pers2Key_D_Stat) {
        this.Pers2Key_D_Stat = Pers2Key_D_Stat;
    }

    public int getPers3Key_D_Stat() {
        return Pers3Key_D_Stat;
    }

    public void setPers3Key_D_Stat(int Pers3Key_D_Stat) {
        this.Pers3Key_D_Stat = Pers3Key_D_Stat;
    }

    public int getPers4Key_D_Stat() {
        return Pers4Key_D_Stat;
    }

    public void setPers4Key_D_Stat(int Pers4Key_D_Stat) {
        this.Pers4Key_D_Stat = Pers4Key_D_Stat;
    }

    public int getPers1Phone_D_Stat() {
        return Pers1Phone_D_Stat;
    }

    public void setPers1Phone_D_Stat(int Pers1Phone_D_Stat) {
        this.Pers1Phone_D_Stat = Pers1Phone_D_Stat;
    }

    public int getPers2Phone_D_Stat() {
        return Pers2Phone_D_Stat;
    }

    public void setPers2Phone_D_Stat(int Pers2Phone_D_Stat) {
        this.Pers2Phone_D_Stat = Pers2Phone_D_Stat;
    }

    public int getPers3Phone_D_Stat() {
        return Pers3Phone_D_Stat;
    }

    public void setPers3Phone_D_Stat(int Pers3Phone_D_Stat) {
        this.Pers3Phone_D_Stat = Pers3Phone_D_Stat;
    }

    public int getPers4Phone_D_Stat() {
        return Pers4Phone_D_Stat;
    }

    public void setPers4Phone_D_Stat(int Pers4Phone_D_Stat) {
        this.Pers4Phone_D_Stat = Pers4Phone_D_Stat;
    }

    public int getPersNo_D_Actl() {
        return PersNo_D_Actl;
    }

    public void setPersNo_D_Actl(int PersNo_D_Actl) {
        this.PersNo_D_Actl = PersNo_D_Actl;
    }

    public void setRecallEvent_No_Cnt(int RecallEvent_No_Cnt) {
        this.RecallEvent_No_Cnt = RecallEvent_No_Cnt;
    }

    public void setPersNoPos_D_Actl(int PersNoPos_D_Actl) {
        this.PersNoPos_D_Actl = PersNoPos_D_Actl;
    }

    public void setGearLvrPos_D_Actl(int GearLvrPos_D_Actl) {
        this.GearLvrPos_D_Actl = GearLvrPos_D_Actl;
    }

    public int getPaakCnnct_D_Stat() {
        return PaakCnnct_D_Stat;
    }

    public void setPaakCnnct_D_Stat(int PaakCnnct_D_Stat) {
        this.PaakCnnct_D_Stat = PaakCnnct_D_Stat;
    }
}
