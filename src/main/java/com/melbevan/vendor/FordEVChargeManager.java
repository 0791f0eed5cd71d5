/*
 * Turns vehicle charging signals into typed listener callbacks, and turns charging-setting calls
 * into outgoing request frames. Three inputs feed it. The Android Car ignition sensor drives
 * IVehicleRunChange. The SoaGateway charge-program manager forwards location-name requests.
 * fordCommonManager delivers byte frames that mResponseCallback decodes by command id into beans
 * and scalar fields. Each decoded signal is compared with a shadow field ending in A, and
 * listeners fire only when the two differ; the getters read the same beans directly. Setters build
 * an EvPlugChargeSet and pass it to sendReqWithRsp together with the id of the frame that reports
 * the result.
 */
package com.melbevan.vendor;

import android.car.Car;
import android.car.CarNotConnectedException;
import android.car.hardware.CarSensorEvent;
import android.car.hardware.CarSensorManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.dsv.vehicleaccessservice.bean.BaseResponse;
import com.dsv.vehicleaccessservice.bean.EvPlugCharge.EvPlugChargeSet;
import com.melbevan.base.FordBaseManager;
import com.melbevan.ea.FordCommonManager;
import com.melbevan.vendor.bean.EvPlugCharge_ChargeEndTime_Rsp;
import com.melbevan.vendor.bean.EvPlugCharge_ChargeStartTime_Rsp;

import zalvitec.soagateway.ChargeProgramManager;
import zalvitec.soagateway.EvChargeLocationRecord;
import zalvitec.soagateway.IChargeProgramMsgCallback;
import zalvitec.soagateway.SoaGateway;
import zalvitec.soagateway.SoaGatewayNotConnectedException;

import java.util.ArrayList;
import java.util.List;

/**
 * Obtain the shared instance through getInstance. The constructor is public and opens the Car,
 * SoaGateway and common-manager connections itself, so every extra instance opens its own set of
 * connections and keeps its own listener lists.
 */
public class FordEVChargeManager extends FordBaseManager {

    private final static String TAG = "FordEVChargeManager";

    /**
     * Volatile so that the unlocked read in getInstance sees a fully constructed object published
     * by another thread, and not a reference written before the constructor finished.
     */
    private static volatile FordEVChargeManager manager = null;

    /**
     * One ArrayList per event kind, each created in the constructor and never replaced. The add
     * methods append without a duplicate check, so a listener added twice is called twice per
     * event. Listeners must not add or remove themselves inside a callback. Every dispatch loop
     * uses a for-each iterator, and ArrayList would then throw ConcurrentModificationException.
     */
    private List<IPlugConnectStatus> mIPlugConnectStatusListeners;
    private List<IVehiclePosChange> mIVehiclePosChangeListeners;
    private List<IChargPlanSwitchChange> mIChargPlanSwitchChangeListeners;
    private List<IChargeProcessChange> mIChargeProcessChangeListeners;
    private List<IChrgStatChange> mIChrgStatChangeListeners;
    private List<IVehicleRunChange> mIVehicleRunChangeListeners;
    private List<IDepartAndComfortSwitchChange> mIDepartAndComfortSwitchChangeListeners;
    private List<IEditChargePlan> mIEditChargePlanListeners;
    private List<IEditDepartAndComfort> mIEditDepartAndComfortListeners;
    private List<IChargeAndDepartConflict> mIChargeAndDepartConflictListeners;
    private List<IRemainMileageListener> mIRemainMileageListenerListeners;
    private List<IBattLowWarning> mIBattLowWarningListeners;
    private List<IDeleteUnSavedChargeLoaction> mIDeleteUnSavedChargeLoactionListeners;
    private List<IChargeEndTimeChange> mIChargeEndTimeChangeListeners;
    private List<IChargeLocationInfoReq> mIChargeLocationInfoReqListeners;
    private List<IUnsavedAckRec> mIUnsavedAckRecListeners;
    private List<IChargeLocationRx> mIChargeLocationRxListeners;
    private List<IFullyChargeHoursListener> mIFullyChargeHoursListenerListeners;
    private List<IChargeTargetPercentListener> mIChargeTargetPercentListenerListeners;
    private List<IChargeStartTimeListener> mIChargeStartTimeListenerListeners;
    private List<IChargeEndTimeListener> mIChargeEndTimeListenerListeners;
    private List<IDepartAndComfortListener> mIDepartAndComfortListenerListeners;


    private Car mCar;
    private int sensorType = -1;
    private int[] intValue;
    /**
     * Scratch lists for the status-frame decode. list collects the set bit positions (hours 0 to
     * 23) of the weekday profile, and list2 those of the weekend profile. Both are cleared before
     * every rebuild, so they hold only the bits of the latest changed frame.
     */
    private List<Integer> list = new ArrayList<>();
    private List<Integer> list2 = new ArrayList<>();
    private ChargeProgramManager mSoaGatewayCommonManager;
    /**
     * Id taken from the most recent 7352 frame. It is reported to IDeleteUnSavedChargeLoaction
     * listeners when the status frame's saved flag changes, and it stays 0 until a 7352 frame has
     * arrived.
     */
    private int delID;
    /**
     * Beans created once and refilled in place by the response callback on every matching frame.
     * getChargeStartTime and getChargeEndTime return these same objects, so a caller that keeps a
     * reference sees its fields change when the next frame is decoded.
     */
    private EvPlugCharge_UnsavedChargeLocat unsavedChargeLocat = new EvPlugCharge_UnsavedChargeLocat();
    private EvPlugCharge_SavedChargeLocat savedChargeLocat = new EvPlugCharge_SavedChargeLocat();
    private EvPlugCharge_St evPlugCharge_st = new EvPlugCharge_St();
    private EvPlugCharge_ChargeStartTime_Rsp evPlugCharge_chargeStartTime_rsp = new EvPlugCharge_ChargeStartTime_Rsp();
    private EvPlugCharge_ChargeEndTime_Rsp evPlugCharge_chargeEndTime_rsp = new EvPlugCharge_ChargeEndTime_Rsp();

    /**
     * Creates the single instance on first use, with double-checked locking. The application
     * context is stored rather than the caller's, so an Activity passed here is not retained. Only
     * the first caller's context is used, and later arguments are ignored.
     */
    public static FordEVChargeManager getInstance(Context context) {
        if (null == manager) {
            synchronized (FordEVChargeManager.class) {
                if (null == manager) {
                    manager = new FordEVChargeManager(context.getApplicationContext());
                }
            }
        }
        return manager;
    }

    private Context context;

    /**
     * Reused for every dispatch. IEditChargePlan.onChargePlan and the depart-and-comfort listeners
     * receive these same objects each time, and the next changed frame overwrites their fields.
     * chargeBlocks always has length 2: index 0 holds weekday hours and index 1 weekend hours.
     */
    private ChargePlan chargePlan = new ChargePlan();
    private ChargeBlock[] chargeBlocks = new ChargeBlock[2];
    private DepartAndComfort departAndComfort = new DepartAndComfort();

    private SoaGateway mSoaGateway;
    private CarSensorManager mCarSensorManager;
    private SensorChangeListener mSensorListener = null;
    private boolean isCarSensorBindSuccess = false;

    /**
     * Starts both service connections and creates the listener lists. The sensor manager and the
     * charge-program manager become available only later, in their ServiceConnection callbacks.
     * isVehicleRun and transmitLocationNamesList therefore depend on those callbacks having run.
     */
    public FordEVChargeManager(Context context) {
        super(context);
        this.context = context;

        // Car.createCar can return null. In that case no ignition events arrive, and isVehicleRun
        // keeps returning false because mCarSensorManager is never set.
        mCar = Car.createCar(mContext, serviceConnection);
        if (mCar != null) {
            //Connect to the Car Service
            Log.d(TAG, "next connect......");
            mCar.connect();
        } else {
            Log.d(TAG, "can't create car");
        }

        //Declare the SOAGateway and intialize it, check its connectivity
        mSoaGateway = SoaGateway.createSoaGateway(context, mSoagatewayConnectionListener);
        // If the gateway cannot be created, mSoaGatewayCommonManager stays null and the
        // location-name path is never set up.
        if (mSoaGateway != null) {
            mSoaGateway.connect();
        } else {
            Log.d(TAG, "mSoaGateway is null");
        }

        // mResponseCallback is the only callback this class registers on the common manager. It is
        // where every frame id handled below is decoded.
        fordCommonManager = new FordCommonManager(context, 1001);
        fordCommonManager.addIResponseCallbackListener(mResponseCallback);

        mIPlugConnectStatusListeners = new ArrayList<>();
        mIVehiclePosChangeListeners = new ArrayList<>();
        mIChargPlanSwitchChangeListeners = new ArrayList<>();
        mIChargeProcessChangeListeners = new ArrayList<>();
        mIChrgStatChangeListeners = new ArrayList<>();
        mIVehicleRunChangeListeners = new ArrayList<>();
        mIDepartAndComfortSwitchChangeListeners = new ArrayList<>();
        mIEditChargePlanListeners = new ArrayList<>();
        mIEditDepartAndComfortListeners = new ArrayList<>();
        mIChargeAndDepartConflictListeners = new ArrayList<>();
        mIRemainMileageListenerListeners = new ArrayList<>();
        mIBattLowWarningListeners = new ArrayList<>();
        mIDeleteUnSavedChargeLoactionListeners = new ArrayList<>();
        mIChargeEndTimeChangeListeners = new ArrayList<>();
        mIChargeLocationInfoReqListeners = new ArrayList<>();
        mIUnsavedAckRecListeners = new ArrayList<>();
        mIChargeLocationRxListeners = new ArrayList<>();
        mIFullyChargeHoursListenerListeners = new ArrayList<>();
        mIChargeTargetPercentListenerListeners = new ArrayList<>();
        mIChargeStartTimeListenerListeners = new ArrayList<>();
        mIChargeEndTimeListenerListeners = new ArrayList<>();
        mIDepartAndComfortListenerListeners = new ArrayList<>();
    }

