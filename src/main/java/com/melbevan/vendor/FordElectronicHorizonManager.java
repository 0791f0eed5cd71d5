/*
 * Sends electronic-horizon map data to the vehicle through a FordCommonManager created with a
 * fixed id. Callers connect and disconnect through onConnect and onDisConnect. Each send method
 * packs the first eight bytes of its input into a request with its own command id and hands the
 * request to sendRequestNoRsp.
 */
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

    /**
     * The constructor is public, so building the class directly skips the singleton and creates a
     * separate FordCommonManager.
     */
    public FordElectronicHorizonManager(Context context) {
        this.mContext = context;

        fordCommonManager = new FordCommonManager(mContext, 1007);
    }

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

    public void sendAdasMapEH1(byte[] bMapData) {
        // eight bytes are read below
        if (bMapData == null || bMapData.length < 8) {
            return;
        }
        ElectronicHorizon1_Req electronicHorizon1_req = new ElectronicHorizon1_Req();
        // Only indexes 0 to 7 are used, so a ten-byte array sends bytes 0 through 7 and ignores
        // bytes 8 and 9; a shorter array is dropped silently by the check above.
        electronicHorizon1_req.SetElectronicHorizon1Data(FordCommonManager.COMMANDID_EH_7262,
                bMapData[0], bMapData[1],
                bMapData[2], bMapData[3],
                bMapData[4], bMapData[5],
                bMapData[6], bMapData[7]);
        fordCommonManager.sendRequestNoRsp(electronicHorizon1_req);


    }


    public void sendAdasMapEH2(byte[] bMapData) {
        // eight bytes are read below
        if (bMapData == null || bMapData.length < 8) {
            return;
        }
        ElectronicHorizon2_Req electronicHorizon2_req = new ElectronicHorizon2_Req();
        // Packs the bytes the same way as sendAdasMapEH1; the two methods differ only in the
        // request class and the command id.
        electronicHorizon2_req.SetElectronicHorizon2Data(FordCommonManager.COMMANDID_EH_7263,
                bMapData[0], bMapData[1],
                bMapData[2], bMapData[3],
                bMapData[4], bMapData[5],
                bMapData[6], bMapData[7]);
        fordCommonManager.sendRequestNoRsp(electronicHorizon2_req);
    }
}
