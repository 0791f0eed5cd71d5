package com.dsv.vehicleaccessservice.bean.Climate;

import com.dsv.vehicleaccessservice.bean.BaseResponse;

/** Replacement of the vehicle access service's client library: the second climate status frame. */
public class Climate_St2_Rsp extends BaseResponse {
    public int PmCabn_Conc_Actl;
    public int Front_Power_Btn_Stt;
    public int PmSnsCabn_D_Stat;
    public int PmCabn02Mnte_Conc_Actl;
    public int PmCabn04Mnte_Conc_Actl;
    public int PmCabn06Mnte_Conc_Actl;
    public int PmCabn08Mnte_Conc_Actl;
    public int PmCabn10Mnte_Conc_Actl;
    public int PmCabn12Mnte_Conc_Actl;
    public int PmCabn14Mnte_Conc_Actl;
    public int PmCabn16Mnte_Conc_Actl;
    public int PmCabn18Mnte_Conc_Actl;
    public int PmCabn20Mnte_Conc_Actl;

    public Climate_St2_Rsp(BaseResponse rsp) {
        super(rsp);
        PmCabn_Conc_Actl = signalAt(rsp, 1);
        Front_Power_Btn_Stt = signalAt(rsp, 2);
        PmSnsCabn_D_Stat = signalAt(rsp, 3);
        PmCabn02Mnte_Conc_Actl = signalAt(rsp, 4);
        PmCabn04Mnte_Conc_Actl = signalAt(rsp, 5);
        PmCabn06Mnte_Conc_Actl = signalAt(rsp, 6);
        PmCabn08Mnte_Conc_Actl = signalAt(rsp, 7);
        PmCabn10Mnte_Conc_Actl = signalAt(rsp, 8);
        PmCabn12Mnte_Conc_Actl = signalAt(rsp, 9);
        PmCabn14Mnte_Conc_Actl = signalAt(rsp, 10);
        PmCabn16Mnte_Conc_Actl = signalAt(rsp, 11);
        PmCabn18Mnte_Conc_Actl = signalAt(rsp, 12);
        PmCabn20Mnte_Conc_Actl = signalAt(rsp, 13);
    }
}