    /**
     * Fetches the sensor manager from the connected Car. Any exception is printed and swallowed.
     * mCarSensorManager is then left as it was (null on the first connection) and the bind flag is
     * not set; the caller detects this through its null check.
     */
    private void getCarManagers() {
        Log.d(TAG, "getCarManagers()");
        try {
            mCarSensorManager = (CarSensorManager) mCar.getCarManager(Car.SENSOR_SERVICE);
            isCarSensorBindSuccess = true;
        } catch (CarNotConnectedException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs when the Car service binds. The sensor listener is created only once and then reused.
     * onServiceDisconnected therefore unregisters the same instance that was registered, and a
     * reconnect does not add a second listener object.
     */
    ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            sIsCarServiceConnected = true;
            Log.d(TAG, "onServiceConnected: 22222");
            try {
                if (mSensorListener == null) {
                    Log.d(TAG, "onServiceConnected: 11111");
                    mSensorListener = new SensorChangeListener();
                    if (mSensorListener == null) {
                        Log.d(TAG, "onServiceConnected: new error");
                    }
                }

                getCarManagers();
                if (mCarSensorManager != null) {
                    // Subscribes only to ignition state at the normal rate, so no other sensor
                    // type reaches SensorChangeListener.
                    mCarSensorManager.registerListener(mSensorListener, CarSensorManager.SENSOR_TYPE_IGNITION_STATE,
                            CarSensorManager.SENSOR_RATE_NORMAL);
                }
                Log.d(TAG, "onServiceConnected: registerRet" );

            } catch (CarNotConnectedException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Both null checks are needed because the service can disconnect before a sensor
            // manager was ever obtained.
            sIsCarServiceConnected = false;
            if (mSensorListener != null && mCarSensorManager != null) {
                mCarSensorManager.unregisterListener(mSensorListener);
            }
        }
    };

    /**
     * Maps each ignition event to a boolean: only IGNITION_STATE_ON yields true, and every other
     * state yields false. Unlike the frame decoder it keeps no previous value, so repeated events
     * with the same state notify the listeners again each time.
     */
    private class SensorChangeListener implements CarSensorManager.OnSensorChangedListener {

        @Override
        public void onSensorChanged(CarSensorEvent event) {

            if (event.sensorType == CarSensorManager.SENSOR_TYPE_IGNITION_STATE) {
                int value = event.intValues[0];
                Log.d(TAG, "onSensorChanged: " + value);
                if (value == CarSensorEvent.IGNITION_STATE_ON) {
                    for (IVehicleRunChange listener : mIVehicleRunChangeListeners) {
                        listener.onVehicleRunChange(true);
                    }
                } else {
                    for (IVehicleRunChange listener : mIVehicleRunChangeListeners) {
                        listener.onVehicleRunChange(false);
                    }
                }
            }

        }
    }

    /**
     * Receives charge-program info from the gateway and logs the id and name of each record. It
     * then passes the request type and the same list object to every IChargeLocationInfoReq
     * listener, in registration order.
     */
    ChargeProgramManager.IChargeProgramListener programListener = new ChargeProgramManager.IChargeProgramListener() {
        @Override
        public void OnChargeProgramInfo(int reqType, List<EvChargeLocationRecord> infos) {
            Log.d(TAG, "OnChargeProgramInfo: " + reqType);
            for (EvChargeLocationRecord chargeLocationRecord : infos) {
                int idName = chargeLocationRecord.getLocationIdName();
                String name = chargeLocationRecord.getLocationName();
                Log.d(TAG, "OnChargeProgramInfo: " + idName);
                Log.d(TAG, "OnChargeProgramInfo: " + name);
            }

            for (IChargeLocationInfoReq listener : mIChargeLocationInfoReqListeners) {
                listener.onChargeLocationInfoReq(reqType, infos);
            }
        }
    };

    /**
     * On bind, fetches the charge-program manager and attaches both msgCallback and
     * programListener to it; until this runs, mSoaGatewayCommonManager is null. On unbind, only
     * msgCallback is unregistered.
     */
    private ServiceConnection mSoagatewayConnectionListener = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d(TAG, "soagateway Service connected");
            try {
                //Get instance of SOAGateway Manager CHARGEPROGRAM
                mSoaGatewayCommonManager = (ChargeProgramManager) mSoaGateway.getSoaGatewayManager(SoaGateway.CHARGEPROGRAM_SERVICE);
                if (mSoaGatewayCommonManager != null) {
                    //Register for the charge program callbacks
                    mSoaGatewayCommonManager.RegisterCallback(msgCallback);
                    mSoaGatewayCommonManager.setChargeProgramListener(programListener);
                }
            } catch (SoaGatewayNotConnectedException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            try {
                mSoaGatewayCommonManager.UnRegisterCallback(msgCallback);
            } catch (SoaGatewayNotConnectedException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Registered with the charge-program manager alongside programListener. Its own methods do
     * nothing, so charge-program data reaches this class's listeners only through programListener.
     */
    private IChargeProgramMsgCallback msgCallback = new IChargeProgramMsgCallback() {
        @Override
        public void OnChargeProgramInfo(int i, List<EvChargeLocationRecord> list) throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    };




    /**
     * Connects the base manager first and then the common manager, passing both the same callback.
     */
    @Override
    public void connect(ConnectionCallback connection) {
        super.connect(connection);
        fordCommonManager.connect(connection);
    }

    /**
     * Tears down every connection opened by the constructor and connect. The Car and the gateway
     * are null-checked because their factories may have returned null. The listener lists are left
     * untouched, so registered listeners remain after disconnecting.
     */
    @Override
    public void disConnect() {
        super.disConnect();
        if (mCar != null) {
            mCar.disconnect();
        }
        fordCommonManager.disConnect();
        if (mSoaGateway != null) {
            mSoaGateway.disconnect();
        }

    }

    /**
     * Scratch results of the last coordinate decode, shared by the saved and unsaved location
     * cases. Each dispatch copies them into a new ChargeLocation, so they carry no meaning from
     * one frame to the next.
     */
    private float Latitude;
    private float longitude;
    /**
     * Each decoded signal below comes as a pair. The plain field holds the value from the latest
     * frame; the field ending in A holds the value last reported to listeners. A listener fires
     * only when the two differ, and A is then updated. The A fields start at the values listed, so
     * the first frame notifies only for signals that differ from them. For example, a first frame
     * carrying a target percent of 100 triggers no onChargeTargetPercentChange until the percent
     * changes.
     */
    private byte chrgLocSaved_b_dsplyA=0;
    private byte chrgLocSaved_b_dsply;
    private int chrgLocLattPostv_b_unsA=0;
    private int chrgLocLattPostv_b_uns;
    private int chrgLocLattDeg_an_unsA=0;
    private int chrgLocLattDeg_an_uns;
    /**
     * The fraction baselines start at 1048575 rather than 0. A first location frame whose degrees,
     * flags and id are all 0 therefore still dispatches, as long as its fraction differs from
     * 1048575.
     */
    private float chrgLocLattFrct_an_unsA=1048575;
    private float chrgLocLattFrct_an_uns;
    private int chrgLocLongPostv_b_unsA=0;
    private int chrgLocLongPostv_b_uns;
    private int chrgLocLongDeg_an_unsA=0;
    private int chrgLocLongDeg_an_uns;
    private float chrgLocLongFrct_an_unsA=1048575;
    private float chrgLocLongFrct_an_uns;
    private int chrgLocId_d_unsA=0;
    private int chrgLocId_d_uns;
    private int chrgLocLattPostv_b_savA =0;
    private int chrgLocLattPostv_b_sav;
    private int chrgLocLattDeg_an_savA =0;
    private int chrgLocLattDeg_an_sav;
    private float chrgLocLattFrct_an_savA =1048575;
    private float chrgLocLattFrct_an_sav;
    private int chrgLocLongPostv_b_savA =0;
    private int chrgLocLongPostv_b_sav;
    private int chrgLocLongDeg_an_savA =0;
    private int chrgLocLongDeg_an_sav;
    private float chrgLocLongFrct_an_savA=1048575;
    private float chrgLocLongFrct_an_sav;
    private int chrgLocId_d_savA =0;
    private int chrgLocId_d_sav;
    private int chrgStat_d2_dsplyA=0;
    private int chrgStat_d2_dsply;
    private byte chrgProgIdSaved_d_statA =0;
    private byte chrgProgIdSaved_d_stat;
    private byte chrgToPcWkdySav_d_statA =0;
    private byte chrgToPcWkdySav_d_stat;
    private byte chrgToPcWkndSav_d_statA =0;
    private byte chrgToPcWkndSav_d_stat;
    private byte chrgLocIdCurnt_d_savA =0;
    private byte chrgLocIdCurnt_d_sav;
    private byte chrgGoTNext_d_statA =0;
    private byte chrgGoTNext_d_stat;
    private byte chrgGoTHr_t_statA =30;
    private byte chrgGoTHr_t_stat;
    private byte chrgGoTPrcond_d_statA =0;
    private byte chrgGoTPrcond_d_stat;
    private int posId;
    private int posIdA=0;
    private int chrgPrflWkdy_no_actl;
    private int chrgPrflWkdy_no_actlA=0;
    private int chrgPrflWknd_no_actl;
    private int chrgPrflWknd_no_actlA=0;
    private int ChrgGoTMnte_D_Stat;
    private int ChrgGoTMnte_D_StatA=0;
    private byte curntTrgtSoc_pc_dsplyA =100;
    private byte curntTrgtSoc_pc_dsply;
    private int dsply;
    private int dsplyA=0;
    private float battTracSoc;
    /**
     * battTracSoc can be at most 127, since the decoder halves an unsigned byte (255 / 2). A first
     * frame with a raw charge of 254 or 255 decodes to 127, matches this baseline and notifies
     * nobody.
     */
    private float battTracSocA=127;
    private int ntfctnConflict1_d_rq;
    private int ntfctnConflict1_d_rqA=0;
    private int enbl_b_saved;
    private int enbl_b_savedA=0;
    private int chrgGoTAllOn_b_stat;
    private int chrgGoTAllOn_b_statA=0;
    private int chargeNowDuration_st;
    private int chargeNowDuration_stA=0;
    private int battTracLoSoc_d_dsply;
    private int battTracLoSoc_d_dsplyA=0;
    private int chrgLocIdUnsAck_b_stat;
    private int chrgLocIdUnsAck_b_statA=0;
    private int vehElRnge_l2_dsply;
    /**
     * The range baseline is 8191, so a first frame whose raw range equals 8191 is not dispatched.
     */
    private int vehElRnge_l2_dsplyA=8191;
    private int can_id;
    /**
     * can_idA starts at 1139 and can_id1A at 1138. The start and end time frames compare their CAN
     * id against these, so a differing id alone is enough to trigger a dispatch.
     */
    private int can_idA=1139;
    private int actChrgStrMnth_no_actl;
    /**
     * Month and day baselines start at 1 because the decoder adds 1 to the raw month and day. A
     * raw 0 therefore decodes to 1 and matches the baseline.
     */
    private int actChrgStrMnth_no_actlA=1;
    private int actChrgStrtDay_no_actl;
    private int actChrgStrtDay_no_actlA=1;
    private int actChrgStrtHr_no_actl;
    private int actChrgStrtHr_no_actlA=0;
    private int actChrgStrtMin_no_actl;
    private int actChrgStrtMin_no_actlA=0;
    private int actChrgStrtYr_no2_actlA=0;
    private int actChrgStrtYr_no2_actl;
    private int actChrgStrtYr_no_actlA=0;
    private int actChrgStrtYr_no_actl;
    private int can_id1;
    private int can_id1A=1138;
    private int actChrgEndDay_no_actl;
    private int actChrgEndDay_no_actlA=1;
    private int actChrgEndHr_no_actl;
    private int actChrgEndHr_no_actlA=0;
    private int actChrgEndMin_no_actl;
    private int actChrgEndMin_no_actlA=0;
    private int actChrgEndMnth_no_actl;
    private int actChrgEndMnth_no_actlA=1;
    private int actChrgStrtYr_no2_actl1A=0;
    private int actChrgStrtYr_no2_actl1;
    private int actChrgStrtYr_no_actl1A=0;
    private int actChrgStrtYr_no_actl1;


    private FordCommonManager fordCommonManager = null;

    /**
     * Decodes every frame from the common manager. Each case reads fixed offsets, starting at
     * index 1, into a bean; it then compares the derived values with their A baselines and
     * notifies only the changed ones. Frames with an id not listed here are only logged. The whole
     * body sits in one try block. A frame shorter than its case needs throws
     * ArrayIndexOutOfBoundsException, which is printed and ends decoding of that frame; setters
     * already run leave the bean partly updated.
     */
    private FordCommonManager.IResponseCallback mResponseCallback = new FordCommonManager.IResponseCallback() {
        @Override
        public void changed(int mId, BaseResponse mResponse) {
            byte[] responseBytes;
            try {
                responseBytes = mResponse.response;
                // Logs every byte of every frame before decoding, as signed values, so 0xFF
                // appears as -1.
                for (int i = 0; i < responseBytes.length; i++) {
                    Log.d(TAG, "changed: " + responseBytes[i]);

                }

                switch (mId) {
                    case FordCommonManager.COMMANDID_EV_7352:
                        // Location frame layout: [1] id, [2] latitude degrees, [3] latitude sign
                        // flag, [4..6] latitude fraction, [7] longitude degrees, [8] longitude
                        // sign flag, [9..11] longitude fraction. At least 12 bytes are needed.
                        unsavedChargeLocat.setChrgLocId_D_Uns(responseBytes[1]);
                        unsavedChargeLocat.setChrgLocLattDeg_An_Uns(responseBytes[2]);
                        unsavedChargeLocat.setChrgLocLattPostv_B_Uns(responseBytes[3]);
                        // Three bytes are read little-endian into an unsigned 24-bit value. For
                        // example, [4]=0x20, [5]=0xA1, [6]=0x07 give 0x07A120 = 500000, which
                        // later becomes 0.5 degree.
                        unsavedChargeLocat.setChrgLocLattFrct_An_Uns((responseBytes[6] & 0xFF) << 16 | (responseBytes[5] & 0xFF) << 8 | (responseBytes[4] & 0xFF));
                        // Longitude degrees are masked to 0..255, so a raw byte of 0xB4 arrives as
                        // 180 rather than as a negative byte value.
                        unsavedChargeLocat.setChrgLocLongDeg_An_Uns(responseBytes[7] & 0xFF);
                        unsavedChargeLocat.setChrgLocLongPostv_B_Uns(responseBytes[8]);
                        unsavedChargeLocat.setChrgLocLongFrct_An_Uns((responseBytes[11] & 0xFF) << 16 | (responseBytes[10] & 0xFF) << 8 | (responseBytes[9] & 0xFF));

                        if (unsavedChargeLocat !=null) {
                            chrgLocLattPostv_b_uns = unsavedChargeLocat.getChrgLocLattPostv_B_Uns();
                            chrgLocLattDeg_an_uns = unsavedChargeLocat.getChrgLocLattDeg_An_Uns();
                            chrgLocLattFrct_an_uns = unsavedChargeLocat.getChrgLocLattFrct_An_Uns();

                            chrgLocLongPostv_b_uns = unsavedChargeLocat.getChrgLocLongPostv_B_Uns();
                            chrgLocLongDeg_an_uns = unsavedChargeLocat.getChrgLocLongDeg_An_Uns();
                            chrgLocLongFrct_an_uns = unsavedChargeLocat.getChrgLocLongFrct_An_Uns();

                            chrgLocId_d_uns = unsavedChargeLocat.getChrgLocId_D_Uns();
                            // Remembered for the delete notification in the status-frame case,
                            // whether or not the coordinates below changed.
                            delID = chrgLocId_d_uns;

                            // A change in any one of the seven fields dispatches all of them
                            // together. An identical repeat frame is dropped.
                            if (chrgLocLattPostv_b_unsA != chrgLocLattPostv_b_uns || chrgLocLattDeg_an_unsA != chrgLocLattDeg_an_uns
                                    || chrgLocLattFrct_an_unsA != chrgLocLattFrct_an_uns|| chrgLocLongPostv_b_unsA != chrgLocLongPostv_b_uns
                                    || chrgLocLongDeg_an_unsA != chrgLocLongDeg_an_uns|| chrgLocLongFrct_an_unsA != chrgLocLongFrct_an_uns
                                    || chrgLocId_d_unsA != chrgLocId_d_uns) {
                                chrgLocLattPostv_b_unsA = chrgLocLattPostv_b_uns;
                                chrgLocLattDeg_an_unsA = chrgLocLattDeg_an_uns;
                                chrgLocLattFrct_an_unsA = chrgLocLattFrct_an_uns;

                                chrgLocLongPostv_b_unsA = chrgLocLongPostv_b_uns;
                                chrgLocLongDeg_an_unsA = chrgLocLongDeg_an_uns;
                                chrgLocLongFrct_an_unsA = chrgLocLongFrct_an_uns;

                                chrgLocId_d_unsA = chrgLocId_d_uns;

                                // A sign flag of 0 negates the value, and any other flag value
                                // keeps it positive. The fraction field is a float, so the
                                // division keeps the decimals. Degrees 31 with fraction 500000 and
                                // flag 1 give 31.5; with flag 0 they give -31.5.
                                if (chrgLocLattPostv_b_uns == 0) {
                                    Latitude = chrgLocLattDeg_an_uns + (chrgLocLattFrct_an_uns / 1000000);
                                    Latitude = -Latitude;
                                } else {
                                    Latitude = chrgLocLattDeg_an_uns + (chrgLocLattFrct_an_uns / 1000000);
                                }

                                if (chrgLocLongPostv_b_uns == 0) {
                                    longitude = chrgLocLongDeg_an_uns + (chrgLocLongFrct_an_uns / 1000000);
                                    longitude = -longitude;
                                } else {
                                    longitude = chrgLocLongDeg_an_uns + (chrgLocLongFrct_an_uns / 1000000);
                                }

                                // A new ChargeLocation is created for each dispatch, so listeners
                                // may keep it without later frames overwriting it.
                                ChargeLocation chargeLocation = new ChargeLocation();
                                chargeLocation.setId(chrgLocId_d_uns);
                                chargeLocation.setLatitude(Latitude);
                                chargeLocation.setLongitude(longitude);

                                for (IChargeLocationRx listener : mIChargeLocationRxListeners) {
                                    listener.onUnSavedChargeLoactionRx(chargeLocation);
                                }
                            }
                        }

                        break;
                    case FordCommonManager.COMMANDID_EV_7353:
                        // Uses the same byte layout as the unsaved location frame above.
                        savedChargeLocat.setChrgLocId_D_Sav(responseBytes[1]);
                        savedChargeLocat.setChrgLocLattDeg_An_Sav(responseBytes[2]);
                        savedChargeLocat.setChrgLocLattPostv_B_Sav(responseBytes[3]);
                        savedChargeLocat.setChrgLocLattFrct_An_Sav((responseBytes[6] & 0xFF) << 16 | (responseBytes[5] & 0xFF) << 8 | (responseBytes[4] & 0xFF));
                        savedChargeLocat.setChrgLocLongDeg_An_Sav(responseBytes[7] & 0xFF);
                        savedChargeLocat.setChrgLocLongPostv_B_Sav(responseBytes[8]);
                        savedChargeLocat.setChrgLocLongFrct_An_Sav((responseBytes[11] & 0xFF) << 16 | (responseBytes[10] & 0xFF) << 8 | (responseBytes[9] & 0xFF));

                        // The id is checked on its own first. IVehiclePosChange therefore fires
                        // whenever the saved-location id changes, even if the coordinates do not.
                        // Its baseline starts at 0, so a first frame with id 0 reports nothing.
                        // getVehiclePosId returns this value.
                        posId = savedChargeLocat.getChrgLocId_D_Sav();
                        if(posIdA!=posId){
                            posIdA = posId;

                            for (IVehiclePosChange listener : mIVehiclePosChangeListeners) {
                                listener.onVehiclePosChange(posId);
                            }
                        }

                        chrgLocLattPostv_b_sav = savedChargeLocat.getChrgLocLattPostv_B_Sav();
                        chrgLocLattDeg_an_sav = savedChargeLocat.getChrgLocLattDeg_An_Sav();
                        chrgLocLattFrct_an_sav = savedChargeLocat.getChrgLocLattFrct_An_Sav();

                        chrgLocLongPostv_b_sav = savedChargeLocat.getChrgLocLongPostv_B_Sav();
                        chrgLocLongDeg_an_sav = savedChargeLocat.getChrgLocLongDeg_An_Sav();
                        chrgLocLongFrct_an_sav = savedChargeLocat.getChrgLocLongFrct_An_Sav();

                        chrgLocId_d_sav = posId;

                        // Applies the same seven-field change test and sign handling as the
                        // unsaved case, but the result goes to onSavedChargeLoactionRx.
                        if (chrgLocLattPostv_b_savA != chrgLocLattPostv_b_sav || chrgLocLattDeg_an_savA != chrgLocLattDeg_an_sav
                            || chrgLocLattFrct_an_savA != chrgLocLattFrct_an_sav || chrgLocLongPostv_b_savA != chrgLocLongPostv_b_sav
                            || chrgLocLongDeg_an_savA != chrgLocLongDeg_an_sav|| chrgLocLongFrct_an_savA != chrgLocLongFrct_an_sav
                            || chrgLocId_d_savA != chrgLocId_d_sav) {
                            chrgLocLattPostv_b_savA = chrgLocLattPostv_b_sav;
                            chrgLocLattDeg_an_savA = chrgLocLattDeg_an_sav;
                            chrgLocLattFrct_an_savA = chrgLocLattFrct_an_sav;

                            chrgLocLongPostv_b_savA = chrgLocLongPostv_b_sav;
                            chrgLocLongDeg_an_savA = chrgLocLongDeg_an_sav;
                            chrgLocLongFrct_an_savA = chrgLocLongFrct_an_sav;

                            chrgLocId_d_savA = chrgLocId_d_sav;

                            if (chrgLocLattPostv_b_sav == 0) {
                                Latitude = chrgLocLattDeg_an_sav + (chrgLocLattFrct_an_sav / 1000000);
                                Latitude = -Latitude;
                            } else {
                                Latitude = chrgLocLattDeg_an_sav + (chrgLocLattFrct_an_sav / 1000000);
                            }
                            if (chrgLocLongPostv_b_sav == 0) {
                                longitude = chrgLocLongDeg_an_sav + (chrgLocLongFrct_an_sav / 1000000);
                                longitude = -longitude;
                            } else {
                                longitude = chrgLocLongDeg_an_sav + (chrgLocLongFrct_an_sav / 1000000);
                            }

                            ChargeLocation chargeLocation = new ChargeLocation();
                            chargeLocation.setId(chrgLocId_d_sav);
                            chargeLocation.setLatitude(Latitude);
                            chargeLocation.setLongitude(longitude);

                            for (IChargeLocationRx listener : mIChargeLocationRxListeners) {
                                listener.onSavedChargeLoactionRx(chargeLocation);
                            }
                        }

                        break;
                    case FordCommonManager.COMMANDID_EV_7354:

                        // Status frame layout used below. Single bytes sit at [1..3], [12..34] and
                        // [37]. The weekday and weekend profiles are little-endian 32-bit values
                        // at [4..7] and [8..11]. Little-endian 16-bit values hold range at
                        // [35..36], the complete estimate at [38..39] and the bulk estimate at
                        // [40..41]. The frame must be at least 42 bytes long.
                        evPlugCharge_st.setChrgToPcWkndSav_D_Stat(responseBytes[1]);
                        evPlugCharge_st.setChrgToPcWkdySav_D_Stat(responseBytes[2]);
                        evPlugCharge_st.setChrgProgIdSaved_D_Stat(responseBytes[3]);
                        // Each set bit of the 32-bit profile stands for one hour. For example,
                        // [4]=0x22, [5]=0x02, [6]=0x10, [7]=0x00 give 0x00100222, which has bits
                        // 1, 5, 9 and 20 set.
                        evPlugCharge_st.setChrgPrflWkdy_No_Actl((responseBytes[7] & 0xFF) << 24 | (responseBytes[6] & 0xFF) << 16 | (responseBytes[5] & 0xFF) << 8 | (responseBytes[4] & 0xFF));
                        evPlugCharge_st.setChrgPrflWknd_No_Actl((responseBytes[11] & 0xFF) << 24 | (responseBytes[10] & 0xFF) << 16 | (responseBytes[9] & 0xFF) << 8 | (responseBytes[8] & 0xFF));
                        evPlugCharge_st.setChrgNowEnbl_B_Saved(responseBytes[12]);
                        evPlugCharge_st.setChrgLocIdUnsAck_B_Stat(responseBytes[13]);
                        evPlugCharge_st.setChrgLocIdCurnt_D_Sav(responseBytes[14]);
                        evPlugCharge_st.setChrgGoTElement_D_Stat(responseBytes[15]);
                        evPlugCharge_st.setChrgGoTHr_T_Stat(responseBytes[16]);
                        evPlugCharge_st.setChrgGoTMnte_D_Stat(responseBytes[17]);
                        evPlugCharge_st.setChrgGoTPrcond_D_Stat(responseBytes[18]);
                        evPlugCharge_st.setChrgGoTAllOn_B_Stat(responseBytes[19]);
                        evPlugCharge_st.setChrgGoTNext_D_Stat(responseBytes[20]);
                        evPlugCharge_st.setChargeNowDuration_St(responseBytes[21]);
                        evPlugCharge_st.setTelematicsSrvc_D_St(responseBytes[22]);
                        evPlugCharge_st.setOfbChrgPrflUpdate_B_Rq(responseBytes[23]);
                        evPlugCharge_st.setEstmChrgTimeHP_St(responseBytes[24]);
                        evPlugCharge_st.setEstmChrgTimeLP_St(responseBytes[25]);
                        evPlugCharge_st.setBattTracSoc_Pc_Dsply(responseBytes[26]);
                        evPlugCharge_st.setPlgActvArb_B_Dsply(responseBytes[27]);
                        evPlugCharge_st.setChrgLocSaved_B_Dsply(responseBytes[28]);
                        evPlugCharge_st.setChrgGoTElement_B_Dsply(responseBytes[29]);
                        evPlugCharge_st.setHybMdeStat_D_Dsply(responseBytes[30]);
                        evPlugCharge_st.setChrgStat_D2_Dsply(responseBytes[31]);
                        evPlugCharge_st.setNtfctnConflict1_D_Rq(responseBytes[32]);
                        evPlugCharge_st.setNxtUsgSocEst_Pc_Dsply(responseBytes[33]);
                        evPlugCharge_st.setBattTracLoSoc_D_Dsply(responseBytes[34]);
                        evPlugCharge_st.setVehElRnge_L2_Dsply((responseBytes[36] & 0xFF) << 8 | (responseBytes[35] & 0xFF));
                        evPlugCharge_st.setCurntTrgtSoc_Pc_Dsply(responseBytes[37]);
                        evPlugCharge_st.setFstChrgCmplt_T_Est((responseBytes[39] & 0xFF) << 8 | (responseBytes[38] & 0xFF));
                        evPlugCharge_st.setFstChrgBulk_T_Est((responseBytes[41] & 0xFF) << 8 | (responseBytes[40] & 0xFF));
                            //充电量百分比
                        curntTrgtSoc_pc_dsply = evPlugCharge_st.getCurntTrgtSoc_Pc_Dsply();

                        // The bean is completely filled before any signal is compared, so getters
                        // called from inside any of the callbacks below already see the whole new
                        // frame. Each signal is then checked and dispatched independently, in this
                        // order.
                        if(curntTrgtSoc_pc_dsplyA!=curntTrgtSoc_pc_dsply){
                            curntTrgtSoc_pc_dsplyA = curntTrgtSoc_pc_dsply;

                            for (IChargeTargetPercentListener listener : mIChargeTargetPercentListenerListeners) {
                                listener.onChargeTargetPercentChange(curntTrgtSoc_pc_dsply);
                            }
                        }

                            //充电状态
                        dsply= evPlugCharge_st.getPlgActvArb_B_Dsply();
                        // Only 1 and 0 map to true and false. Any other raw value updates the
                        // baseline without notifying anyone, so a sequence 1, 2, 1 reports true a
                        // second time.
                        if(dsplyA!=dsply){
                            dsplyA = dsply;
                            if(dsply==1){
                                for (IPlugConnectStatus listener : mIPlugConnectStatusListeners) {
                                    listener.onPlugConnectStatus(true);
                                }
                            }
                            else if(dsply==0){
                                for (IPlugConnectStatus listener : mIPlugConnectStatusListeners) {
                                    listener.onPlugConnectStatus(false);
                                }
                            }
                        }

                            //充电量
                        battTracSoc = (evPlugCharge_st.getBattTracSoc_Pc_Dsply() & 0xFF) / 2;
                        // The raw byte is read unsigned and halved with integer division before
                        // conversion to float: raw 151 gives 75.0 and raw 255 gives 127.0.
                        // getChargePercentage uses the same formula.
                        if(battTracSocA!=battTracSoc){
                            battTracSocA = battTracSoc;

                            for (IChargeProcessChange listener : mIChargeProcessChangeListeners) {
                                listener.onChargeProcessChange(battTracSoc);
                            }
                        }

                            //充电冲突
                        ntfctnConflict1_d_rq = evPlugCharge_st.getNtfctnConflict1_D_Rq();
                        // The raw conflict code is passed through unchanged.
                        if(ntfctnConflict1_d_rqA!=ntfctnConflict1_d_rq) {
                            ntfctnConflict1_d_rqA = ntfctnConflict1_d_rq;

                            for (IChargeAndDepartConflict listener : mIChargeAndDepartConflictListeners) {
                                listener.onChargeAndDepartConflict(ntfctnConflict1_d_rq);
                            }
                        }

                            //取电状态
                        chrgStat_d2_dsply = evPlugCharge_st.getChrgStat_D2_Dsply();
                        // Held in an int for the comparison, then cast back to the raw byte for
                        // the listener.
                        if(chrgStat_d2_dsplyA!=chrgStat_d2_dsply) {
                            chrgStat_d2_dsplyA = chrgStat_d2_dsply;

                            for (IChrgStatChange listener : mIChrgStatChangeListeners) {
                                listener.onChrgStatChange((byte)chrgStat_d2_dsply);
                            }
                        }

                            //立即取电开关
                        enbl_b_saved = evPlugCharge_st.getChrgNowEnbl_B_Saved();
                        // Uses the same 1/0 mapping as the plug status; other raw values update
                        // the baseline silently.
                        if(enbl_b_savedA!=enbl_b_saved){
                            enbl_b_savedA = enbl_b_saved;
                            if(enbl_b_saved==1){
                                for (IChargPlanSwitchChange listener : mIChargPlanSwitchChangeListeners) {
                                    listener.onChargPlanSwitchChange(true);
                                }
                            }
                            else if(enbl_b_saved==0){
                                for (IChargPlanSwitchChange listener : mIChargPlanSwitchChangeListeners) {
                                    listener.onChargPlanSwitchChange(false);
                                }
                            }
                        }

                            //取电出发时间及舒适度开关
                        chrgGoTAllOn_b_stat = evPlugCharge_st.getChrgGoTAllOn_B_Stat();
                        // Uses the same 1/0 mapping. IDepartAndComfortSwitchChange is the pushed
                        // counterpart of getDepartAndComfortSwitch.
                        if(chrgGoTAllOn_b_statA!=chrgGoTAllOn_b_stat){
                            chrgGoTAllOn_b_statA = chrgGoTAllOn_b_stat;
                            if(chrgGoTAllOn_b_stat==1){
                                for (IDepartAndComfortSwitchChange listener : mIDepartAndComfortSwitchChangeListeners) {
                                    listener.onDepartAndComfortSwitchChange(true);
                                }
                            }
                            else if(chrgGoTAllOn_b_stat==0){
                                for (IDepartAndComfortSwitchChange listener : mIDepartAndComfortSwitchChangeListeners) {
                                    listener.onDepartAndComfortSwitchChange(false);
                                }
                            }
                        }

                            //立即取电充电结束时间
                        chargeNowDuration_st = evPlugCharge_st.getChargeNowDuration_St();
                        // One raw byte feeds two listener kinds. IChargeEndTimeChange receives it
                        // unchanged and signed. IFullyChargeHoursListener receives it read
                        // unsigned and divided by 10: raw 35 gives 3.5, and raw 200 (byte -56)
                        // gives 20.0.
                        if(chargeNowDuration_stA!=chargeNowDuration_st){
                            chargeNowDuration_stA = chargeNowDuration_st;

                            for (IChargeEndTimeChange listener : mIChargeEndTimeChangeListeners) {
                                listener.onChargeEndTimeChange(evPlugCharge_st.getChargeNowDuration_St());
                            }

                            for (IFullyChargeHoursListener listener : mIFullyChargeHoursListenerListeners) {
                                listener.onFullyChargeHoursChange((evPlugCharge_st.getChargeNowDuration_St() & 0xFF) / 10.0f);
                            }
                        }

                            //低电量提示
                        battTracLoSoc_d_dsply = evPlugCharge_st.getBattTracLoSoc_D_Dsply();
                        // The raw low-battery code is passed unchanged; getBattLowWarning returns
                        // the same byte.
                        if(battTracLoSoc_d_dsplyA!=battTracLoSoc_d_dsply) {
                            battTracLoSoc_d_dsplyA = battTracLoSoc_d_dsply;

                            for (IBattLowWarning listener : mIBattLowWarningListeners) {
                                listener.onBattLowWarning(battTracLoSoc_d_dsply);
                            }
                        }

                            //续航
                        vehElRnge_l2_dsply = evPlugCharge_st.getVehElRnge_L2_Dsply();
                        // Integer division drops the last digit, so raw 1234 is reported as 123.
                        if(vehElRnge_l2_dsplyA!=vehElRnge_l2_dsply) {
                            vehElRnge_l2_dsplyA = vehElRnge_l2_dsply;

                            for (IRemainMileageListener listener : mIRemainMileageListenerListeners) {
                                listener.onRemainingMileage(vehElRnge_l2_dsply / 10);
                            }
                        }

                            //是否进入未保存充电桩
                        chrgLocIdUnsAck_b_stat = evPlugCharge_st.getChrgLocIdUnsAck_B_Stat();
                        // Unlike the plug and switch flags, every nonzero value maps to true here.
                        if(chrgLocIdUnsAck_b_statA!=chrgLocIdUnsAck_b_stat) {
                            chrgLocIdUnsAck_b_statA = chrgLocIdUnsAck_b_stat;
                            if(chrgLocIdUnsAck_b_stat==0){
                                for (IUnsavedAckRec listener : mIUnsavedAckRecListeners) {
                                    listener.onUnsavedAckRec(false);
                                }
                            }
                            else{
                                for (IUnsavedAckRec listener : mIUnsavedAckRecListeners) {
                                    listener.onUnsavedAckRec(true);
                                }
                            }
                        }

                            //删除未保存充电桩状态
                        chrgLocSaved_b_dsply = evPlugCharge_st.getChrgLocSaved_B_Dsply();
                        // Both delete notifications carry delID from the latest 7352 frame. Raw 0
                        // reports true and raw 1 reports false to the delete listeners. Any other
                        // value reaches only onDeleteChargePlan, which receives the raw value on
                        // every change.
                        if(chrgLocSaved_b_dsplyA!=chrgLocSaved_b_dsply){
                            chrgLocSaved_b_dsplyA = chrgLocSaved_b_dsply;

                            if(chrgLocSaved_b_dsply==0){
                                for (IDeleteUnSavedChargeLoaction listener : mIDeleteUnSavedChargeLoactionListeners) {
                                    listener.onDeleteUnSavedChargeLocation(true,delID);
                                }
                            }
                            else if(chrgLocSaved_b_dsply==1){
                                for (IDeleteUnSavedChargeLoaction listener : mIDeleteUnSavedChargeLoactionListeners) {
                                    listener.onDeleteUnSavedChargeLocation(false,delID);
                                }
                            }

                            for (IEditChargePlan listener : mIEditChargePlanListeners) {
                                listener.onDeleteChargePlan(chrgLocSaved_b_dsply);
                            }
                        }

                            //插入充电计划状态ID
                        chrgLocIdCurnt_d_sav = evPlugCharge_st.getChrgLocIdCurnt_D_Sav();
                        // Reported whenever the current saved-location id changes, including a
                        // change back to 0.
                        if(chrgLocIdCurnt_d_savA!=chrgLocIdCurnt_d_sav){
                            chrgLocIdCurnt_d_savA = chrgLocIdCurnt_d_sav;

                            for (IEditChargePlan listener : mIEditChargePlanListeners) {
                                listener.onInsertChargePlan(chrgLocIdCurnt_d_sav);
                            }
                        }
                            //时间段
                        chrgProgIdSaved_d_stat = evPlugCharge_st.getChrgProgIdSaved_D_Stat();
                        chrgToPcWkdySav_d_stat = evPlugCharge_st.getChrgToPcWkdySav_D_Stat();
                        chrgToPcWkndSav_d_stat = evPlugCharge_st.getChrgToPcWkndSav_D_Stat();
                        chrgPrflWkdy_no_actl = (int) evPlugCharge_st.getChrgPrflWkdy_No_Actl();
                        chrgPrflWknd_no_actl = (int) evPlugCharge_st.getChrgPrflWknd_No_Actl();

                        // The plan is rebuilt only when its id, either target byte or either hour
                        // profile changes. Otherwise onChargePlan is not called, even though the
                        // frame was decoded.
                        if (chrgProgIdSaved_d_statA != chrgProgIdSaved_d_stat||
                        chrgToPcWkdySav_d_statA !=chrgToPcWkdySav_d_stat||
                                chrgToPcWkndSav_d_statA!=chrgToPcWkndSav_d_stat||
                                chrgPrflWkdy_no_actlA != chrgPrflWkdy_no_actl||
                                chrgPrflWknd_no_actlA!=chrgPrflWknd_no_actl) {
                            chrgProgIdSaved_d_statA = chrgProgIdSaved_d_stat;
                            chrgToPcWkdySav_d_statA = chrgToPcWkdySav_d_stat;
                            chrgToPcWkndSav_d_statA = chrgToPcWkndSav_d_stat;

                            chrgPrflWkdy_no_actlA = chrgPrflWkdy_no_actl;
                            chrgPrflWknd_no_actlA = chrgPrflWknd_no_actl;

                            chargePlan.setId(chrgProgIdSaved_d_stat);
                            chargePlan.setWeekdayCharge(chrgToPcWkdySav_d_stat);
                            chargePlan.setWeekendCharge(chrgToPcWkndSav_d_stat);

                            list2.clear();
                            list.clear();

                            // each set bit of the profile marks an hour of the day
                            for (int i = 0; i < 24; i++) {
                                // Only bits 0 to 23 are read, in ascending order, so each list
                                // holds its set hours sorted. The example profile 0x00100222
                                // yields [1, 5, 9, 20]. Bits 24 to 31 are ignored.
                                int s = (chrgPrflWkdy_no_actl >> i) & 1;
                                if (s == 1) {
                                    list.add(i);
                                }
                                int j = (chrgPrflWknd_no_actl >> i) & 1;
                                if (j == 1) {
                                    list2.add(i);
                                }
                            }

                            // Fresh blocks replace the old ones inside the shared array, so a
                            // listener that kept the previous array sees the new blocks.
                            chargeBlocks[0] = new ChargeBlock();
                            chargeBlocks[1] = new ChargeBlock();

                            // A block is filled only when at least four hours are set, and only
                            // the four lowest are used. [1, 5, 9, 20] becomes start1 1, end1 5,
                            // start2 9, end2 20. With fewer than four set bits the block stays as
                            // constructed; set bits beyond the fourth are dropped.
                            if(list.size()>3) {
                                chargeBlocks[0].setStartHour1(list.get(0));
                                chargeBlocks[0].setEndHour1(list.get(1));
                                chargeBlocks[0].setStartHour2(list.get(2));
                                chargeBlocks[0].setEndHour2(list.get(3));
                            }
                            if(list2.size()>3) {
                                chargeBlocks[1].setStartHour1(list2.get(0));
                                chargeBlocks[1].setEndHour1(list2.get(1));
                                chargeBlocks[1].setStartHour2(list2.get(2));
                                chargeBlocks[1].setEndHour2(list2.get(3));
                            }

                            chargePlan.setChargeBlocks(chargeBlocks);

                            for (IEditChargePlan listener : mIEditChargePlanListeners) {
                                listener.onChargePlan(chargePlan);
                            }

                        }

                            //出发时间及舒适度
                        ChrgGoTMnte_D_Stat = evPlugCharge_st.getChrgGoTMnte_D_Stat() * 5;
                        chrgGoTNext_d_stat = evPlugCharge_st.getChrgGoTNext_D_Stat();
                        chrgGoTHr_t_stat = evPlugCharge_st.getChrgGoTHr_T_Stat();
                        chrgGoTPrcond_d_stat = evPlugCharge_st.getChrgGoTPrcond_D_Stat();

                        // The minute value read above was multiplied by 5 before the comparison
                        // and storage, so raw 6 becomes 30; getDepartAndComfort applies the same
                        // scaling. The four values are compared together, and any single change
                        // rebuilds the shared object.
                        if (ChrgGoTMnte_D_StatA != ChrgGoTMnte_D_Stat||
                                chrgGoTNext_d_statA !=chrgGoTNext_d_stat||
                                chrgGoTHr_t_statA!=chrgGoTHr_t_stat||
                                chrgGoTPrcond_d_statA != chrgGoTPrcond_d_stat) {

                            ChrgGoTMnte_D_StatA = ChrgGoTMnte_D_Stat;
                            chrgGoTNext_d_statA = chrgGoTNext_d_stat;
                            chrgGoTHr_t_statA = chrgGoTHr_t_stat;
                            chrgGoTPrcond_d_statA=chrgGoTPrcond_d_stat;

                            departAndComfort.setId(chrgGoTNext_d_stat);
                            departAndComfort.setHour(chrgGoTHr_t_stat);
                            departAndComfort.setMinute((byte) ChrgGoTMnte_D_Stat);
                            departAndComfort.setComfortLevel(chrgGoTPrcond_d_stat);

                            // Both listener kinds receive the same shared departAndComfort object:
                            // the edit listeners first, then the change listeners.
                            for (IEditDepartAndComfort listener : mIEditDepartAndComfortListeners) {
                                listener.onEditDepartAndComfort(departAndComfort);
                            }

                            for (IDepartAndComfortListener listener : mIDepartAndComfortListenerListeners) {
                                listener.onDepartAndComfortChange(departAndComfort);
                            }
                        }

                        break;
                    case FordCommonManager.COMMANDID_EV_7370:

                        // Start time layout: [1..2] little-endian CAN id, [3] month, [4] day, [5]
                        // hour, [6] minute, and two year bytes at [7] and [8]. Month and day get 1
                        // added, so raw 0 becomes 1. The year bytes get 2017 and 2010 added
                        // respectively.
                        evPlugCharge_chargeStartTime_rsp.setCAN_ID((responseBytes[1] & 0xFF) | (responseBytes[2] & 0xFF) << 8);
                        evPlugCharge_chargeStartTime_rsp.setActChrgStrMnth_No_Actl(responseBytes[3] + 1);
                        evPlugCharge_chargeStartTime_rsp.setActChrgStrtDay_No_Actl(responseBytes[4] + 1);
                        evPlugCharge_chargeStartTime_rsp.setActChrgStrtHr_No_Actl(responseBytes[5]);
                        evPlugCharge_chargeStartTime_rsp.setActChrgStrtMin_No_Actl(responseBytes[6]);
                        evPlugCharge_chargeStartTime_rsp.setActChrgStrtYr_No2_Actl(responseBytes[7] + 2017);
                        evPlugCharge_chargeStartTime_rsp.setActChrgStrtYr_No_Actl(responseBytes[8] + 2010);

                        can_id = evPlugCharge_chargeStartTime_rsp.getCAN_ID();
                        actChrgStrMnth_no_actl = evPlugCharge_chargeStartTime_rsp.getActChrgStrMnth_No_Actl();
                        actChrgStrtDay_no_actl = evPlugCharge_chargeStartTime_rsp.getActChrgStrtDay_No_Actl();
                        actChrgStrtHr_no_actl = evPlugCharge_chargeStartTime_rsp.getActChrgStrtHr_No_Actl();
                        actChrgStrtMin_no_actl = evPlugCharge_chargeStartTime_rsp.getActChrgStrtMin_No_Actl();
                        actChrgStrtYr_no2_actl = evPlugCharge_chargeStartTime_rsp.getActChrgStrtYr_No2_Actl();
                        actChrgStrtYr_no_actl = evPlugCharge_chargeStartTime_rsp.getActChrgStrtYr_No_Actl();

                        // A change in any of the seven values dispatches the shared start-time
                        // bean itself.
                        if (can_idA != can_id||
                                actChrgStrMnth_no_actlA != actChrgStrMnth_no_actl||
                                actChrgStrtDay_no_actlA != actChrgStrtDay_no_actl||
                                actChrgStrtHr_no_actlA != actChrgStrtHr_no_actl||
                                actChrgStrtMin_no_actlA != actChrgStrtMin_no_actl||
                                actChrgStrtYr_no2_actlA != actChrgStrtYr_no2_actl||
                                actChrgStrtYr_no_actlA != actChrgStrtYr_no_actl) {
                            can_idA = can_id;
                            actChrgStrMnth_no_actlA = actChrgStrMnth_no_actl;
                            actChrgStrtDay_no_actlA = actChrgStrtDay_no_actl;
                            actChrgStrtHr_no_actlA = actChrgStrtHr_no_actl;
                            actChrgStrtMin_no_actlA = actChrgStrtMin_no_actl;
                            actChrgStrtYr_no2_actlA = actChrgStrtYr_no2_actl;
                            actChrgStrtYr_no_actlA = actChrgStrtYr_no_actl;

                            for (IChargeStartTimeListener listener : mIChargeStartTimeListenerListeners) {
                                listener.onChargeStartTimeChange(evPlugCharge_chargeStartTime_rsp);
                            }
                        }

                        break;
                    case FordCommonManager.COMMANDID_EV_7371:
                        // The end time layout differs from the start frame: [3] day, [4] hour, [5]
                        // minute, [6] month. Month and day therefore sit at different offsets in
                        // the two frames. Day and month get 1 added, and the year bytes get 2017
                        // and 2010.
                        evPlugCharge_chargeEndTime_rsp.setCAN_ID((responseBytes[1] & 0xFF) | (responseBytes[2] & 0xFF) << 8);
                        evPlugCharge_chargeEndTime_rsp.setActChrgEndDay_No_Actl(responseBytes[3] + 1);
                        evPlugCharge_chargeEndTime_rsp.setActChrgEndHr_No_Actl(responseBytes[4]);
                        evPlugCharge_chargeEndTime_rsp.setActChrgEndMin_No_Actl(responseBytes[5]);
                        evPlugCharge_chargeEndTime_rsp.setActChrgEndMnth_No_Actl(responseBytes[6] + 1);
                        evPlugCharge_chargeEndTime_rsp.setActChrgEndYr_No2_Actl(responseBytes[7] + 2017);
                        evPlugCharge_chargeEndTime_rsp.setActChrgEndYr_No_Actl(responseBytes[8] + 2010);

                        can_id1 = evPlugCharge_chargeEndTime_rsp.getCAN_ID();
                        actChrgEndDay_no_actl = evPlugCharge_chargeEndTime_rsp.getActChrgEndDay_No_Actl();
                        actChrgEndHr_no_actl = evPlugCharge_chargeEndTime_rsp.getActChrgEndHr_No_Actl();
                        actChrgEndMin_no_actl = evPlugCharge_chargeEndTime_rsp.getActChrgEndMin_No_Actl();
                        actChrgEndMnth_no_actl = evPlugCharge_chargeEndTime_rsp.getActChrgEndMnth_No_Actl();
                        actChrgStrtYr_no2_actl1 = evPlugCharge_chargeEndTime_rsp.getActChrgEndYr_No2_Actl();
                        actChrgStrtYr_no_actl1 = evPlugCharge_chargeEndTime_rsp.getActChrgEndYr_No_Actl();

                        // Uses the same change rule as the start frame; listeners receive the
                        // shared end-time bean.
                        if (can_id1A != can_id1||
                                actChrgEndDay_no_actlA != actChrgEndDay_no_actl||
                                actChrgEndHr_no_actlA != actChrgEndHr_no_actl||
                                actChrgEndMin_no_actlA != actChrgEndMin_no_actl||
                                actChrgEndMnth_no_actlA != actChrgEndMnth_no_actl||
                                actChrgStrtYr_no2_actl1A != actChrgStrtYr_no2_actl1||
                                actChrgStrtYr_no_actl1A != actChrgStrtYr_no_actl1) {
                            can_id1A = can_id1;
                            actChrgEndDay_no_actlA = actChrgEndDay_no_actl;
                            actChrgEndHr_no_actlA = actChrgEndHr_no_actl;
                            actChrgEndMin_no_actlA = actChrgEndMin_no_actl;
                            actChrgEndMnth_no_actlA = actChrgEndMnth_no_actl;
                            actChrgStrtYr_no2_actl1A = actChrgStrtYr_no2_actl1;
                            actChrgStrtYr_no_actl1A = actChrgStrtYr_no_actl1;

                            for (IChargeEndTimeListener listener : mIChargeEndTimeListenerListeners) {
                                listener.onChargeEndTimeChange(evPlugCharge_chargeEndTime_rsp);
                            }
                        }
                        break;
                }

            } catch (Exception ex) {

                // Any exception thrown while decoding, or by a listener, lands here and is
                // printed. A listener that throws therefore stops notification of every later
                // signal in that frame.
                ex.printStackTrace();
            }
        }
    };


    /**
     * Truncates the last 7353 id to a byte; it is 0 before any saved-location frame arrives.
     */
    public byte getVehiclePosId() {
        return (byte) posId;
    }

    /**
     * Returns the raw plug byte, whereas the listener maps only 1 and 0.
     */
    public byte getPlugConnectStatus() {
        return evPlugCharge_st.getPlgActvArb_B_Dsply();
    }


    /**
     * True only when the saved flag of the last status frame was raw 1.
     */
    public boolean isChargePlanPos() {
        int b = evPlugCharge_st.getChrgLocSaved_B_Dsply();
        if (b == 1) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * True only when the last status frame carried raw 1 in its ChrgNowEnbl byte.
     */
    public boolean getChargPlanSwitch() {
        int b = evPlugCharge_st.getChrgNowEnbl_B_Saved();
        if (b == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Arguments after the command id are counted here as data arguments. Every data argument
     * except the seventeenth is 0xFF, apart from the fourth and fifth, which carry -1; these are
     * the two slots insertChargePlan fills with profiles. The seventeenth carries 0x02 to switch
     * on and 0x01 to switch off. The request names COMMANDID_EV_7354, the status frame whose
     * ChrgNowEnbl byte getChargPlanSwitch reads.
     */
    public void setChargPlanSwitch(boolean flag) {
        if (flag == true) {
            EvPlugChargeSet commonSend = new EvPlugChargeSet();
            commonSend.setEvChangeData(FordCommonManager.COMMANDID_ID_7249, 0xFF, 0xFF, 0xFF, -1, -1, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0x02);
            fordCommonManager.sendReqWithRsp(commonSend, FordCommonManager.COMMANDID_EV_7354);
        } else {
            EvPlugChargeSet commonSend = new EvPlugChargeSet();
            commonSend.setEvChangeData(FordCommonManager.COMMANDID_ID_7249, 0xFF, 0xFF, 0xFF, -1, -1, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0x01);
            fordCommonManager.sendReqWithRsp(commonSend, FordCommonManager.COMMANDID_EV_7354);
        }
    }

    /**
     * Uses the same unsigned halving as the dispatch path, so raw 151 gives 75.0.
     */
    public float getChargePercentage() {
        return (evPlugCharge_st.getBattTracSoc_Pc_Dsply() & 0xFF) / 2;
    }

    /**
     * Returns the raw charge status byte from the last status frame.
     */
    public byte getChrgStat() {
        return evPlugCharge_st.getChrgStat_D2_Dsply();
    }


    /**
     * Divides the raw range by 10 with integer division, so raw 1234 gives 123.
     */
    public int getRemainingMileage() {
        return evPlugCharge_st.getVehElRnge_L2_Dsply() / 10;
    }

    /**
     * Reads the raw duration unsigned, in tenths: raw 35 gives 3.5.
     */
    public float getfullyChargeHours() {
        return (evPlugCharge_st.getChargeNowDuration_St() & 0xFF) / 10.0f;
    }

    public byte getChargeTargetPercent() {
        return evPlugCharge_st.getCurntTrgtSoc_Pc_Dsply();
    }

    /**
     * Returns the live bean the decoder fills, so its fields change when the next start frame is
     * decoded.
     */
    public EvPlugCharge_ChargeStartTime_Rsp getChargeStartTime() {
        return evPlugCharge_chargeStartTime_rsp;
    }

    public EvPlugCharge_ChargeEndTime_Rsp getChargeEndTime() {
        return evPlugCharge_chargeEndTime_rsp;
    }

    /**
     * Builds a fresh object on each call, so later frames do not change what the caller holds. The
     * minute is scaled by 5, as in the decoder. The null check always passes, because the bean is
     * created with the instance and never reassigned.
     */
    public DepartAndComfort getDepartAndComfort() {
        DepartAndComfort departAndComfort = new DepartAndComfort();
        if (evPlugCharge_st != null) {
            departAndComfort.setId(evPlugCharge_st.getChrgGoTNext_D_Stat());
            departAndComfort.setHour(evPlugCharge_st.getChrgGoTHr_T_Stat());
            departAndComfort.setMinute((byte) (evPlugCharge_st.getChrgGoTMnte_D_Stat() * 5));
            departAndComfort.setComfortLevel(evPlugCharge_st.getChrgGoTPrcond_D_Stat());
        }
        return departAndComfort;
    }

    /**
     * Polls the latest ignition event instead of waiting for the listener. Returns false when the
     * sensor manager is not available yet, when there is no event or value array, and when the Car
     * service reports not connected. Only IGNITION_STATE_ON returns true.
     */
    public boolean isVehicleRun() {
        int value = 0;
        CarSensorEvent event = null;
        if (mCarSensorManager != null) {
            try {
                event = mCarSensorManager.getLatestSensorEvent(CarSensorManager.SENSOR_TYPE_IGNITION_STATE);
                if (event != null && event.intValues != null) {
                    value = event.intValues[0];
                    if (value == CarSensorEvent.IGNITION_STATE_ON) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } catch (CarNotConnectedException e) {
                e.printStackTrace();
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * Rebuilds coordinates from the stored unsaved bean with float division by 1000000f,
     * independently of the change filter. It therefore reflects the latest 7352 frame even when no
     * listener fired. The list always holds exactly one entry, because the bean is never null. The
     * locals shadow the same-named fields, so the shared scratch values stay untouched.
     */
    public List<ChargeLocation> getUnsavedChargeLocations() {
        List<ChargeLocation> mChargeLocationList = new ArrayList<>();
        if (unsavedChargeLocat != null) {
            float Latitude;
            float longitude;
            int chrgLocLattPostv_b_uns = unsavedChargeLocat.getChrgLocLattPostv_B_Uns();
            if (chrgLocLattPostv_b_uns == 0) {
                Latitude = unsavedChargeLocat.getChrgLocLattDeg_An_Uns() + (unsavedChargeLocat.getChrgLocLattFrct_An_Uns() / 1000000f);
                Latitude = -Latitude;

            } else {
                Latitude = unsavedChargeLocat.getChrgLocLattDeg_An_Uns() + (unsavedChargeLocat.getChrgLocLattFrct_An_Uns() / 1000000f);
            }

            int chrgLocLongPostv_b_uns = unsavedChargeLocat.getChrgLocLongPostv_B_Uns();
            if (chrgLocLongPostv_b_uns == 0) {

                longitude = unsavedChargeLocat.getChrgLocLongDeg_An_Uns() + (unsavedChargeLocat.getChrgLocLongFrct_An_Uns() / 1000000f);
                longitude = -longitude;
            } else {
                longitude = unsavedChargeLocat.getChrgLocLongDeg_An_Uns() + (unsavedChargeLocat.getChrgLocLongFrct_An_Uns() / 1000000f);
            }

            ChargeLocation chargeLocationData = new ChargeLocation();
            chargeLocationData.setId(unsavedChargeLocat.getChrgLocId_D_Uns());
            chargeLocationData.setLatitude(Latitude);
            chargeLocationData.setLongitude(longitude);
            mChargeLocationList.add(chargeLocationData);

            return mChargeLocationList;
        } else {
            return mChargeLocationList;
        }
    }

    /**
     * Places the id in the second data argument and 0x01 in the sixth, with every other field 0xFF
     * or -1. The request names the unsaved location frame id.
     */
    public void deleteUnSavedChargeLocation(int id) {
        EvPlugChargeSet commonSend = new EvPlugChargeSet();
        commonSend.setEvChangeData(FordCommonManager.COMMANDID_ID_7249, 0xFF, id, 0xFF, -1, -1, 0x01, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF);
        fordCommonManager.sendReqWithRsp(commonSend, FordCommonManager.COMMANDID_EV_7352);
    }

    /**
     * Requires at least two blocks. Block 0 becomes the weekday profile and block 1 the weekend
     * profile, each as the sum of 2 raised to its four hours. Start1 1, end1 5, start2 9, end2 20
     * give 2 + 32 + 512 + 1048576 = 1049122, the same bitmask the decoder splits back into [1, 5,
     * 9, 20]. With fewer than two blocks nothing is sent and only a log line is written.
     */
    public void insertChargePlan(ChargePlan mChargePlan) {
        ChargeBlock[] mChargeBlocks = mChargePlan.getChargeBlocks();

        if (mChargeBlocks != null && mChargeBlocks.length > 1) {
            int startHour1 = mChargeBlocks[0].getStartHour1();
            int endHour1 = mChargeBlocks[0].getEndHour1();
            int startHour2 = mChargeBlocks[0].getStartHour2();
            int endHour2 = mChargeBlocks[0].getEndHour2();

            int startHour11 = mChargeBlocks[1].getStartHour1();
            int endHour11 = mChargeBlocks[1].getEndHour1();
            int startHour21 = mChargeBlocks[1].getStartHour2();
            int endHour21 = mChargeBlocks[1].getEndHour2();

            int chrgPrflDataWeekDay = (int) (Math.pow(2.0, startHour1) + Math.pow(2.0, endHour1) + Math.pow(2.0, startHour2)
                    + Math.pow(2.0, endHour2));

            int chrgPrflDataWeekEnd = (int) (Math.pow(2.0, startHour11) + Math.pow(2.0, endHour11) + Math.pow(2.0, startHour21)
                    + Math.pow(2.0, endHour21));
            EvPlugChargeSet commonSend = new EvPlugChargeSet();
            // The plan id goes in the third data argument, the weekday and weekend profiles in the
            // fourth and fifth, and the two target bytes in the seventh and eighth. Every other
            // slot is 0xff.
            commonSend.InsertEvChangeData(FordCommonManager.COMMANDID_ID_7249, 0xff, 0xff, mChargePlan.getId(), chrgPrflDataWeekDay, chrgPrflDataWeekEnd, 0xff, mChargePlan.getWeekdayCharge(), mChargePlan.getWeekendCharge(), 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff);
            fordCommonManager.sendReqWithRsp(commonSend, FordCommonManager.COMMANDID_EV_7354);
        } else {
            Log.d(TAG, "2 sets of time period values are required");
        }


    }

    /**
     * Builds and sends exactly the same request as insertChargePlan, with the same block-count
     * check.
     */
    public void updateChargePlan(ChargePlan mChargePlan) {
        ChargeBlock[] mChargeBlocks = mChargePlan.getChargeBlocks();

        if (mChargeBlocks != null && mChargeBlocks.length > 1) {
            int startHour1 = mChargeBlocks[0].getStartHour1();
            int endHour1 = mChargeBlocks[0].getEndHour1();
            int startHour2 = mChargeBlocks[0].getStartHour2();
            int endHour2 = mChargeBlocks[0].getEndHour2();

            int startHour11 = mChargeBlocks[1].getStartHour1();
            int endHour11 = mChargeBlocks[1].getEndHour1();
            int startHour21 = mChargeBlocks[1].getStartHour2();
            int endHour21 = mChargeBlocks[1].getEndHour2();

            int chrgPrflDataWeekDay = (int) (Math.pow(2.0, startHour1) + Math.pow(2.0, endHour1) + Math.pow(2.0, startHour2)
                    + Math.pow(2.0, endHour2));

            int chrgPrflDataWeekEnd = (int) (Math.pow(2.0, startHour11) + Math.pow(2.0, endHour11) + Math.pow(2.0, startHour21)
                    + Math.pow(2.0, endHour21));
            EvPlugChargeSet commonSend = new EvPlugChargeSet();
            commonSend.InsertEvChangeData(FordCommonManager.COMMANDID_ID_7249, 0xff, 0xff, mChargePlan.getId(), chrgPrflDataWeekDay, chrgPrflDataWeekEnd, 0xff, mChargePlan.getWeekdayCharge(), mChargePlan.getWeekendCharge(), 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff);
            fordCommonManager.sendReqWithRsp(commonSend, FordCommonManager.COMMANDID_EV_7354);
        } else {
            Log.d(TAG, "2 sets of time period values are required");
        }
    }

    /**
     * Places the id in the ninth data argument and 0x01 in the sixth, with every other field 0xFF
     * or -1. The ninth slot is also the one the depart-and-comfort methods use for their ids.
     */
    public void deleteChargePlan(int id) {
        EvPlugChargeSet commonSend = new EvPlugChargeSet();
        commonSend.setEvChangeData(FordCommonManager.COMMANDID_ID_7249, 0xFF, 0xFF, 0xFF, -1, -1, 0x01, 0xFF, 0xFF, id, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF);
        fordCommonManager.sendReqWithRsp(commonSend, FordCommonManager.COMMANDID_EV_7354);
    }

    /**
     * Sends 0x02 to switch on or 0x01 to switch off, in the thirteenth data argument.
     * getDepartAndComfortSwitch reads the matching all-on byte of the status frame.
     */
    public void setDepartAndComfortSwitch(boolean flag) {
        if (flag == true) {
            EvPlugChargeSet commonSend = new EvPlugChargeSet();
            commonSend.setEvChangeData(FordCommonManager.COMMANDID_ID_7249, 0xFF, 0xFF, 0xFF, -1, -1, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0x02, 0xFF, 0xFF, 0xFF, 0xFF);
            fordCommonManager.sendReqWithRsp(commonSend, FordCommonManager.COMMANDID_EV_7354);
        } else {
            EvPlugChargeSet commonSend = new EvPlugChargeSet();
            commonSend.setEvChangeData(FordCommonManager.COMMANDID_ID_7249, 0xFF, 0xFF, 0xFF, -1, -1, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0x01, 0xFF, 0xFF, 0xFF, 0xFF);
            fordCommonManager.sendReqWithRsp(commonSend, FordCommonManager.COMMANDID_EV_7354);
        }
    }

    /**
     * Sends one request per entry, in list order; a null or empty list sends nothing. Each request
     * carries the id in the ninth data argument, 0x01 in the tenth, the hour and minute in the
     * eleventh and twelfth, and the comfort level in the fourteenth.
     */
    public void saveDepartAndComforts(List<DepartAndComfort> departAndComforts) {
        if (null != departAndComforts) {
            for (DepartAndComfort departAndComfort : departAndComforts) {
                EvPlugChargeSet commonSend = new EvPlugChargeSet();
                commonSend.setEvChangeData(FordCommonManager.COMMANDID_ID_7249, 0xFF, 0xFF, 0xFF, -1, -1, 0xFF, 0xFF, 0xFF,
                        departAndComfort.getId(), 0x01, departAndComfort.getHour(), departAndComfort.getMinute(), 0xFF,
                        departAndComfort.getComfortLevel(), 0xff, 0xff, 0xff);
                fordCommonManager.sendReqWithRsp(commonSend, FordCommonManager.COMMANDID_EV_7354);
            }
        }
    }

    /**
     * Sends one request per id, with the id in the ninth data argument and 0x01 in the fifteenth;
     * a null list sends nothing.
     */
    public void deleteDepartAndComforts(List<Byte> ids) {
        if (null != ids) {
            for (byte id : ids) {
                EvPlugChargeSet commonSend = new EvPlugChargeSet();
                commonSend.setEvChangeData(FordCommonManager.COMMANDID_ID_7249, 0xFF, 0xFF, 0xFF, -1, -1, 0xFF, 0xFF, 0xFF,
                        id, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0x01, 0xFF, 0xFF);
                fordCommonManager.sendReqWithRsp(commonSend, FordCommonManager.COMMANDID_EV_7354);
            }
        }

    }

    /**
     * Sends a single request with 0x01 in the sixteenth data argument and every other field 0xFF
     * or -1; it takes no ids.
     */
    public void deleteAllDepartAndComforts() {
        EvPlugChargeSet commonSend = new EvPlugChargeSet();
        commonSend.setEvChangeData(FordCommonManager.COMMANDID_ID_7249, 0xFF, 0xFF, 0xFF, -1, -1, 0xFF, 0xFF, 0xFF, 0xFF,
                0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0x01, 0xFF);
        fordCommonManager.sendReqWithRsp(commonSend, FordCommonManager.COMMANDID_EV_7354);
    }

    /**
     * Returns the raw low-battery byte from the last status frame, the same value the listener
     * receives.
     */
    public byte getBattLowWarning() {
        return evPlugCharge_st.getBattTracLoSoc_D_Dsply();
    }

    /**
     * The caller's byte goes into the first data argument as given, and all other fields are 0xFF
     * or -1.
     */
    public void sendOnbChrgPrflUpdate_B_Rq(byte b) {
        EvPlugChargeSet commonSend = new EvPlugChargeSet();
        commonSend.setEvChangeData(FordCommonManager.COMMANDID_ID_7249, b, 0xFF, 0xFF, -1, -1, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF);
        fordCommonManager.sendReqWithRsp(commonSend, FordCommonManager.COMMANDID_EV_7354);
    }

    /**
     * Places the id in the third data argument, and the request names the saved location frame id.
     */
    public void sendOnbChrgLocIdTrgt_No_Rq(int id) {
        EvPlugChargeSet commonSend = new EvPlugChargeSet();
        commonSend.setEvChangeData(FordCommonManager.COMMANDID_ID_7249, 0xFF, 0xFF, id, -1, -1, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF);
        fordCommonManager.sendReqWithRsp(commonSend, FordCommonManager.COMMANDID_EV_7353);
    }

    /**
     * Sends 0x01 for true and 0x00 for false in the second data argument, naming the unsaved
     * location frame id. sendUnsavedLocationSettingFlag sends identical requests.
     */
    public void setUnsavedLocationSettingFlag(boolean flag) {
        if (flag == true) {
            EvPlugChargeSet commonSend = new EvPlugChargeSet();
            commonSend.setEvChangeData(FordCommonManager.COMMANDID_ID_7249, 0xFF, 0x01, 0xFF, -1, -1, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF);
            fordCommonManager.sendReqWithRsp(commonSend, FordCommonManager.COMMANDID_EV_7352);
        } else {
            EvPlugChargeSet commonSend = new EvPlugChargeSet();
            commonSend.setEvChangeData(FordCommonManager.COMMANDID_ID_7249, 0xFF, 0x00, 0xFF, -1, -1, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF);
            fordCommonManager.sendReqWithRsp(commonSend, FordCommonManager.COMMANDID_EV_7352);
        }
    }

    /**
     * Needs the gateway bind callback to have set mSoaGatewayCommonManager. Only the library's
     * not-connected exception is caught and printed.
     */
    public void transmitLocationNamesList(int type, List<EvChargeLocationRecord> mChargeLocationRecords) {
        try {
            mSoaGatewayCommonManager.SendChargeLocationlableMessage(type, mChargeLocationRecords);

        } catch (SoaGatewayNotConnectedException e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when the last status frame carried raw 1 in the all-on flag.
     */
    public boolean getDepartAndComfortSwitch() {
        return evPlugCharge_st != null && evPlugCharge_st.getChrgGoTAllOn_B_Stat() == 1;
    }

    /**
     * Type 0 selects the bulk estimate from bytes [40..41]; any other type selects the complete
     * estimate from bytes [38..39]. Both are unsigned 16-bit values taken from the last status
     * frame.
     */
    public int getFastChargeEndMinutes(byte type) {
        if (type == 0) {
            if (evPlugCharge_st != null) {
                return evPlugCharge_st.getFstChrgBulk_T_Est();
            }
        }
        return evPlugCharge_st.getFstChrgCmplt_T_Est();
    }

    /**
     * Sends the same requests as setUnsavedLocationSettingFlag for both flag values.
     */
    public void sendUnsavedLocationSettingFlag(boolean flag) {
        if (flag == true) {
            EvPlugChargeSet commonSend = new EvPlugChargeSet();
            commonSend.setEvChangeData(FordCommonManager.COMMANDID_ID_7249, 0xFF, 0x01, 0xFF, -1, -1, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF);
            fordCommonManager.sendReqWithRsp(commonSend, FordCommonManager.COMMANDID_EV_7352);
        } else {
            EvPlugChargeSet commonSend = new EvPlugChargeSet();
            commonSend.setEvChangeData(FordCommonManager.COMMANDID_ID_7249, 0xFF, 0x00, 0xFF, -1, -1, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF);
            fordCommonManager.sendReqWithRsp(commonSend, FordCommonManager.COMMANDID_EV_7352);
        }

    }

    /**
     * Sends 0x01 for true and 0x00 for false in the tenth data argument, naming the status frame
     * id.
     */
    public void sendOnbChrgGoTUpdate_B_Rq(boolean flag) {
        if (flag == true) {
            EvPlugChargeSet commonSend = new EvPlugChargeSet();
            commonSend.setEvChangeData(FordCommonManager.COMMANDID_ID_7249, 0xFF, 0xFF, 0xFF, -1, -1, 0xFF, 0xFF, 0xFF, 0xFF, 0x01, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF);
            fordCommonManager.sendReqWithRsp(commonSend, FordCommonManager.COMMANDID_EV_7354);
        } else {
            EvPlugChargeSet commonSend = new EvPlugChargeSet();
            commonSend.setEvChangeData(FordCommonManager.COMMANDID_ID_7249, 0xFF, 0xFF, 0xFF, -1, -1, 0xFF, 0xFF, 0xFF, 0xFF, 0x00, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF);
            fordCommonManager.sendReqWithRsp(commonSend, FordCommonManager.COMMANDID_EV_7354);
        }
    }






    /**
     * Every add method appends to its list. The null check always passes, because the constructor
     * creates every list, and nothing checks for duplicates.
     */
    public void addIDepartAndComfortListener(IDepartAndComfortListener mIDepartAndComfortListener) {
        if (mIDepartAndComfortListenerListeners != null) {
            mIDepartAndComfortListenerListeners.add(mIDepartAndComfortListener);
        }
    }

    public void addIChargeEndTimeListener(IChargeEndTimeListener mIChargeEndTimeListener) {
        if (mIChargeEndTimeListenerListeners != null) {
            mIChargeEndTimeListenerListeners.add(mIChargeEndTimeListener);
        }
    }

    public void addIChargeStartTimeListener(IChargeStartTimeListener mIChargeStartTimeListener) {
        if (mIChargeStartTimeListenerListeners != null) {
            mIChargeStartTimeListenerListeners.add(mIChargeStartTimeListener);
        }
    }

    public void addIChargeTargetPercentListener(IChargeTargetPercentListener mIChargeTargetPercentListener) {
        if (mIChargeTargetPercentListenerListeners != null) {
            mIChargeTargetPercentListenerListeners.add(mIChargeTargetPercentListener);
        }
    }

    public void addIFullyChargeHoursListener(IFullyChargeHoursListener mIFullyChargeHoursListener) {
        if (mIFullyChargeHoursListenerListeners != null) {
            mIFullyChargeHoursListenerListeners.add(mIFullyChargeHoursListener);
        }
    }

    public void addIPlugConnectStatusListener(IPlugConnectStatus mIPlugConnectStatus) {
        if (mIPlugConnectStatusListeners != null) {
            mIPlugConnectStatusListeners.add(mIPlugConnectStatus);
        }
    }

    public void addIVehiclePosChangeListener(IVehiclePosChange mIVehiclePosChange) {
        if (mIVehiclePosChangeListeners != null) {
            mIVehiclePosChangeListeners.add(mIVehiclePosChange);
        }
    }

    public void addIChargPlanSwitchChangeListener(IChargPlanSwitchChange mIChargPlanSwitchChange) {
        if (mIChargPlanSwitchChangeListeners != null) {
            mIChargPlanSwitchChangeListeners.add(mIChargPlanSwitchChange);
        }
    }

    public void addIChargeProcessChangeListener(IChargeProcessChange mIChargeProcessChange) {
        if (mIChargeProcessChangeListeners != null) {
            mIChargeProcessChangeListeners.add(mIChargeProcessChange);
        }
    }

    public void addIChrgStatChangeListener(IChrgStatChange mIChrgStatChange) {
        if (mIChrgStatChangeListeners != null) {
            mIChrgStatChangeListeners.add(mIChrgStatChange);
        }
    }

    public void addIVehicleRunChangeListener(IVehicleRunChange mIVehicleRunChange) {
        if (mIVehicleRunChangeListeners != null) {
            mIVehicleRunChangeListeners.add(mIVehicleRunChange);
        }
    }

    public void addIDepartAndComfortSwitchChangeListener(IDepartAndComfortSwitchChange mIDepartAndComfortSwitchChange) {
        if (mIDepartAndComfortSwitchChangeListeners != null) {
            mIDepartAndComfortSwitchChangeListeners.add(mIDepartAndComfortSwitchChange);
        }
    }

    public void addIEditChargePlanListener(IEditChargePlan mIEditChargePlan) {
        if (mIEditChargePlanListeners != null) {
            mIEditChargePlanListeners.add(mIEditChargePlan);
        }
    }

    public void addIEditDepartAndComfortListener(IEditDepartAndComfort mIEditDepartAndComfort) {
        if (mIEditDepartAndComfortListeners != null) {
            mIEditDepartAndComfortListeners.add(mIEditDepartAndComfort);
        }
    }

    public void addIChargeAndDepartConflictListener(IChargeAndDepartConflict mIChargeAndDepartConflict) {
        if (mIChargeAndDepartConflictListeners != null) {
            mIChargeAndDepartConflictListeners.add(mIChargeAndDepartConflict);
        }
    }

    public void addIRemainMileageListenerListener(IRemainMileageListener mIRemainMileageListener) {
        if (mIRemainMileageListenerListeners != null) {
            mIRemainMileageListenerListeners.add(mIRemainMileageListener);
        }
    }

    public void addIBattLowWarningListener(IBattLowWarning mIBattLowWarning) {
        if (mIBattLowWarningListeners != null) {
            mIBattLowWarningListeners.add(mIBattLowWarning);
        }
    }

    public void addIDeleteUnSavedChargeLoactionListener(IDeleteUnSavedChargeLoaction mIDeleteUnSavedChargeLoaction) {
        if (mIDeleteUnSavedChargeLoactionListeners != null) {
            mIDeleteUnSavedChargeLoactionListeners.add(mIDeleteUnSavedChargeLoaction);
        }

    }

    public void addIChargeEndTimeChangeListener(IChargeEndTimeChange mIChargeEndTimeChange) {
        if (mIChargeEndTimeChangeListeners != null) {
            mIChargeEndTimeChangeListeners.add(mIChargeEndTimeChange);
        }

    }

    public void addIChargeLocationInfoReqListener(IChargeLocationInfoReq mIChargeLocationInfoReq) {
        if (mIChargeLocationInfoReqListeners != null) {
            mIChargeLocationInfoReqListeners.add(mIChargeLocationInfoReq);
        }
    }

    public void addIUnsavedAckRecListener(IUnsavedAckRec mIUnsavedAckRec) {
        if (mIUnsavedAckRecListeners != null) {
            mIUnsavedAckRecListeners.add(mIUnsavedAckRec);
        }
    }

    public void addIChargeLocationRxListener(IChargeLocationRx mIChargeLocationRx) {
        if (mIChargeLocationRxListeners != null) {
            mIChargeLocationRxListeners.add(mIChargeLocationRx);
        }
    }



    /**
     * ArrayList.remove drops only the first equal occurrence. A listener added twice needs two
     * removes, and removing one that was never added does nothing.
     */
    public void removeIDepartAndComfortListener(IDepartAndComfortListener mIDepartAndComfortListener) {
        if (mIDepartAndComfortListenerListeners != null) {
            mIDepartAndComfortListenerListeners.remove(mIDepartAndComfortListener);
        }
    }

    public void removeIChargeEndTimeListener(IChargeEndTimeListener mIChargeEndTimeListener) {
        if (mIChargeEndTimeListenerListeners != null) {
            mIChargeEndTimeListenerListeners.remove(mIChargeEndTimeListener);
        }
    }

    public void removeIChargeStartTimeListener(IChargeStartTimeListener mIChargeStartTimeListener) {
        if (mIChargeStartTimeListenerListeners != null) {
            mIChargeStartTimeListenerListeners.remove(mIChargeStartTimeListener);
        }
    }

    public void removeIChargeTargetPercentListener(IChargeTargetPercentListener mIChargeTargetPercentListener) {
        if (mIChargeTargetPercentListenerListeners != null) {
            mIChargeTargetPercentListenerListeners.remove(mIChargeTargetPercentListener);
        }
    }

    public void removeIFullyChargeHoursListener(IFullyChargeHoursListener mIFullyChargeHoursListener) {
        if (mIFullyChargeHoursListenerListeners != null) {
            mIFullyChargeHoursListenerListeners.remove(mIFullyChargeHoursListener);
        }
    }

    public void removeIPlugConnectStatusListener(IPlugConnectStatus mIPlugConnectStatus) {
        if (mIPlugConnectStatusListeners != null) {
            mIPlugConnectStatusListeners.remove(mIPlugConnectStatus);
        }
    }

    public void removeIVehiclePosChangeListener(IVehiclePosChange mIVehiclePosChange) {
        if (mIVehiclePosChangeListeners != null) {
            mIVehiclePosChangeListeners.remove(mIVehiclePosChange);
        }
    }

    public void removeIChargPlanSwitchChangeListener(IChargPlanSwitchChange mIChargPlanSwitchChange) {
        if (mIChargPlanSwitchChangeListeners != null) {
            mIChargPlanSwitchChangeListeners.remove(mIChargPlanSwitchChange);
        }
    }

    public void removeIChargeProcessChangeListener(IChargeProcessChange mIChargeProcessChange) {
        if (mIChargeProcessChangeListeners != null) {
            mIChargeProcessChangeListeners.remove(mIChargeProcessChange);
        }
    }

    public void removeIChrgStatChangeListener(IChrgStatChange mIChrgStatChange) {
        if (mIChrgStatChangeListeners != null) {
            mIChrgStatChangeListeners.remove(mIChrgStatChange);
        }
    }

    public void removeIVehicleRunChangeListener(IVehicleRunChange mIVehicleRunChange) {
        if (mIVehicleRunChangeListeners != null) {
            mIVehicleRunChangeListeners.remove(mIVehicleRunChange);
        }
    }

    public void removeIDepartAndComfortSwitchChangeListener(IDepartAndComfortSwitchChange mIDepartAndComfortSwitchChange) {
        if (mIDepartAndComfortSwitchChangeListeners != null) {
            mIDepartAndComfortSwitchChangeListeners.remove(mIDepartAndComfortSwitchChange);
        }
    }

    public void removeIEditChargePlanListener(IEditChargePlan mIEditChargePlan) {
        if (mIEditChargePlanListeners != null) {
            mIEditChargePlanListeners.remove(mIEditChargePlan);
        }
    }

    public void removeIEditDepartAndComfortListener(IEditDepartAndComfort mIEditDepartAndComfort) {
        if (mIEditDepartAndComfortListeners != null) {
            mIEditDepartAndComfortListeners.remove(mIEditDepartAndComfort);
        }
    }

    public void removeIChargeAndDepartConflictListener(IChargeAndDepartConflict mIChargeAndDepartConflict) {
        if (mIChargeAndDepartConflictListeners != null) {
            mIChargeAndDepartConflictListeners.remove(mIChargeAndDepartConflict);
        }
    }

    public void removeIRemainMileageListenerListener(IRemainMileageListener mIRemainMileageListener) {
        if (mIRemainMileageListenerListeners != null) {
            mIRemainMileageListenerListeners.remove(mIRemainMileageListener);
        }
    }

    public void removeIBattLowWarningListener(IBattLowWarning mIBattLowWarning) {
         if (mIBattLowWarningListeners != null) {
            mIBattLowWarningListeners.remove(mIBattLowWarning);
        }
    }

    public void removeIDeleteUnSavedChargeLoactionListener(IDeleteUnSavedChargeLoaction mIDeleteUnSavedChargeLoaction) {
         if (mIDeleteUnSavedChargeLoactionListeners != null) {
            mIDeleteUnSavedChargeLoactionListeners.remove(mIDeleteUnSavedChargeLoaction);
        }

    }

    public void removeIChargeEndTimeChangeListener(IChargeEndTimeChange mIChargeEndTimeChange) {
         if (mIChargeEndTimeChangeListeners != null) {
            mIChargeEndTimeChangeListeners.remove(mIChargeEndTimeChange);
        }

    }

    public void removeIChargeLocationInfoReqListener(IChargeLocationInfoReq mIChargeLocationInfoReq) {
         if (mIChargeLocationInfoReqListeners != null) {
            mIChargeLocationInfoReqListeners.remove(mIChargeLocationInfoReq);
        }
    }

    public void removeIUnsavedAckRecListener(IUnsavedAckRec mIUnsavedAckRec) {
        if (mIUnsavedAckRecListeners != null) {
            mIUnsavedAckRecListeners.remove(mIUnsavedAckRec);
        }
    }

    public void removeIChargeLocationRxListener(IChargeLocationRx mIChargeLocationRx) {
         if (mIChargeLocationRxListeners != null) {
            mIChargeLocationRxListeners.remove(mIChargeLocationRx);
        }
    }



    /**
     * Each clear method drops every listener of one kind. The instance is held in a static field,
     * so listeners that are not removed or cleared stay referenced by it.
     */
    public void clearIDepartAndComfortListener() {
        if (mIDepartAndComfortListenerListeners != null) {
            mIDepartAndComfortListenerListeners.clear();
        }
    }

    public void clearIChargeEndTimeListener() {
        if (mIChargeEndTimeListenerListeners != null) {
            mIChargeEndTimeListenerListeners.clear();
        }
    }

    public void clearIChargeStartTimeListener() {
        if (mIChargeStartTimeListenerListeners != null) {
            mIChargeStartTimeListenerListeners.clear();
        }
    }

    public void clearIChargeTargetPercentListener() {
        if (mIChargeTargetPercentListenerListeners != null) {
            mIChargeTargetPercentListenerListeners.clear();
        }
    }

    public void clearIFullyChargeHoursListener() {
        if (mIFullyChargeHoursListenerListeners != null) {
            mIFullyChargeHoursListenerListeners.clear();
        }
    }

    public void clearIPlugConnectStatusListeners() {
        if (mIPlugConnectStatusListeners != null) {
            mIPlugConnectStatusListeners.clear();
        }
    }

    public void clearIVehiclePosChangeListeners() {
        if (mIVehiclePosChangeListeners != null) {
            mIVehiclePosChangeListeners.clear();
        }
    }

    public void clearIChargPlanSwitchChangeListeners() {
        if (mIChargPlanSwitchChangeListeners != null) {
            mIChargPlanSwitchChangeListeners.clear();
        }
    }

    public void clearIChargeProcessChangeListeners() {
        if (mIChargeProcessChangeListeners != null) {
            mIChargeProcessChangeListeners.clear();
        }
    }

    public void clearIChrgStatChangeListeners() {

        if (mIChrgStatChangeListeners != null) {
            mIChrgStatChangeListeners.clear();
        }
    }

    public void clearIVehicleRunChangeListeners() {

        if (mIVehicleRunChangeListeners != null) {
            mIVehicleRunChangeListeners.clear();
        }
    }

    public void clearIDepartAndComfortSwitchChangeListeners() {

        if (mIDepartAndComfortSwitchChangeListeners != null) {
            mIDepartAndComfortSwitchChangeListeners.clear();
        }
    }

    public void clearIEditChargePlanListeners() {

        if (mIEditChargePlanListeners != null) {
            mIEditChargePlanListeners.clear();
        }
    }

    public void clearIEditDepartAndComfortListeners() {

        if (mIEditDepartAndComfortListeners != null) {
            mIEditDepartAndComfortListeners.clear();
        }
    }

    public void clearIChargeAndDepartConflictListeners() {

        if (mIChargeAndDepartConflictListeners != null) {
            mIChargeAndDepartConflictListeners.clear();
        }
    }

    public void clearIRemainMileageListenerListeners() {

        if (mIRemainMileageListenerListeners != null) {
            mIRemainMileageListenerListeners.clear();
        }
    }

    public void clearIBattLowWarningListeners() {

        if (mIBattLowWarningListeners != null) {
            mIBattLowWarningListeners.clear();
        }
    }

    public void clearIDeleteUnSavedChargeLoactionListeners() {

        if (mIDeleteUnSavedChargeLoactionListeners != null) {
            mIDeleteUnSavedChargeLoactionListeners.clear();
        }

    }

    public void clearIChargeEndTimeChangeListeners() {
        if (mIChargeEndTimeChangeListeners != null) {
            mIChargeEndTimeChangeListeners.clear();
        }
    }

    public void clearIChargeLocationInfoReqListeners() {

        if (mIChargeLocationInfoReqListeners != null) {
            mIChargeLocationInfoReqListeners.clear();
        }
    }

    public void clearIUnsavedAckRecListeners() {

        if (mIUnsavedAckRecListeners != null) {
            mIUnsavedAckRecListeners.clear();
        }
    }

    public void clearIChargeLocationRxListeners() {

        if (mIChargeLocationRxListeners != null) {
            mIChargeLocationRxListeners.clear();
        }
    }



    /**
     * Receives the shared departAndComfort object, with the minute already multiplied by 5, right
     * after the IEditDepartAndComfort listeners for the same change.
     */
    public interface IDepartAndComfortListener {
        void onDepartAndComfortChange(DepartAndComfort departAndComfort);
    }

    /**
     * Receives the live end-time bean, whose day and month are already 1-based and whose years
     * already include their offsets.
     */
    public interface IChargeEndTimeListener {
        void onChargeEndTimeChange(EvPlugCharge_ChargeEndTime_Rsp evPlugCharge_chargeEndTime_rsp);
    }

    /**
     * Receives the live start-time bean, which later start frames refill in place.
     */
    public interface IChargeStartTimeListener {
        void onChargeStartTimeChange(EvPlugCharge_ChargeStartTime_Rsp evPlugCharge_chargeStartTime_rsp);
    }

    /**
     * Receives the raw target percent byte as stored, so values above 127 arrive negative.
     */
    public interface IChargeTargetPercentListener {
        void onChargeTargetPercentChange(byte soc);
    }

    /**
     * Receives the unsigned raw duration divided by 10, so raw 35 arrives as 3.5.
     */
    public interface IFullyChargeHoursListener {
        void onFullyChargeHoursChange(float chargingTime);
    }

    /**
     * Called with true for raw 1 and false for raw 0; other raw values produce no call.
     */
    public interface IPlugConnectStatus {
        void onPlugConnectStatus(boolean isConnect);
    }

    /**
     * Receives the saved-location id from the 7353 frame whenever it changes.
     */
    public interface IVehiclePosChange {
        void onVehiclePosChange(int id);
    }

    public interface IChargPlanSwitchChange {
        void onChargPlanSwitchChange(boolean enabled);
    }

    /**
     * Receives half the unsigned raw charge byte, with the fraction dropped before the float
     * conversion.
     */
    public interface IChargeProcessChange {
        void onChargeProcessChange(float battTracSoc);
    }

    /**
     * Receives the raw charge status byte whenever it changes.
     */
    public interface IChrgStatChange {
        void onChrgStatChange(byte data);
    }

    /**
     * True only for IGNITION_STATE_ON. It is called on every ignition event, not only on changes.
     */
    public interface IVehicleRunChange {
        void onVehicleRunChange(boolean f);
    }

    public interface IDepartAndComfortSwitchChange {
        void onDepartAndComfortSwitchChange(boolean f);
    }

    /**
     * onDeleteChargePlan receives the raw saved flag, onInsertChargePlan the current
     * saved-location id, and onChargePlan the shared plan object rebuilt from the two hour
     * profiles.
     */
    public interface IEditChargePlan {
        void onDeleteChargePlan(int id);

        void onInsertChargePlan(int id);

        void onChargePlan(ChargePlan mChargePlan);
    }

    public interface IEditDepartAndComfort {
        void onEditDepartAndComfort(DepartAndComfort mDepartAndComfort);
    }

    public interface IChargeAndDepartConflict {
        void onChargeAndDepartConflict(int v);
    }

    /**
     * Receives the raw range divided by 10, so raw 1234 arrives as 123.
     */
    public interface IRemainMileageListener {
        void onRemainingMileage(int data);
    }

    public interface IBattLowWarning {
        void onBattLowWarning(int data);
    }

    /**
     * result is true when the saved flag changed to 0 and false when it changed to 1; id is the
     * one from the latest 7352 frame.
     */
    public interface IDeleteUnSavedChargeLoaction {
        void onDeleteUnSavedChargeLocation(boolean result,int id);
    }

    /**
     * Receives the raw duration byte, signed, from the same change that drives
     * IFullyChargeHoursListener.
     */
    public interface IChargeEndTimeChange {
        void onChargeEndTimeChange(byte data);
    }

    /**
     * Receives the request type and record list exactly as the gateway delivered them to
     * programListener.
     */
    public interface IChargeLocationInfoReq {
        void onChargeLocationInfoReq(int id, List<EvChargeLocationRecord> mRecords);
    }

    /**
     * Called with true for any nonzero ack flag and false only for 0.
     */
    public interface IUnsavedAckRec {
        void onUnsavedAckRec(boolean data);
    }

    /**
     * onUnSavedChargeLoactionRx is fed by 7352 frames and onSavedChargeLoactionRx by 7353 frames.
     * Each call gets a new ChargeLocation with signed decimal coordinates.
     */
    public interface IChargeLocationRx {
        void onUnSavedChargeLoactionRx(ChargeLocation chargeLocation);
        void onSavedChargeLoactionRx(ChargeLocation chargeLocation);
    }

}
