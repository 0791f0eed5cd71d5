/*
 * Flat holder for the vehicle settings decoded from one frame; each setter stores its int
 * unchanged, with no conversion or range check. Every field is 0 until its setter runs, so a 0
 * read cannot tell an unset field from a reported 0. Getters exist only for
 * LightAmbIntsty_No_Actl, LightAmbColor_No_Actl, Mc_VehUnitTempUsrSel_St and
 * Mc_VehUntTrpCoUsrSel_St.
 */
package com.melbevan.vendor.bean;

/**
 * The vehicle settings of a 29521 frame, each field stored as set.
 */
public class VehicleSettings_St {
    private int ChrgCordLck_D_Stat;
    private int AssocConfirm_D_Actl;
    /**
     * LightAmbIntsty_No_Actl and LightAmbColor_No_Actl are independent; setting one leaves the
     * other as it was.
     */
    private int LightAmbIntsty_No_Actl;
    private int LightAmbColor_No_Actl;
    private int Mc_VehUnitTempUsrSel_St;
    private int Mc_VehFormatUsrSel_St;
    private int Bezel_Beeps_Supported;
    private int Bezel_Beep_St;
    private int LangUpdate_Rsp;
    private int Mc_VehLangUsrSel_St;
    private int Mc_LangSel_Rq;
    /**
     * McLangSel2_Rq has no underscore after Mc, unlike Mc_LangSel_Rq, so its setter is
     * setMcLangSel2_Rq.
     */
    private int McLangSel2_Rq;
    private int Mc_VehUntTrpCoUsrSel_St;
    private int BattTracLoThres_D_Stat;
    private int PrplSnd_D_Stat;
    private int LghtAmbDrvMde_B_Stat;
    private int EcoIdl_D_Stat;
    /**
     * The three EngExhMdeHr fields, Enbl, Strt and End, are stored apart; nothing here checks them
     * against one another.
     */
    private int EngExhMdeHrEnbl_D_Stat;
    private int EngExhMdeHrStrt_D_Stat;
    private int EngExhMdeHrEnd_D_Stat;

    /**
     * Accessors keep the field names unchanged, underscores included.
     */
    public void setChrgCordLck_D_Stat(int ChrgCordLck_D_Stat) {
        this.ChrgCordLck_D_Stat = ChrgCordLck_D_Stat;
    }

    public void setAssocConfirm_D_Actl(int AssocConfirm_D_Actl) {
        this.AssocConfirm_D_Actl = AssocConfirm_D_Actl;
    }

    public int getLightAmbIntsty_No_Actl() {
        return LightAmbIntsty_No_Actl;
    }

    public void setLightAmbIntsty_No_Actl(int LightAmbIntsty_No_Actl) {
        this.LightAmbIntsty_No_Actl = LightAmbIntsty_No_Actl;
    }

    public int getLightAmbColor_No_Actl() {
        return LightAmbColor_No_Actl;
    }

    public void setLightAmbColor_No_Actl(int LightAmbColor_No_Actl) {
        this.LightAmbColor_No_Actl = LightAmbColor_No_Actl;
    }

    public int getMc_VehUnitTempUsrSel_St() {
        return Mc_VehUnitTempUsrSel_St;
    }

    public void setMc_VehUnitTempUsrSel_St(int Mc_VehUnitTempUsrSel_St) {
        this.Mc_VehUnitTempUsrSel_St = Mc_VehUnitTempUsrSel_St;
    }

    public void setMc_VehFormatUsrSel_St(int Mc_VehFormatUsrSel_St) {
        this.Mc_VehFormatUsrSel_St = Mc_VehFormatUsrSel_St;
    }

    public void setBezel_Beeps_Supported(int Bezel_Beeps_Supported) {
        this.Bezel_Beeps_Supported = Bezel_Beeps_Supported;
    }

    public void setBezel_Beep_St(int Bezel_Beep_St) {
        this.Bezel_Beep_St = Bezel_Beep_St;
    }

    public void setLangUpdate_Rsp(int LangUpdate_Rsp) {
        this.LangUpdate_Rsp = LangUpdate_Rsp;
    }

    public void setMc_VehLangUsrSel_St(int Mc_VehLangUsrSel_St) {
        this.Mc_VehLangUsrSel_St = Mc_VehLangUsrSel_St;
    }

    public void setMc_LangSel_Rq(int Mc_LangSel_Rq) {
        this.Mc_LangSel_Rq = Mc_LangSel_Rq;
    }

    public void setMcLangSel2_Rq(int McLangSel2_Rq) {
        this.McLangSel2_Rq = McLangSel2_Rq;
    }

    public int getMc_VehUntTrpCoUsrSel_St() {
        return Mc_VehUntTrpCoUsrSel_St;
    }

    public void setMc_VehUntTrpCoUsrSel_St(int Mc_VehUntTrpCoUsrSel_St) {
        this.Mc_VehUntTrpCoUsrSel_St = Mc_VehUntTrpCoUsrSel_St;
    }

    public void setBattTracLoThres_D_Stat(int BattTracLoThres_D_Stat) {
        this.BattTracLoThres_D_Stat = BattTracLoThres_D_Stat;
    }

    public void setPrplSnd_D_Stat(int PrplSnd_D_Stat) {
        this.PrplSnd_D_Stat = PrplSnd_D_Stat;
    }

    public void setLghtAmbDrvMde_B_Stat(int LghtAmbDrvMde_B_Stat) {
        this.LghtAmbDrvMde_B_Stat = LghtAmbDrvMde_B_Stat;
    }

    public void setEcoIdl_D_Stat(int EcoIdl_D_Stat) {
        this.EcoIdl_D_Stat = EcoIdl_D_Stat;
    }

    public void setEngExhMdeHrEnbl_D_Stat(int EngExhMdeHrEnbl_D_Stat) {
        this.EngExhMdeHrEnbl_D_Stat = EngExhMdeHrEnbl_D_Stat;
    }

    public void setEngExhMdeHrStrt_D_Stat(int EngExhMdeHrStrt_D_Stat) {
        this.EngExhMdeHrStrt_D_Stat = EngExhMdeHrStrt_D_Stat;
    }

    public void setEngExhMdeHrEnd_D_Stat(int EngExhMdeHrEnd_D_Stat) {
        this.EngExhMdeHrEnd_D_Stat = EngExhMdeHrEnd_D_Stat;
    }
}
