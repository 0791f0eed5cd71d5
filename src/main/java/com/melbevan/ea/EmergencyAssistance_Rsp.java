/*
 * Copies the raw payload of a vehicle service response and spreads its bytes into one int field
 * per signal, which the rest of the code can read by name. The constructor first makes a private
 * copy of the bytes, sized by the source's response_len, and then reads indexes 1 through 39 in
 * field order through signalAt. A byte the copy does not reach reads as 0 rather than failing, so
 * a short or empty payload still yields a fully built object. toString prints every signal field
 * and neither the raw bytes nor the length.
 */
package com.melbevan.ea;

import com.dsv.vehicleaccessservice.bean.BaseResponse;

public class EmergencyAssistance_Rsp extends BaseResponse {
	/**
	 * Each signal field is written only by the constructor and holds one signed byte, so its value
	 * lies in -128..127; a raw 0xFF reads as -1.
	 */
	public int RstrnImpactEvntStatus;
	public int DrStatDrv_B_Actl;
	public int IgnKeyType_D_Actl;
	public int MyKey_e911Override_St;

	public int VedsEvntType_D_Ltchd;
	public int VedsEvntRoll_D_Ltchd;
	public int VedsMultiEvnt_D_Ltchd;
	public int VedsMaxDeltaV_D_Ltchd;

	public int VedsDrvBag_D_Ltchd;
	public int VedsPasBag_D_Ltchd;
	public int VedsDrvSideBag_D_Ltchd;
	public int VedsPasSideBag_D_Ltchd;
	public int VedsDrvCrtnBag_D_Ltchd;
	public int VedsPasCrtnBag_D_Ltchd;
	public int VedsDrvBelt_D_Ltchd;
	public int VedsPasBelt_D_Ltchd;
	public int VedsDrvKneeBag_D_Ltchd;
	public int VedsPasKneeBag_D_Ltchd;
	public int VedsRw1PasChld_D_Ltchd;

	public int eCallNotification;
	public int VedsRw3pRib_D_Ltchd;
	public int VedsRw3dRib_D_Ltchd;
	public int VedsRw1mBckl_D_Ltchd;
	public int VedsRw3pBckl_D_Ltchd;
	public int VedsRw3dBckl_D_Ltchd;
	public int VedsRw3mBckl_D_Ltchd;
	public int VedsRw2mBckl_D_Ltchd;
	public int VedsRw2pBckl_D_Ltchd;
	public int VedsRw2dBckl_D_Ltchd;
	public int VedsRw1DrvBckl_D_Ltchd;
	public int VedsRw1PasBckl_D_Ltchd;

	/**
	 * The fields ending in 2 come from their own bytes (32 and 33), not from the bytes behind
	 * their unsuffixed namesakes (19 and 18).
	 */
	public int VedsRw1PasChld_D_Ltchd2;
	public int VedsPasKneeBag_D_Ltchd2;
	public int VedsRw1mBelt_D_Ltchd;
	public int VedsRw2pRib_D_Ltchd;
	public int VedsRw2dRib_D_Ltchd;
	public int RstrnImpactEvntStatus2;
	public int BpedDrvAppl_D_Actl;
	public int BpedDrvAppl_D_Actl_UB;

	@Override
	public String toString() {
		// Signals print in declaration order, which matches the byte order read in the
		// constructor.
		return "EmergencyAssistance_Rsp{" +
			"RstrnImpactEvntStatus=" + RstrnImpactEvntStatus +
			", DrStatDrv_B_Actl=" + DrStatDrv_B_Actl +
			", IgnKeyType_D_Actl=" + IgnKeyType_D_Actl +
			", MyKey_e911Override_St=" + MyKey_e911Override_St +
			", VedsEvntType_D_Ltchd=" + VedsEvntType_D_Ltchd +
			", VedsEvntRoll_D_Ltchd=" + VedsEvntRoll_D_Ltchd +
			", VedsMultiEvnt_D_Ltchd=" + VedsMultiEvnt_D_Ltchd +
			", VedsMaxDeltaV_D_Ltchd=" + VedsMaxDeltaV_D_Ltchd +
			", VedsDrvBag_D_Ltchd=" + VedsDrvBag_D_Ltchd +
			", VedsPasBag_D_Ltchd=" + VedsPasBag_D_Ltchd +
			", VedsDrvSideBag_D_Ltchd=" + VedsDrvSideBag_D_Ltchd +
			", VedsPasSideBag_D_Ltchd=" + VedsPasSideBag_D_Ltchd +
			", VedsDrvCrtnBag_D_Ltchd=" + VedsDrvCrtnBag_D_Ltchd +
			", VedsPasCrtnBag_D_Ltchd=" + VedsPasCrtnBag_D_Ltchd +
			", VedsDrvBelt_D_Ltchd=" + VedsDrvBelt_D_Ltchd +
			", VedsPasBelt_D_Ltchd=" + VedsPasBelt_D_Ltchd +
			", VedsDrvKneeBag_D_Ltchd=" + VedsDrvKneeBag_D_Ltchd +
			", VedsPasKneeBag_D_Ltchd=" + VedsPasKneeBag_D_Ltchd +
			", VedsRw1PasChld_D_Ltchd=" + VedsRw1PasChld_D_Ltchd +
			", eCallNotification=" + eCallNotification +
			", VedsRw3pRib_D_Ltchd=" + VedsRw3pRib_D_Ltchd +
			", VedsRw3dRib_D_Ltchd=" + VedsRw3dRib_D_Ltchd +
			", VedsRw1mBckl_D_Ltchd=" + VedsRw1mBckl_D_Ltchd +
			", VedsRw3pBckl_D_Ltchd=" + VedsRw3pBckl_D_Ltchd +
			", VedsRw3dBckl_D_Ltchd=" + VedsRw3dBckl_D_Ltchd +
			", VedsRw3mBckl_D_Ltchd=" + VedsRw3mBckl_D_Ltchd +
			", VedsRw2mBckl_D_Ltchd=" + VedsRw2mBckl_D_Ltchd +
			", VedsRw2pBckl_D_Ltchd=" + VedsRw2pBckl_D_Ltchd +
			", VedsRw2dBckl_D_Ltchd=" + VedsRw2dBckl_D_Ltchd +
			", VedsRw1DrvBckl_D_Ltchd=" + VedsRw1DrvBckl_D_Ltchd +
			", VedsRw1PasBckl_D_Ltchd=" + VedsRw1PasBckl_D_Ltchd +
			", VedsRw1PasChld_D_Ltchd2=" + VedsRw1PasChld_D_Ltchd2 +
			", VedsPasKneeBag_D_Ltchd2=" + VedsPasKneeBag_D_Ltchd2 +
			", VedsRw1mBelt_D_Ltchd=" + VedsRw1mBelt_D_Ltchd +
			", VedsRw2pRib_D_Ltchd=" + VedsRw2pRib_D_Ltchd +
			", VedsRw2dRib_D_Ltchd=" + VedsRw2dRib_D_Ltchd +
			", RstrnImpactEvntStatus2=" + RstrnImpactEvntStatus2 +
			", BpedDrvAppl_D_Actl=" + BpedDrvAppl_D_Actl +
			", BpedDrvAppl_D_Actl_UB=" + BpedDrvAppl_D_Actl_UB +
			'}';
	}

