/*
 * Collects a vehicle's emergency-assistance data, its ignition state and its power mode behind one
 * lazily created instance. The constructor starts the car-service connection and registers
 * mResponseCallback with a FordCommonManager. Each COMMANDID_EA_735D response is parsed into
 * assistance_rsp and handed to every IRspCallback. Once the car service connects, ignition sensor
 * events go to the same listeners tagged EVENT_TYPE_IGNITION. The crash getters read only the last
 * cached response and report -1 until one arrives, while power-mode calls pass straight to
 * IxdeviaCommonManager.
 */
package com.melbevan.ea;

import android.car.Car;
import android.car.CarNotConnectedException;
import android.car.hardware.CarSensorEvent;
import android.car.hardware.CarSensorManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.ixdevia.libdatabus.IxdeviaCommonManager;
import com.dsv.vehicleaccessservice.bean.BaseResponse;
import com.melbevan.base.FordBaseManager;

import zalvitec.adapter.app.databus.ISvDataBusDispatcher;
import zalvitec.adapter.app.databus.SvDataBusManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Combines three sources behind one singleton: emergency-assistance responses from
 * FordCommonManager, ignition state from the car sensor service, and power state from
 * IxdeviaCommonManager. Responses and ignition events are both passed to the same IRspCallback list.
 */
public class FordEmergencyManager extends FordBaseManager {
    private static final String TAG = "FordEmergencyManager";
    private FordCommonManager fordCommonManager;
    private Context context;
    /**
     * Null until the first emergency-assistance response arrives. Each response replaces the
     * object as a whole, so every getter below checks for null and falls back to -1.
     */
    private EmergencyAssistance_Rsp assistance_rsp = null;

    // 点火 Type define
    public static final int EVENT_TYPE_IGNITION = 0;

    /**
     * 当前sensorType
     */
    private int sensorType = -1;
    private SvDataBusManager mSvDataBusManager;
    private IxdeviaCommonManager powerStateManager;
    private Car mCar; // sensor
    private CarSensorManager mCarSensorManager;
    /**
     * Written with the int values of every sensor event before its type is checked, so it holds
     * the latest event of any type, not only ignition.
     */
    private int[] intValue;

    /**
     * Volatile so that the unlocked first check in getInstance cannot see a reference to a
     * half-built object.
     */
    private static volatile FordEmergencyManager manager = null;

    /**
     * 服务的获取manager
     */
    private void getCarManagers() {
        Log.d(TAG, "getCarManagers()");
        // Any failure leaves mCarSensorManager null, and the code that uses it checks for null
        // first.
        try {
            mCarSensorManager = (CarSensorManager) mCar.getCarManager(Car.SENSOR_SERVICE);
        } catch (CarNotConnectedException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 服务连接状态接口
     */
    ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Set before the sensor lookup, so the flag reads connected even when the sensor
            // manager cannot be obtained.
            sIsCarServiceConnected = true;
            Log.d(TAG, "onServiceConnected: 22222");
            try {
                getCarManagers();
                // must register listener; there is none to register with when the sensor
                // service could not be had, and getIgnition_Status then stays -1.
                if (mCarSensorManager != null) {
                    mCarSensorManager.registerListener(sensorChangedListener,
                            CarSensorManager.SENSOR_TYPE_IGNITION_STATE, CarSensorManager.SENSOR_RATE_NORMAL);
                }

            } catch (CarNotConnectedException e) {
                e.printStackTrace();
            }
            Log.d(TAG, "onServiceConnected: registerRet");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            sIsCarServiceConnected = false;
            // The sensor manager may never have been obtained, so unregistering is guarded to
            // avoid a null dereference.
            if (sensorChangedListener != null && mCarSensorManager != null) {
                mCarSensorManager.unregisterListener(sensorChangedListener);
            }
        }
    };

    /**
     * 传感器监听
     */
    CarSensorManager.OnSensorChangedListener sensorChangedListener = new CarSensorManager.OnSensorChangedListener() {
        @Override
        public void onSensorChanged(CarSensorEvent carSensorEvent) {
            // Both arrays are passed on as the event's own references, not copies.
            float[] floatValues = carSensorEvent.floatValues;
            intValue = carSensorEvent.intValues;
            switch (carSensorEvent.sensorType){
                case CarSensorManager.SENSOR_TYPE_IGNITION_STATE:{
                    sensorType = CarSensorManager.SENSOR_TYPE_IGNITION_STATE;
                    // Iterates a snapshot of the copy-on-write list, so a listener that removes
                    // itself here does not disturb the loop.
                    for (IRspCallback listener : mListeners){
                        listener.onSensorChange(EVENT_TYPE_IGNITION, intValue, floatValues);
                    }
                }
                break;
                default:
                    break;
            }
        }
    };


