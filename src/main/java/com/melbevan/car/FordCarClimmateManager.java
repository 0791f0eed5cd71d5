/*
 * Caches the two kinds of climate status response delivered through a common manager, serves their
 * fields by type code, and builds climate control requests. The constructor creates that manager
 * with id 1006 and registers callback. The callback replaces climate_st_rsp or climate_st2_rsp as
 * each response arrives, and for the second kind it also pushes three values to every registered
 * listener. The getters read whichever response was cached last and return -1 until one exists.
 * onConnect and onDisConnect pass straight through to the common manager, and each request sender
 * names the response id that feeds one of the two caches.
 */
package com.melbevan.car;

import android.content.Context;

import com.ixdevia.libconfig.bean.ClimateInfoData;
import com.dsv.vehicleaccessservice.bean.BaseResponse;
import com.dsv.vehicleaccessservice.bean.Climate.Climate_Ctrl_Req;
import com.dsv.vehicleaccessservice.bean.Climate.Climate_St2_Rsp;
import com.dsv.vehicleaccessservice.bean.Climate.Climate_St_Rsp;
import com.melbevan.base.FordBaseManager;
import com.melbevan.ea.FordCommonManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FordCarClimmateManager {
    private static final String TAG = "FordCarClimmateManager";
    /**
     * Volatile so that the double-checked lock in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile FordCarClimmateManager manager = null;

    private Context context;
    /**
     * Within this class only the callback assigns these two fields. Each arrival replaces the
     * whole object, so readers see either the previous response or the new one, never a mix.
     */
    private Climate_St_Rsp climate_st_rsp = null;
    private Climate_St2_Rsp climate_st2_rsp = null;
    private List<AARChangeListener> mListeners;

    /**
     * These one-element arrays are reused for every notification, so each listener receives the
     * same array objects every time. A listener that keeps a reference will see later responses
     * overwrite the value it kept.
     */
    private int[] intPmCabn_Conc_Actl = new int[1];
    private int[] intFront_Power_Btn_Stt = new int[1];
    private int[] intPmCabn_Conc_Actl1;
    private int[] intPmSnsCabn_D_Stat = new int[1];

    private FordCommonManager fordCommonManager;

    /**
     * Only the application context is stored, so the singleton does not pin an Activity. Once the
     * instance exists, the context passed on later calls is ignored.
     */
    public static FordCarClimmateManager getInstance(final Context context) {
        if (null == manager) {
            synchronized (FordCarClimmateManager.class) {
                if (null == manager) {
                    manager = new FordCarClimmateManager(context.getApplicationContext());
                }
            }
        }
        return manager;
    }

    /**
     * Field initialisers run before this body, so callback is already assigned when it is
     * registered. The listener list exists before any response can reach it.
     */
    public FordCarClimmateManager(Context context) {
        this.context = context;
        mListeners = new CopyOnWriteArrayList<>();
        fordCommonManager = new FordCommonManager(context, 1006);
        fordCommonManager.addIResponseCallbackListener(callback);
    }

    private FordCommonManager.IResponseCallback callback = new FordCommonManager.IResponseCallback() {
        @Override
        public void changed(int commandid, BaseResponse responsemsg) {
            // Command ids other than the two cases below are ignored.
            switch (commandid) {
                case FordCommonManager.COMMANDID_AAR_7356:
                    // This response is only cached; no listener hears of it. It is read back
                    // through getNewAirRefresh.
                    climate_st_rsp = new Climate_St_Rsp(responsemsg);
                    break;
                // Besides caching the response, copies selected fields into the one-element
                // arrays and hands each to the listeners under its getGlobalProperty type.
                case FordCommonManager.COMMANDID_AAR_7357:

                    climate_st2_rsp = new Climate_St2_Rsp(responsemsg);
                    intPmCabn_Conc_Actl[0] = climate_st2_rsp.PmCabn_Conc_Actl;
                    intFront_Power_Btn_Stt[0] = climate_st2_rsp.Front_Power_Btn_Stt;
                    intPmSnsCabn_D_Stat[0] = climate_st2_rsp.PmSnsCabn_D_Stat;
                    // The loop runs on whatever thread delivers the response. If a listener
                    // throws, the remaining listeners and calls for this response are skipped,
                    // although the cache and the arrays are already updated.
                    for (AARChangeListener listener : mListeners) {
                        listener.onChangeEvent(TYPE_PMCABN_CONC_ACTL, intPmCabn_Conc_Actl, null);
                        listener.onChangeEvent(TYPE_PM_MESSAGE_MISSING, intFront_Power_Btn_Stt, null);
                        listener.onChangeEvent(TYPE_PMSNSCABN_D_STAT, intPmSnsCabn_D_Stat, null);
                    }
                    break;
            }
        }
    };

    public void onConnect(FordBaseManager.ConnectionCallback connection) {
        fordCommonManager.connect(connection);
    }

    public void onDisConnect() {
        fordCommonManager.disConnect();
    }

    /**
     * The type codes fall into three ranges: 0 to 3 are read by getGlobalProperty, 16 to 25 (one
     * per PmCabnNNMnte field) by getGlobalProperty1, and 32 to 33 are meant for setGlobalProperty.
     */
    public static final int TYPE_CCM_MESSAGE_MISSING = 0;
    public static final int TYPE_PM_MESSAGE_MISSING = 1;
    public static final int TYPE_PMCABN_CONC_ACTL = 2;
    public static final int TYPE_PMSNSCABN_D_STAT = 3;
    public static final int TYPE_PMCABN02MNTE_CONC_ACTL = 16;
    public static final int TYPE_PMCABN04MNTE_CONC_ACTL = 17;
    public static final int TYPE_PMCABN06MNTE_CONC_ACTL = 18;
    public static final int TYPE_PMCABN08MNTE_CONC_ACTL = 19;
    public static final int TYPE_PMCABN10MNTE_CONC_ACTL = 20;
    public static final int TYPE_PMCABN12MNTE_CONC_ACTL = 21;
    public static final int TYPE_PMCABN14MNTE_CONC_ACTL = 22;
    public static final int TYPE_PMCABN16MNTE_CONC_ACTL = 23;
    public static final int TYPE_PMCABN18MNTE_CONC_ACTL = 24;
    public static final int TYPE_PMCABN20MNTE_CONC_ACTL = 25;
    public static final int TYPE_PMCABN_D_STAT = 32;
    public static final int TYPE_PMCABNLVL_D_STAT = 33;

    /**
     * Returns -1 for any type outside 0 to 3 and for every call made before the first second-kind
     * response. A field that really holds -1 therefore looks the same as "no data".
     */
    public int getGlobalProperty(int type) {
        if (climate_st2_rsp != null) {
            if (type == TYPE_CCM_MESSAGE_MISSING) {
                return climate_st2_rsp.PmCabn_Conc_Actl;
            } else if (type == TYPE_PM_MESSAGE_MISSING) {
                return climate_st2_rsp.Front_Power_Btn_Stt;
            } else if (type == TYPE_PMCABN_CONC_ACTL) {
                return climate_st2_rsp.PmCabn_Conc_Actl;
            } else if (type == TYPE_PMSNSCABN_D_STAT) {
                return climate_st2_rsp.PmSnsCabn_D_Stat;
            }
        }
        return -1;
    }

    /**
     * Uses the same -1 rules as getGlobalProperty but covers the 16 to 25 range. For example, type
     * 19 returns PmCabn08Mnte_Conc_Actl, while type 2 returns -1 here.
     */
    public int getGlobalProperty1(int type) {
        if (climate_st2_rsp == null) {
            return -1;
        }
        if (type == TYPE_PMCABN02MNTE_CONC_ACTL) {
            return climate_st2_rsp.PmCabn02Mnte_Conc_Actl;
        } else if (type == TYPE_PMCABN04MNTE_CONC_ACTL) {
            return climate_st2_rsp.PmCabn04Mnte_Conc_Actl;
        } else if (type == TYPE_PMCABN06MNTE_CONC_ACTL) {
            return climate_st2_rsp.PmCabn06Mnte_Conc_Actl;
        } else if (type == TYPE_PMCABN08MNTE_CONC_ACTL) {
            return climate_st2_rsp.PmCabn08Mnte_Conc_Actl;
        } else if (type == TYPE_PMCABN10MNTE_CONC_ACTL) {
            return climate_st2_rsp.PmCabn10Mnte_Conc_Actl;
        } else if (type == TYPE_PMCABN12MNTE_CONC_ACTL) {
            return climate_st2_rsp.PmCabn12Mnte_Conc_Actl;
        } else if (type == TYPE_PMCABN14MNTE_CONC_ACTL) {
            return climate_st2_rsp.PmCabn14Mnte_Conc_Actl;
        } else if (type == TYPE_PMCABN16MNTE_CONC_ACTL) {
            return climate_st2_rsp.PmCabn16Mnte_Conc_Actl;
        } else if (type == TYPE_PMCABN18MNTE_CONC_ACTL) {
            return climate_st2_rsp.PmCabn18Mnte_Conc_Actl;
        } else if (type == TYPE_PMCABN20MNTE_CONC_ACTL) {
            return climate_st2_rsp.PmCabn20Mnte_Conc_Actl;
        }
        return -1;
    }

    /**
     * Fills the eleven slots after the command id with 0xFF and puts value into one of them: the
     * tenth slot for TYPE_PMCABN_D_STAT, the eleventh for every other type, including 33 and
     * unknown codes. The response id passed is the one the callback caches into climate_st2_rsp.
     */
    public void setGlobalProperty(int type, int value) {

        Climate_Ctrl_Req climate_ctrl_req = new Climate_Ctrl_Req();
        if (type == TYPE_PMCABN_D_STAT) {
            climate_ctrl_req.setClimate_Ctrl_ReqData(FordCommonManager.COMMANDID_AAR_724B, 0XFF, 0XFF, 0XFF, 0XFF,
                    0XFF, 0XFF, 0XFF, 0XFF, 0XFF, value, 0XFF);
        } else {
            climate_ctrl_req.setClimate_Ctrl_ReqData(FordCommonManager.COMMANDID_AAR_724B, 0XFF, 0XFF, 0XFF, 0XFF, 0XFF,
                    0XFF, 0XFF, 0XFF, 0XFF, 0XFF, value);
        }
        fordCommonManager.sendReqWithRsp(climate_ctrl_req, FordCommonManager.COMMANDID_AAR_7357);

    }

    /**
     * Uses the same request shape with 0x23 in the third slot and 0xFF everywhere else. Its
     * response id is the one the callback stores in climate_st_rsp for getNewAirRefresh.
     */
    public void setNewAirRefresh() {
        Climate_Ctrl_Req climate_ctrl_req = new Climate_Ctrl_Req();
        climate_ctrl_req.setClimate_Ctrl_ReqData(FordCommonManager.COMMANDID_AAR_724B, 0XFF, 0XFF, 0X23, 0XFF, 0XFF, 0XFF, 0XFF, 0XFF, 0XFF, 0XFF, 0XFF);
        fordCommonManager.sendReqWithRsp(climate_ctrl_req, FordCommonManager.COMMANDID_AAR_7356);
    }

    /**
     * Reads the latest 29526 response; -1 before one arrives.
     */
    public int getNewAirRefresh() {
        return climate_st_rsp == null ? -1 : climate_st_rsp.AAR_Btn_Stt;
    }

    /**
     * Builds a new ClimateInfoData on every call, so nothing is cached here and the result comes
     * entirely from that object.
     */
    public int getAcConfig() {
        ClimateInfoData climateInfoData = new ClimateInfoData();
        return climateInfoData.getClimate_domain();
    }

    /**
     * mListeners is set in the constructor. It is copied on write, so listeners may change while a
     * response is handed out on a binder thread. The same listener can be added twice, and remove
     * drops only the first occurrence.
     */
    public void addIRemainMileageListenerListener(AARChangeListener listener) {
        if (mListeners != null) {
            mListeners.add(listener);
        }
    }

    public void removeIRemainMileageListenerListener(AARChangeListener listener) {
        if (mListeners != null) {
            mListeners.remove(listener);
        }
    }

    /**
     * Empties the list for all callers, not only the one calling. A dispatch loop already running
     * still finishes over its copy-on-write snapshot.
     */
    public void clearIRemainMileageListenerListeners() {
        if (mListeners != null) {
            mListeners.clear();
        }
    }


    /**
     * Every call in this class passes null for minimumTemperature, and value is always one of the
     * shared one-element arrays.
     */
    public interface AARChangeListener {
        public void onChangeEvent(int commandId, int[] value, float[] minimumTemperature);
    }
}
