package com.melbevan.vendor;

import android.content.Context;

import com.dsv.vehicleaccessservice.bean.ElectronicHorizon.ElectronicHorizon1_Req;
import com.dsv.vehicleaccessservice.bean.ElectronicHorizon.ElectronicHorizon2_Req;
import com.melbevan.base.FordBaseManager;
import com.melbevan.ea.FordCommonManager;

/**
 * 电子地平,与地图的data
 */
public class FordElectronicHorizonManager {

    private static final String TAG = "FordElectronicHorizonManager";
    private static volatile FordElectronicHorizonManager manager = null;

    private FordCommonManager fordCommonManager;

    private Context mContext;

    public FordElectronicHorizonManager(Context context) {
        this.mContext = context;

        // 1007 is the same value as FordHardKeyManager.APP_ID_NAVIGATION.
        fordCommonManager = new FordCommonManager(mContext, 1007);
    }

    /**
     * Only the first caller's context is used; later contexts are ignored.
     */
    public static FordElectronicHorizonManager getInstance(Context context) {
        if (null == manager) {
            synchronized (FordElectronicHorizonManager.class) {
                if (null == manager) {
                    manager = new FordElectronicHorizonManager(context.getApplicationContext());
                }
            }
        }
        return manager;
    }

    public void onConnect(FordBaseManager.ConnectionCallback connection){
        fordCommonManager.connect(connection);
    }

    public void onDisConnect(){
        fordCommonManager.disConnect();
    }

    /**
     * Fills an ElectronicHorizon1 request from the first eight bytes; extra bytes are ignored.
     * Null or shorter arrays are dropped without error.
     */
    public void sendAdasMapEH1(byte[] bMapDate) {
        // eight bytes are read below
        if (bMapDate == null || bMapDate.length < 8) {
            return;
        }
        ElectronicHorizon1_Req electronicHorizon1_rsp = new ElectronicHorizon1_Req();
        electronicHorizon1_rsp.SetElectronicHorizon1Data(FordCommonManager.COMMANDID_EH_7262,
                bMapDate[0], bMapDate[1],
                bMapDate[2], bMapDate[3],
                bMapDate[4], bMapDate[5],
                bMapDate[6], bMapDate[7]);
        fordCommonManager.sendRequestNoRsp(electronicHorizon1_rsp);


    }


    /**
     * Same layout as sendAdasMapEH1, but for ElectronicHorizon2, with 29283 in place of 29282.
     */
    public void sendAdasMapEH2(byte[] bMapDate) {
        // eight bytes are read below
        if (bMapDate == null || bMapDate.length < 8) {
            return;
        }
        ElectronicHorizon2_Req electronicHorizon2_Rsp = new ElectronicHorizon2_Req();
        electronicHorizon2_Rsp.SetElectronicHorizon2Data(FordCommonManager.COMMANDID_EH_7263,
                bMapDate[0], bMapDate[1],
                bMapDate[2], bMapDate[3],
                bMapDate[4], bMapDate[5],
                bMapDate[6], bMapDate[7]);
        fordCommonManager.sendRequestNoRsp(electronicHorizon2_Rsp);
    }
}