    /**
     * The listener list is created before anything that could call back into it. The sensor
     * listener is registered later, in onServiceConnected, and not here.
     */
    public FordEmergencyManager(Context context) {
        super(context);
        this.context = context;
        mListeners = new CopyOnWriteArrayList<>();
        mSvDataBusManager = SvDataBusManager.get(mContext);
        powerStateManager = new IxdeviaCommonManager(mSvDataBusManager);
        mCar = Car.createCar(mContext, serviceConnection);
        // When createCar returns null, no connection is attempted, the sensor manager stays null
        // and getIgnition_Status keeps returning -1.
        if (mCar != null){
            Log.d(TAG,"next connect......");
            mCar.connect();
        }else {
            Log.d(TAG, "can't create car");
        }
        fordCommonManager = new FordCommonManager(context, 1003);
        // From this point every response from fordCommonManager reaches mResponseCallback, which
        // fills assistance_rsp.
        fordCommonManager.addIResponseCallbackListener(mResponseCallback);
    }

    public static FordEmergencyManager getInstance(Context context) {
        if (null == manager) {
            synchronized (FordEmergencyManager.class) {
                if (null == manager){
                    // Stores the application context so that the long-lived instance holds no
                    // reference to whichever caller's context was passed in first.
                    manager = new FordEmergencyManager(context.getApplicationContext());
                }
            }
        }
        return manager;
    }

    @Override
    public void connect(ConnectionCallback connection) {
        // The same callback is given to both the base connection and fordCommonManager, so it may
        // be told about each of them.
        super.connect(connection);
        fordCommonManager.connect(connection);
    }

    @Override
    public void disConnect() {
        super.disConnect();
        // mCar is null when createCar failed in the constructor.
        if (mCar != null) {
            mCar.disconnect();
        }
        fordCommonManager.disConnect();
    }

    public int getCrashCan(){
        // Reports -1 both before any response and when the restraint status field itself carries
        // -1, so callers cannot tell these cases apart.
        return assistance_rsp == null ? -1 : assistance_rsp.RstrnImpactEvntStatus;
    }

    public int getIgnKeyType_D_Actl(){
        return assistance_rsp == null ? -1 : assistance_rsp.IgnKeyType_D_Actl;
    }

    public int getMyKey_e911Override_St(){
        return assistance_rsp == null ? -1 : assistance_rsp.MyKey_e911Override_St;
    }

    public int getDrStatDrv_B_Actl(){
        return assistance_rsp == null ? -1 : assistance_rsp.DrStatDrv_B_Actl;
    }

    /**
     * Queries the sensor manager for its latest ignition event instead of using the cached
     * intValue. It returns the event's first int, or -1 when the manager is missing, no event or
     * int array exists, or the car is disconnected.
     */
    public int getIgnition_Status(){
        int ignition_state = -1;
        if (mCarSensorManager != null)
        try {
            CarSensorEvent sensorEvent = mCarSensorManager.getLatestSensorEvent(CarSensorManager.SENSOR_TYPE_IGNITION_STATE);
            if (sensorEvent != null)
            if (sensorEvent.intValues != null)
                ignition_state = sensorEvent.intValues[0];

        } catch (CarNotConnectedException e) {
            e.printStackTrace();
        }
        return ignition_state;
    }

    // 获取电源模式
    public static final String POWER_STATE = "power state";
    public static final int GET_POWER_STATE_ERROR = -1;
    public static final int STATE_NORMAL_EXT_PLAY = 103;
    public static final int STATE_NORMAL_PHONE = 104;
    public static final int STATE_NORMAL_WORK = 105;
    public static final int STATE_ABNORMAL = 106;
    public static final int STATE_OTA = 108;
    public static final int STATE_STANDBY = 110;
    public static final int STATE_SLEEP = 111;
    public static final int STATE_TRANSPORT = 112;
    public static final int STATE_FACTORY = 113;

    /**
     * Returns exactly what powerStateManager reports; nothing is cached here.
     */
    public int getPOWER_MODE() {
        return powerStateManager.getPowerState();
    }

    /**
     * Listener registration is passed straight to the data-bus power manager; this class keeps no
     * copy of the listener.
     */
    public void registerPowerStateListener(ISvDataBusDispatcher.Stub listener) {
        powerStateManager.registerPowerStateListener(listener);
    }

    public void unregisterPowerStateListener(ISvDataBusDispatcher.Stub listener) {
        powerStateManager.unregisterPowerStateListener(listener);
    }