	/**
	 * The copy is sized by response_len, not by the source array. For example, response_len 10
	 * with a 40-byte source keeps bytes 0..9, so signals at index 10 and above read 0.
	 */
	public EmergencyAssistance_Rsp(BaseResponse rsp) {
		this.response_len = rsp.response_len;
		// A negative response_len gives an empty array instead of throwing, and every signal then
		// reads 0.
		this.response = new byte[Math.max(this.response_len, 0)];
		// A null source array copies nothing. A source shorter than response_len leaves the tail
		// of the copy at zero.
		int available = rsp.response == null ? 0 : Math.min(this.response.length, rsp.response.length);
		for (int i = 0; i < available; i++) {
			this.response[i] = rsp.response[i];
		}

		// Each signal occupies one byte, starting after the header byte at index 0
		this.RstrnImpactEvntStatus = signalAt(1);
		this.DrStatDrv_B_Actl = signalAt(2);
		this.IgnKeyType_D_Actl = signalAt(3);
		this.MyKey_e911Override_St = signalAt(4);

		this.VedsEvntType_D_Ltchd = signalAt(5);
		this.VedsEvntRoll_D_Ltchd = signalAt(6);
		this.VedsMultiEvnt_D_Ltchd = signalAt(7);
		this.VedsMaxDeltaV_D_Ltchd = signalAt(8);

		this.VedsDrvBag_D_Ltchd = signalAt(9);
		this.VedsPasBag_D_Ltchd = signalAt(10);
		this.VedsDrvSideBag_D_Ltchd = signalAt(11);
		this.VedsPasSideBag_D_Ltchd = signalAt(12);
		this.VedsDrvCrtnBag_D_Ltchd = signalAt(13);
		this.VedsPasCrtnBag_D_Ltchd = signalAt(14);
		this.VedsDrvBelt_D_Ltchd = signalAt(15);
		this.VedsPasBelt_D_Ltchd = signalAt(16);
		this.VedsDrvKneeBag_D_Ltchd = signalAt(17);
		this.VedsPasKneeBag_D_Ltchd = signalAt(18);
		this.VedsRw1PasChld_D_Ltchd = signalAt(19);

		this.eCallNotification = signalAt(20);
		this.VedsRw3pRib_D_Ltchd = signalAt(21);
		this.VedsRw3dRib_D_Ltchd = signalAt(22);
		this.VedsRw1mBckl_D_Ltchd = signalAt(23);
		this.VedsRw3pBckl_D_Ltchd = signalAt(24);
		this.VedsRw3dBckl_D_Ltchd = signalAt(25);
		this.VedsRw3mBckl_D_Ltchd = signalAt(26);
		this.VedsRw2mBckl_D_Ltchd = signalAt(27);
		this.VedsRw2pBckl_D_Ltchd = signalAt(28);
		this.VedsRw2dBckl_D_Ltchd = signalAt(29);
		this.VedsRw1DrvBckl_D_Ltchd = signalAt(30);
		this.VedsRw1PasBckl_D_Ltchd = signalAt(31);

		this.VedsRw1PasChld_D_Ltchd2 = signalAt(32);
		this.VedsPasKneeBag_D_Ltchd2 = signalAt(33);
		this.VedsRw1mBelt_D_Ltchd = signalAt(34);
		this.VedsRw2pRib_D_Ltchd = signalAt(35);
		this.VedsRw2dRib_D_Ltchd = signalAt(36);
		// Index 39 is the last byte read, so a payload needs at least 40 bytes to fill every
		// field.
		this.RstrnImpactEvntStatus2 = signalAt(37);
		this.BpedDrvAppl_D_Actl = signalAt(38);
		this.BpedDrvAppl_D_Actl_UB = signalAt(39);
	}

	/**
	 * Only the upper bound is checked, because every caller passes a fixed positive index. The
	 * byte widens to int with its sign kept.
	 */
	private int signalAt(int index) {
		return index < response.length ? response[index] : 0;
	}
}