    public byte[] getVeds(){
        // Always 40 bytes. Without a response all 40 are -1. With one, only indices 0 to 34 are
        // filled and 35 to 39 stay 0. Each int is cast to byte and keeps only its low 8 bits, for
        // example 300 becomes 44 and 255 becomes -1.
        byte[] vedet = new byte[40];
        if (assistance_rsp == null) {
            for (int i = 0; i < vedet.length; i++){
                vedet[i] = -1;
            }
        } else {
            vedet[0] = (byte) assistance_rsp.VedsEvntType_D_Ltchd;
            vedet[1] = (byte) assistance_rsp.VedsEvntRoll_D_Ltchd;
            vedet[2] = (byte) assistance_rsp.VedsMultiEvnt_D_Ltchd;
            vedet[3] = (byte) assistance_rsp.VedsMaxDeltaV_D_Ltchd;
            vedet[4] = (byte) assistance_rsp.VedsDrvBag_D_Ltchd;
            vedet[5] = (byte) assistance_rsp.VedsPasBag_D_Ltchd;
            vedet[6] = (byte) assistance_rsp.VedsDrvSideBag_D_Ltchd;
            vedet[7] = (byte) assistance_rsp.VedsPasSideBag_D_Ltchd;
            vedet[8] = (byte) assistance_rsp.VedsDrvCrtnBag_D_Ltchd;
            vedet[9] = (byte) assistance_rsp.VedsPasCrtnBag_D_Ltchd;
            vedet[10] = (byte) assistance_rsp.VedsDrvBelt_D_Ltchd;
            vedet[11] = (byte) assistance_rsp.VedsPasBelt_D_Ltchd;
            vedet[12] = (byte) assistance_rsp.VedsDrvKneeBag_D_Ltchd;
            vedet[13] = (byte) assistance_rsp.VedsPasKneeBag_D_Ltchd;
            vedet[14] = (byte) assistance_rsp.VedsRw1PasChld_D_Ltchd;
            vedet[15] = (byte) assistance_rsp.eCallNotification;

            vedet[16] = (byte) assistance_rsp.VedsRw3pRib_D_Ltchd;
            vedet[17] = (byte) assistance_rsp.VedsRw3dRib_D_Ltchd;
            vedet[18] = (byte) assistance_rsp.VedsRw1mBckl_D_Ltchd;
            vedet[19] = (byte) assistance_rsp.VedsRw3pBckl_D_Ltchd;
            vedet[20] = (byte) assistance_rsp.VedsRw3dBckl_D_Ltchd;
            vedet[21] = (byte) assistance_rsp.VedsRw3mBckl_D_Ltchd;
            vedet[22] = (byte) assistance_rsp.VedsRw2mBckl_D_Ltchd;
            vedet[23] = (byte) assistance_rsp.VedsRw2pBckl_D_Ltchd;

            vedet[24] = (byte) assistance_rsp.VedsRw2dBckl_D_Ltchd;
            vedet[25] = (byte) assistance_rsp.VedsRw1DrvBckl_D_Ltchd;
            vedet[26] = (byte) assistance_rsp.VedsRw1PasBckl_D_Ltchd;
            vedet[27] = (byte) assistance_rsp.VedsRw1PasChld_D_Ltchd2;
            vedet[28] = (byte) assistance_rsp.VedsPasKneeBag_D_Ltchd2;
            vedet[29] = (byte) assistance_rsp.VedsRw1mBelt_D_Ltchd;
            vedet[30] = (byte) assistance_rsp.VedsRw2pRib_D_Ltchd;
            vedet[31] = (byte) assistance_rsp.VedsRw2dRib_D_Ltchd;

            vedet[32] = (byte) assistance_rsp.RstrnImpactEvntStatus2;
            vedet[33] = (byte) assistance_rsp.BpedDrvAppl_D_Actl;
            vedet[34] = (byte) assistance_rsp.BpedDrvAppl_D_Actl_UB;
        }
        return vedet;
    }

    FordCommonManager.IResponseCallback mResponseCallback = new FordCommonManager.IResponseCallback() {
        @Override
        public void changed(int commandid, BaseResponse baseResponse) {
            // Catches any exception from parsing or from a listener, so a bad response or a
            // failing listener never propagates back into FordCommonManager.
            try {
                switch (commandid) {
                    case FordCommonManager.COMMANDID_EA_735D:
                        // Logs every raw response element before parsing, which helps when
                        // EmergencyAssistance_Rsp rejects or misreads a payload.
                        for (int i = 0; i < baseResponse.response.length; i++) {
                            Log.d(TAG, "changed: i\t" + baseResponse.response[i]);
                        }
                        // Listeners receive the same instance that the getters read afterwards.
                        assistance_rsp = new EmergencyAssistance_Rsp(baseResponse);
                        // Command ids other than COMMANDID_EA_735D fall through the switch and are
                        // ignored.
                        for (IRspCallback listener : mListeners) {
                            listener.changed(assistance_rsp);
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Copied on write, so listeners may be added or removed from inside a callback or from another
     * thread while the for-each loops above run.
     */
    private List<IRspCallback> mListeners;

    /**
     * Duplicates are not checked, so a listener added twice is called twice for each event.
     */
    public void addListeners(IRspCallback listener){
        if (mListeners != null)
        mListeners.add(listener);
    }

    public void removeListeners(IRspCallback listener){
        // Removes one matching entry per call, so a listener added twice must be removed twice.
        if (mListeners != null)
        mListeners.remove(listener);
    }

    public void clearListeners(){
        if (mListeners != null) mListeners.clear();
    }



    /**
     * 碰撞事件信息
     */
    public interface IRspCallback{
        /**
         * changed is called once per emergency-assistance response. onSensorChange is called with
         * EVENT_TYPE_IGNITION and the event's raw int and float arrays.
         */
        void changed(EmergencyAssistance_Rsp rsp);
        void onSensorChange(int sensortype,int intValue[],float floatValue[]);
    }
}
