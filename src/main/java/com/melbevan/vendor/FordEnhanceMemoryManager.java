/*
 * Connects app screens to vehicle state through four sources: a Car service link for climate
 * properties, a request/response channel held by a common manager for profile, vehicle-setting,
 * camera, drive-mode and feature messages, a DSP hardware service for speed-dependent volume, and
 * a radio database watched by content observers. Most setters build fixed-layout requests that
 * carry 0xff or 255 in each slot they do not set, then send them. Replies arrive later in
 * mResponseCallback, which caches the decoded fields and calls the matching listener list. Getters
 * mostly return those caches, and a few send a read request and return 0 while the value arrives
 * through a listener. One instance is shared through getInstance, and each listener kind has its
 * own list with add, remove and clear methods.
 */
package com.melbevan.vendor;

import android.car.Car;
import android.car.CarNotConnectedException;
import android.car.hardware.CarPropertyValue;
import android.car.hardware.CarSensorManager;
import android.car.hardware.hvac.CarHvacManager;
import android.car.hardware.property.CarPropertyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.database.ContentObserver;
import android.hardware.dsp.V1_0.IDspHwDevice;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.dsv.vehicleaccessservice.bean.BaseResponse;
import com.dsv.vehicleaccessservice.bean.EnhancedMemory.EnhancedMemory_Req;
import com.dsv.vehicleaccessservice.bean.MutiCamera.MultiCameraFeatureReq;
import com.dsv.vehicleaccessservice.bean.MutiCamera.MultiCameraFeatureRsp;
import com.dsv.vehicleaccessservice.bean.PublicSpiMsg.PublicSpiMsg_Rsp;
import com.dsv.vehicleaccessservice.bean.SelectableDriveMode.SelectableDriveMode_Req;
import com.dsv.vehicleaccessservice.bean.VehicleSetting.VehicleSettingReq;
import com.dsv.vehicleaccessservice.bean.centerstacksetting.DAssistanceSettings;
import com.dsv.vehicleaccessservice.bean.centerstacksetting.FeatureStEventRsp;
import com.melbevan.base.FordBaseManager;
import com.melbevan.car.bean.Climate_Ctrl_Req;
import com.melbevan.car.bean.Climate_St2_Rsp;
import com.melbevan.car.bean.Climate_St_Rsp;
import com.melbevan.ea.FordCommonManager;
import com.melbevan.vendor.bean.EnhancedMemoryRsp;
import com.melbevan.vendor.bean.OverlayBean;
import com.melbevan.vendor.bean.RadioDataProvider;
import com.melbevan.vendor.bean.RadioDatabase;
import com.melbevan.vendor.bean.RadioStation;
import com.melbevan.vendor.bean.ShellUtils;
import com.melbevan.vendor.bean.ThemeBean;
import com.melbevan.vendor.bean.VehicleSettings_St;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Singleton holding one Car link, one common-manager channel and one DSP handle for the whole
 * process; the listener lists and cached replies below are shared by every caller of getInstance
 * rather than kept per screen.
 */
public class FordEnhanceMemoryManager extends FordBaseManager {
    private static final String TAG = "FordEnhanceMemoryManager";
    /**
     * Assigned once inside the synchronized block of getInstance; volatile lets the unsynchronized
     * first check in getInstance see a fully constructed instance.
     */
    private static volatile FordEnhanceMemoryManager manager = null;
    /**
     * Backs preset and auto-saved station reads and writes; both content observers registered in
     * the constructor reread it on every change.
     */
    private RadioDatabase radioDatabase;
    /**
     * Filled field by field from each COMMANDID_EM_736E reply and never replaced, so it is never
     * null; getPaaKConnection_St reads it directly.
     */
    private EnhancedMemoryRsp enhancedMemoryRsp = new EnhancedMemoryRsp();
    /**
     * Cache of the last COMMANDID_EM_7351 reply; getDistanceUnit, getTemperatureUnit,
     * getAmbientColor and getAmbientBrightness return its fields, so before any reply they return
     * whatever a new VehicleSettings_St holds.
     */
    private VehicleSettings_St vehicleSettings_st = new VehicleSettings_St();
    /**
     * One list per listener kind, each created in the constructor; they are plain ArrayLists, so a
     * listener added twice is called twice per event.
     */
    private List<IPaakConnectionChanged> mIPaakConnectionChangedListeners;
    private List<IOnGearChanged> mIOnGearChangedListeners;
    private List<ICollectedRadiosChange> mICollectedRadiosChangeListeners;
    private List<IAutoSavedRadiosChange> mIAutoSavedRadiosChangeListeners;
    private List<IThemeChange> mIThemeChangeListeners;
    private List<IDistanceUnitChange> mIDistanceUnitChangeListeners;
    private List<ITemperatureUnitChange> mITemperatureUnitChangeListeners;
    private List<ITyreUnitChange> mITyreUnitChangeListeners;
    private List<IMeasureUnitChange> mIMeasureUnitChangeListeners;
    private List<IAmbientLampSwitchChange> mIAmbientLampSwitchChangeListeners;
    private List<IAmbientColorChange> mIAmbientColorChangeListeners;
    private List<IAmbientBrightnessChange> mIAmbientBrightnessChangeListeners;
    private List<IReverseImageDelayChange> mIReverseImageDelayChangeListeners;
    private List<ISpeedVolCompensationChange> mISpeedVolCompensationChangeListeners;
    private List<IAirConTemperatureChange> mIAirConTemperatureChangeListeners;
    private List<IOnProfileActive> mIOnProfileActiveListeners;
    private List<IEMButtonPairingSt> mIEMButtonPairingStListeners;
    private List<IInfotainmentPersStoreSt> mIInfotainmentPersStoreStListeners;
    private List<IEnMemKeyPairingSt> mIEnMemKeyPairingStListeners;
    private List<IPersPhonePairingSt> mIPersPhonePairingStListeners;
    private List<IPersKeyPairingSt> mIPersKeyPairingStListeners;
    private List<ISeatAndMirrorChange> mISeatAndMirrorChangeListeners;

    /**
     * These three managers are assigned in getCarManagers once the Car service connects and stay
     * null until then.
     */
    private CarSensorManager mCarSensorManager;
    private Car car;
    private CarHvacManager mHvacManager;
    private CarPropertyManager mPropertyManager;
    /**
     * Starting status snapshot of twenty zeros, replaced in initHvacManager only when the vehicle
     * returns at least twenty values.
     */
    private Climate_St2_Rsp mClimateSt2_Rsp = new Climate_St2_Rsp(new Integer[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0});
    /**
     * Starting status snapshot, replaced in initHvacManager only when the vehicle returns at least
     * twenty-two values; the -255 entries stay as given until then.
     */
    private Climate_St_Rsp mClimateSt_Rsp = new Climate_St_Rsp(new Integer[]{0, 0, -255, -255, 0, 0, -255, -255, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0});
    /**
     * Request/response channel for the profile, vehicle-setting, camera, drive-mode and
     * feature-state messages; it is built with id 1002 in the constructor and its replies reach
     * mResponseCallback.
     */
    private FordCommonManager fordCommonManager;

    /**
     * Runs from onServiceConnected. mPropertyManager must be assigned before initHvacManager,
     * because that method reads the first climate snapshots through it; an exception stops the
     * remaining assignments and is only printed.
     */
    private void getCarManagers() {
        Log.d(TAG, "getCarManagers()");
        try {
            mCarSensorManager = (CarSensorManager) car.getCarManager(Car.SENSOR_SERVICE);
            mPropertyManager = (CarPropertyManager) car.getCarManager(Car.PROPERTY_SERVICE);
            // initHvacManager catches only CarNotConnectedException and IllegalArgumentException,
            // so a ClassCastException from a non-Integer element or a NullPointerException from a
            // null property value ends up in the generic catch here.
            initHvacManager((CarHvacManager) car.getCarManager(Car.HVAC_SERVICE));
        } catch (CarNotConnectedException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the bind result started by Car.createCar and car.connect in the constructor;
     * sIsCarServiceConnected is a flag kept by the base class.
     */
    ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            sIsCarServiceConnected = true;
            // Managers are fetched on every connect, so a reconnect replaces them and registers
            // hvacEventCallback on the new HVAC manager.
            getCarManagers();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the flag is cleared; the manager fields keep their references, and the climate
            // methods rely on their CarNotConnectedException catches after a disconnect.
            sIsCarServiceConnected = false;
        }
    };

    /**
     * Registers the change callback before reading the snapshots, so changes during the reads
     * still arrive. Each snapshot is an Object[] of Integers read at area 1; it is copied into an
     * Integer[] and wrapped only when long enough, otherwise the field keeps its previous value.
     */
    private void initHvacManager(CarHvacManager carHvacManager) {
        Log.d(TAG, "initHvacManager: ");
        mHvacManager = carHvacManager;
        try {
            mHvacManager.registerCallback(hvacEventCallback);
            Object[] mode1 = (Object[]) mPropertyManager.getProperty(Object[].class, 1, Climate_St_Rsp.commandId).getValue();
            // A shorter or null array is ignored; for example a 21-value reply leaves
            // mClimateSt_Rsp at its starting values.
            if (mode1 != null && mode1.length >= 22) {
                Integer[] data = new Integer[mode1.length];
                for (int i = 0; i < mode1.length; i++) {
                    data[i] = (Integer) mode1[i];
                }
                mClimateSt_Rsp = new Climate_St_Rsp(data);
                Log.d(TAG, "initHvacManager mClimateSt_Rsp = " + mClimateSt_Rsp.toString());
            }
            // Read even when the first snapshot was too short; only an exception from the first
            // read skips this one.
            Object[] mode2 = (Object[]) mPropertyManager.getProperty(Object[].class, 1, Climate_St2_Rsp.commandId).getValue();
            if (mode2 != null && mode2.length >= 20) {
                Integer[] data2 = new Integer[mode2.length];
                for (int i = 0; i < mode2.length; i++) {
                    data2[i] = (Integer) mode2[i];
                }
                mClimateSt2_Rsp = new Climate_St2_Rsp(data2);
                Log.d(TAG, "initHvacManager mClimateSt2_Rsp = " + mClimateSt2_Rsp.toString());
            }
        } catch (CarNotConnectedException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Receives HVAC property changes. Float values are dropped, Boolean and Integer values are
     * only logged, and Object[] values are decoded according to the area id.
     */
    private final CarHvacManager.CarHvacEventCallback hvacEventCallback = new CarHvacManager.CarHvacEventCallback() {
        public void onChangeEvent(CarPropertyValue carPropertyValue) {
            // The area id, not the property id, is matched against Climate_St_Rsp.commandId and
            // Climate_St2_Rsp.commandId below.
            int commandId = carPropertyValue.getAreaId();
            Object object = carPropertyValue.getValue();
            if (!(object instanceof Float)) {
                if (object instanceof Boolean) {
                    Boolean b = (Boolean) object;
                    Log.d(TAG, "CarHvacManager onChangeEvent object is Boolean = " + b);
                } else if (object instanceof Object[]) {
                    Log.d(TAG, "CarHvacManager onChangeEvent object is Object[] commandId = " + commandId);
                    Object[] params = (Object[]) object;
                    // Each element must be an Integer; any other type throws ClassCastException
                    // out of the callback, since nothing here catches it.
                    Integer[] data = new Integer[params.length];
                    for (int i = 0; i < params.length; i++) {
                        data[i] = (Integer) params[i];
                    }
                    switch (commandId) {
                        // Decoded only for the log; mClimateSt_Rsp is not refreshed here and keeps
                        // the snapshot from initHvacManager.
                        case Climate_St_Rsp.commandId: {
                            Climate_St_Rsp st = new Climate_St_Rsp(data);
                            Log.d(TAG, "CarHvacManager Climate_St_Rsp st = " + st.toString());
                            break;
                        }
                        case Climate_St2_Rsp.commandId: {
                            Climate_St2_Rsp st2 = new Climate_St2_Rsp(data);
                            Log.d(TAG, "CarHvacManager Climate_St2_Rsp st2 = " + st2.toString());
                            // The three digits feed the sum below, where dig3 / 10 is integer
                            // division: digits 2, 2 and 5 give 2*10 + 2 + 0 = 22, while 2, 2 and
                            // 15 give 23.
                            int rr_lhs_set_temp_dig1 = st2.getRr_LHS_Set_Temp_Dig1();
                            int rr_lhs_set_temp_dig2 = st2.getRr_LHS_Set_Temp_Dig2();
                            int rr_lhs_set_temp_dig3 = st2.getRr_LHS_Set_Temp_Dig3();
                            // rear left set temperature assembled from its digits
                            int temperature = rr_lhs_set_temp_dig1 * 10 + rr_lhs_set_temp_dig2
                                    + rr_lhs_set_temp_dig3 / 10;
                            // Every St2 event notifies, even when the value is unchanged; this int
                            // is separate from the float property that getAirConTemperature reads.
                            for (IAirConTemperatureChange lis : mIAirConTemperatureChangeListeners) {
                                lis.onAirConTemperatureChange(temperature);
                            }
                            break;
                        }
                        default:
                            break;
                    }
                } else if (object instanceof Integer) {
                    Log.d(TAG, "CarHvacManager onChangeEvent object is Integer");
                }
            }
        }

        // Errors are ignored, so listeners hear nothing when an HVAC property fails.
        public void onErrorEvent(int propertyId, int zone) {
        }
    };

    /**
     * Looks up the DSP HAL service and returns null when none can be obtained. It is called only
     * from the constructor, so a service that registers later is not picked up.
     */
    static IDspHwDevice getDspDevice() throws RemoteException {
        IDspHwDevice service = null;
        try {
            service = IDspHwDevice.getService();
        } catch (NoSuchElementException ex) {
            // No registered service is treated as absence: null is returned without logging.
            return null;
        } catch (Exception e) {
            // Any other exception is logged and service stays null, so the caller gets null here
            // too.
            Log.d(TAG, "getDspDevice Exception " + e.getMessage());
        }
        return service;
    }

    //私有构造
    private FordEnhanceMemoryManager(Context context) {
        // Runs once, from getInstance, with the application context; it opens the Car link, the
        // common channel callback, the radio database, the DSP handle and the two observers in
        // that order.
        super(context);
        this.context = context;
        // The lists must exist before the registrations below, because the common-manager
        // callback, the Car callbacks and the observers all iterate them.
        mIPaakConnectionChangedListeners = new ArrayList<>();
        mIOnGearChangedListeners = new ArrayList<>();
        mICollectedRadiosChangeListeners = new ArrayList<>();
        mIAutoSavedRadiosChangeListeners = new ArrayList<>();
        mIThemeChangeListeners = new ArrayList<>();
        mIDistanceUnitChangeListeners = new ArrayList<>();
        mITemperatureUnitChangeListeners = new ArrayList<>();
        mITyreUnitChangeListeners = new ArrayList<>();
        mIMeasureUnitChangeListeners = new ArrayList<>();
        mIAmbientLampSwitchChangeListeners = new ArrayList<>();
        mIAmbientColorChangeListeners = new ArrayList<>();
        mIAmbientBrightnessChangeListeners = new ArrayList<>();
        mIReverseImageDelayChangeListeners = new ArrayList<>();
        mISpeedVolCompensationChangeListeners = new ArrayList<>();
        mIAirConTemperatureChangeListeners = new ArrayList<>();
        mIOnProfileActiveListeners = new ArrayList<>();
        mIEMButtonPairingStListeners = new ArrayList<>();
        mIInfotainmentPersStoreStListeners = new ArrayList<>();
        mIEnMemKeyPairingStListeners = new ArrayList<>();
        mIPersPhonePairingStListeners = new ArrayList<>();
        mIPersKeyPairingStListeners = new ArrayList<>();
        mISeatAndMirrorChangeListeners = new ArrayList<>();
        // mContext comes from the base class; createCar only builds the object, and connect starts
        // the asynchronous bind whose result arrives in serviceConnection.
        car = Car.createCar(mContext, serviceConnection);
        if (car != null) {
            Log.d(TAG, "next connect......");
            // connect runs only when createCar returned an object; otherwise no climate manager is
            // ever assigned and the climate methods fall back on their null checks.
            car.connect();
        } else {
            Log.d(TAG, "can't create car");
        }
        // mResponseCallback is attached right after construction, so replies are handled once the
        // channel is opened by connect below.
        fordCommonManager = new FordCommonManager(context, 1002);
        fordCommonManager.addIResponseCallbackListener(mResponseCallback);
        // getCollectRadios, getAutoSavedRadios and both observers depend on this helper.
        radioDatabase = new RadioDatabase(context);
        try {
            // dspDevice stays null when the HAL is absent, which makes setSpeedVolCompensation do
            // nothing.
            dspDevice = getDspDevice();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        //注册数据库内容监听
        context.getContentResolver().registerContentObserver(
                RadioDataProvider.URI_TABLE_RADIO_PRESET,
                true,
                new CollectRadiosContentObserver(new Handler()));
        // Both observers use new Handler(), which binds to the current thread's Looper, so the
        // first getInstance call must come from a thread with a Looper such as the main thread;
        // notifyForDescendants is true, so changes under each URI also fire.
        context.getContentResolver().registerContentObserver(
                RadioDataProvider.URI_TABLE_CHANNELSTATION,
                true,
                new AutoSavedRadiosContentObserver(new Handler()));
    }

    //构建单例
    public static FordEnhanceMemoryManager getInstance(Context context) {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner one stops two threads that both saw null from building two instances.
        if (null == manager) {
            synchronized (FordEnhanceMemoryManager.class) {
                if (null == manager) {
                    // Only the first caller's context is used, reduced to its application context
                    // so the singleton does not hold an Activity.
                    manager = new FordEnhanceMemoryManager(context.getApplicationContext());
                }
            }
        }
        return manager;
    }

    //连接与断开
    @Override
    public void connect(ConnectionCallback connection) {
        // Opens the base connection and the common-manager channel with the same callback; the Car
        // link is not touched here because the constructor already started it.
        super.connect(connection);
        fordCommonManager.connect(connection);
    }

    @Override
    public void disConnect() {
        // Also disconnects the Car link, which only the constructor connects; a later connect
        // reopens the base and common channels but not the Car link.
        super.disConnect();
        if (car != null) {
            car.disconnect();
        }
        fordCommonManager.disConnect();
    }

    /**
     * 触发Profile恢复
     *
     * @param persIndex
     */
    public void sendInfotainmentRecall_Rq(byte persIndex) {
        // Puts persIndex in the fifth data slot and 0xff in every other slot; the reply is decoded
        // by the COMMANDID_EM_736E case of mResponseCallback.
        EnhancedMemory_Req enhancedMemory_req = new EnhancedMemory_Req();
        enhancedMemory_req.setEnhancedMemoryData(
                FordCommonManager.COMMANDID_EM_726E, 0xff, 0xff, 0xff, 0xff, persIndex, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff
                , 0xff, 0xff, 0xff);
        // All six enhanced-memory senders pass COMMANDID_EM_736E as the reply id, so their results
        // all come back through that one case.
        fordCommonManager.sendReqWithRsp(enhancedMemory_req, FordCommonManager.COMMANDID_EM_736E);
    }

    /**
     * 获取当前PaaK连接状态
     *
     * @return
     */
    public boolean getPaaKConnection_St() {
        // True only for stat 2, the same value that makes mResponseCallback report a connection;
        // before any 736E reply it depends on the starting value of a new EnhancedMemoryRsp.
        if (enhancedMemoryRsp != null && enhancedMemoryRsp.getPaakCnnct_D_Stat() == 2) {
            return true;
        }
        return false;
    }

    /**
     * 设置按键入库限制
     *
     * @param status
     */
    public void sendEnhancedMemory_St(byte status) {
        // status goes in the tenth data slot and every other slot is 0xff.
        EnhancedMemory_Req enhancedMemory_req = new EnhancedMemory_Req();
        enhancedMemory_req.setEnhancedMemoryData(
                FordCommonManager.COMMANDID_EM_726E, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, status, 0xff, 0xff
                , 0xff, 0xff, 0xff);
        fordCommonManager.sendReqWithRsp(enhancedMemory_req, FordCommonManager.COMMANDID_EM_736E);
    }


    /**
     * 设置Profil与Key配对情况
     *
     * @param persNo_D_Rq
     * @param buttonPairing
     * @param profileKeyPairng
     */
    public void sendEnMemProfilePairing_Rq(byte persNo_D_Rq, byte buttonPairing, byte profileKeyPairng) {
        // Fills the first three data slots with the profile number, button pairing and key pairing
        // values; the 736E reply later drives IEMButtonPairingSt and IEnMemKeyPairingSt when those
        // states differ from the last reported ones.
        EnhancedMemory_Req enhancedMemory_req = new EnhancedMemory_Req();
        enhancedMemory_req.setEnhancedMemoryData(
                FordCommonManager.COMMANDID_EM_726E, persNo_D_Rq, buttonPairing, profileKeyPairng, 0xff, 0xff, 0xff, 0xff, 0xff
                , 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff);
        fordCommonManager.sendReqWithRsp(enhancedMemory_req, FordCommonManager.COMMANDID_EM_736E);
    }

    /**
     * 设置Enhanced Memory剩余Feature
     *
     * @param operation
     * @param featureID
     * @param configuration
     * @param persNo_D_Rq
     */
    public void sendFeature_Rq(byte operation, int featureID, int configuration, byte persNo_D_Rq) {
        // Sends operation, featureID, configuration and persNo_D_Rq in data slots eleven to
        // fourteen, with 0xff in the other eleven.
        EnhancedMemory_Req enhancedMemory_req = new EnhancedMemory_Req();
        enhancedMemory_req.setEnhancedMemoryData(
                FordCommonManager.COMMANDID_EM_726E, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, operation, featureID
                , configuration, persNo_D_Rq, 0xff);
        fordCommonManager.sendReqWithRsp(enhancedMemory_req, FordCommonManager.COMMANDID_EM_736E);
    }

    /**
     * 设置Profile状态
     *
     * @param status
     */
    public void sendInfotainmentPersStore_Rq(byte status) {
        // status sits in the fourth data slot; a resulting change in the reported store state
        // reaches IInfotainmentPersStoreSt listeners.
        EnhancedMemory_Req enhancedMemory_req = new EnhancedMemory_Req();
        enhancedMemory_req.setEnhancedMemoryData(
                FordCommonManager.COMMANDID_EM_726E, 0xff, 0xff, 0xff, status, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff, 0xff
                , 0xff, 0xff, 0xff);
        fordCommonManager.sendReqWithRsp(enhancedMemory_req, FordCommonManager.COMMANDID_EM_736E);
    }

    /**
     * 设置每个Profile是否启用
     *
     * @param array
     */
    public void sendPersOptInSt(byte array[]) {
        // Copies array[0] to array[3] into data slots six to nine; an array shorter than four
        // throws ArrayIndexOutOfBoundsException before anything is sent, and extra elements are
        // ignored.
        EnhancedMemory_Req enhancedMemory_req = new EnhancedMemory_Req();
        enhancedMemory_req.setEnhancedMemoryData(
                FordCommonManager.COMMANDID_EM_726E, 0xff, 0xff, 0xff, 0xff, 0xff, array[0], array[1], array[2], array[3]
                , 0xff, 0xff, 0xff, 0xff, 0xff, 0xff);
        fordCommonManager.sendReqWithRsp(enhancedMemory_req, FordCommonManager.COMMANDID_EM_736E);
    }

    /**
     * 获得当前档位
     *
     * @return
     */
    public int getGear() {
        // Reads the gear from the last COMMANDID_ID_7347 reply; -2 means no such reply has arrived
        // yet. The gear field inside enhancedMemoryRsp is not used here.
        if (publicSpiMsg_rsp != null) {
            return publicSpiMsg_rsp.GearLvrPos_D_Actl;
        }
        return -2;
    }

    //==============================================================================================
    // get/set interfaces
    //==============================================================================================
    //------------------------------------------------------------------------
    public List<RadioStation> getCollectRadios() {
        // Reads the presets from the database on each call rather than from a cache.
        return radioDatabase.getAllPresets(context);
    }

    public void setCollectRadios(List<RadioStation> stations) {
        // Inserts one preset per station in list order; nothing is deleted first, and a null list
        // throws NullPointerException.
        for (RadioStation radios : stations) {
            radioDatabase.insertPreset(radios);
        }
    }

    /**
     * Last brandId passed to setAutoSavedRadios; AutoSavedRadiosContentObserver reloads stations
     * for this value, which is 0 until the first set.
     */
    private int brandId;

    public List<RadioStation> getAutoSavedRadios(int brandId) {
        return radioDatabase.getAllChannelStationsForBand(brandId);
    }

    public void setAutoSavedRadios(int brandId, List<RadioStation> stations) {
        // Stored before the insert, so any observer callback from then on reloads this brandId.
        this.brandId = brandId;
        radioDatabase.insertPreChannelStations(brandId, stations);
    }

    //------------------------------------------------------------------------
    public int getCurrentTheme(String packageName, List<ThemeBean> themeList, int defaultTheme) {
        // Runs dumpsys overlay, keeps the overlays ShellUtils reports for packageName and takes
        // the first enabled one; its package name is matched against each ThemeBean's overlay
        // name. Returns that ThemeBean's index, or defaultTheme when no overlay is enabled or none
        // matches; with themes A, B, C and overlay B enabled the result is 1.
        String string = ShellUtils.exuseCmd("dumpsys overlay ");
        Log.d(TAG, "executeCmd: " + "执行结果：" + string);
        List<OverlayBean> overlayBeans = ShellUtils.convertOverlay(string, packageName);
        OverlayBean tempOverlayBean = null;
        // Only the first enabled overlay counts, in the order convertOverlay returns them.
        for (OverlayBean o : overlayBeans) {
            if (o.ismIsEnabled()) {
                tempOverlayBean = o;
                break;
            }
        }

        int currentTheme = defaultTheme;
        if (tempOverlayBean != null) {
            // The loop stops at the first match, so duplicate overlay names resolve to the lowest
            // index.
            for (int i = 0; i < themeList.size(); i++) {
                ThemeBean overlayBean = themeList.get(i);
                if (TextUtils.equals(overlayBean.getOverLayName(), tempOverlayBean.getPackageName())) {
                    currentTheme = i;
                    break;
                }
            }
        }
        return currentTheme;
    }

    public void setTheme(ThemeBean skinBean, List<ThemeBean> skinBeans, int defaultTheme) {
        // appName is the overlay package to enable; packageName is the target package used to
        // filter the dumpsys output.
        String appName = skinBean.getOverLayName();
        String packageName = skinBean.getPackageName();

        System.out.println("未获取root权限，手动执行<adb exec-out cmd overlay enable " + appName + ">命令生效");

        String string = ShellUtils.exuseCmd("dumpsys overlay ");
        Log.d(TAG, "executeCmd: " + "执行结果：" + string);
        List<OverlayBean> overlayBeans = ShellUtils.convertOverlay(string, packageName);
        // Every enabled overlay other than appName is disabled first, before the check below, so
        // this step happens even when that check fails and the toast is shown.
        for (OverlayBean o : overlayBeans) {
            if (o.ismIsEnabled()) {
                if (!TextUtils.equals(o.getPackageName(), appName)) {
                    // The output of each disable command is only logged; a failed disable does not
                    // stop the loop.
                    String s = ShellUtils.exuseCmd("cmd overlay disable " + o.getPackageName());
                    Log.d(TAG, "executeCmd: " + o.getPackageName() + "     取消结果：" + s);
                }
            }
        }

        // A plain substring test on the whole dumpsys output, not on the parsed list, decides
        // whether the overlay exists.
        if (string.contains(appName)) {
            String s = ShellUtils.exuseCmd("cmd overlay enable " + appName);
            Log.d(TAG, "executeCmd: " + appName + "执行结果：" + s);

            // Rerunning dumpsys reports the state after the enable command, and listeners get that
            // index rather than the position of skinBean in skinBeans; if the enable has not taken
            // effect the index falls back to defaultTheme or another enabled overlay.
            int currentTheme = getCurrentTheme(skinBean.getPackageName(), skinBeans, defaultTheme);
            for (IThemeChange lis : mIThemeChangeListeners) {
                lis.onThemeChange(currentTheme);
            }
        } else {
            // Toast.makeText needs a thread with a Looper, so this branch fails when setTheme runs
            // on a plain worker thread.
            Toast.makeText(context, "皮肤apk未生效", Toast.LENGTH_LONG).show();
            Log.e(TAG, "execute-皮肤apk未生效");
        }
    }

    //------------------------------------------------------------------------
    public int getDistanceUnit() {
        // Returns the distance unit cached from response byte 13 of the last 7351 reply;
        // setDistanceUnit does not change it until the vehicle replies.
        return vehicleSettings_st.getMc_VehUntTrpCoUsrSel_St();
    }

    public void setDistanceUnit(int index) {
        VehicleSettingReq vehicleSettings_set = new VehicleSettingReq();
        // Only the index argument differs from 255; the 7351 reply refreshes vehicleSettings_st
        // and notifies IDistanceUnitChange only if the unit differs from the last one reported,
        // starting from 0.
        vehicleSettings_set.setVehicleSettingData(FordCommonManager.COMMANDID_EM_7248, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, index, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255);
        fordCommonManager.sendReqWithRsp(vehicleSettings_set, FordCommonManager.COMMANDID_EM_7351);
    }

    public int getTemperatureUnit() {
        // Cached from response byte 5 of the last 7351 reply.
        return vehicleSettings_st.getMc_VehUnitTempUsrSel_St();
    }

    public void setTemperatureUnit(int index) {
        VehicleSettingReq vehicleSettings_set = new VehicleSettingReq();
        // Same layout as setDistanceUnit with index in an earlier slot; the reply notifies
        // ITemperatureUnitChange only on a change from the last reported unit.
        vehicleSettings_set.setVehicleSettingData(FordCommonManager.COMMANDID_EM_7248, 255, 255, 255, 255, 255, 255, 255, index, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255);
        fordCommonManager.sendReqWithRsp(vehicleSettings_set, FordCommonManager.COMMANDID_EM_7351);
    }

    public int getTyreUnit() {
        // Sends a request for feature 0x0908 under the current persIndex, with 1 where setTyreUnit
        // passes 2 and 0xff where it passes a value, then returns 0 at once; the real value
        // reaches ITyreUnitChange listeners when the 7361 reply for 0x0908 arrives.
        DAssistanceSettings dAssistanceSettings = new DAssistanceSettings();
        dAssistanceSettings.setDAssistanceSettingsData(FordCommonManager.COMMANDID_ID_725A, 994, 1, 0x0908, 0xff, this.persIndex);
        fordCommonManager.sendReqWithRsp(dAssistanceSettings, FordCommonManager.COMMANDID_ID_7361);
        return 0;
    }

    //D-Assistance Settings State
    public void setTyreUnit(int index) {
        DAssistanceSettings dAssistanceSettings = new DAssistanceSettings();
        // Sent without waiting for a reply; listeners learn the result only if a 7361 reply for
        // 0x0908 arrives later.
        dAssistanceSettings.setDAssistanceSettingsData(FordCommonManager.COMMANDID_ID_725A, 994, 2, 0x0908, index, this.persIndex);
        fordCommonManager.sendRequestNoRsp(dAssistanceSettings);
    }

    public int getMeasureUnit() {
        DAssistanceSettings dAssistanceSettings = new DAssistanceSettings();
        // Same pattern as getTyreUnit for feature 0x0901: returns 0 at once, and
        // IMeasureUnitChange receives the configuration from the matching 7361 reply.
        dAssistanceSettings.setDAssistanceSettingsData(FordCommonManager.COMMANDID_ID_725A, 994, 1, 0x0901, 0xff, this.persIndex);
        fordCommonManager.sendReqWithRsp(dAssistanceSettings, FordCommonManager.COMMANDID_ID_7361);
        return 0;
    }

    public void setMeasureUnit(int index) {
        DAssistanceSettings dAssistanceSettings = new DAssistanceSettings();
        // Write counterpart of getMeasureUnit, sent without waiting for a reply.
        dAssistanceSettings.setDAssistanceSettingsData(FordCommonManager.COMMANDID_ID_725A, 994, 2, 0x0901, index, this.persIndex);
        fordCommonManager.sendRequestNoRsp(dAssistanceSettings);
    }

    public int getAmbientLampSwitch() {
        DAssistanceSettings dAssistanceSettings = new DAssistanceSettings();
        // Same pattern for feature 0x0946, answered through IAmbientLampSwitchChange; persIndex is
        // whatever the last 736E reply set, or 4 before any.
        dAssistanceSettings.setDAssistanceSettingsData(FordCommonManager.COMMANDID_ID_725A, 994, 1, 0x0946, 0xff, this.persIndex);
        fordCommonManager.sendReqWithRsp(dAssistanceSettings, FordCommonManager.COMMANDID_ID_7361);
        return 0;
    }

    public void setAmbientLampSwitch(int index) {
        DAssistanceSettings dAssistanceSettings = new DAssistanceSettings();
        // Write counterpart for feature 0x0946; no reply is awaited.
        dAssistanceSettings.setDAssistanceSettingsData(FordCommonManager.COMMANDID_ID_725A, 994, 2, 0x0946, index, this.persIndex);
        fordCommonManager.sendRequestNoRsp(dAssistanceSettings);
    }

    //------------------------------------------------------------------------
    public int getAmbientColor() {
        // Returns the colour cached from response byte 4 of the last 7351 reply, masked to 0..255.
        return vehicleSettings_st.getLightAmbColor_No_Actl();
    }

    public void setAmbientColor(int color) {
        VehicleSettingReq vehicleSettings_set = new VehicleSettingReq();
        // Only color differs from 255; IAmbientColorChange fires from the reply only when the
        // reported colour changes, so sending the current colour again gives no callback.
        vehicleSettings_set.setVehicleSettingData(FordCommonManager.COMMANDID_EM_7248, 255, 255, 255, 255, 255, 255, color, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255);
        fordCommonManager.sendReqWithRsp(vehicleSettings_set, FordCommonManager.COMMANDID_EM_7351);
    }

    //------------------------------------------------------------------------
    public int getAmbientBrightness() {
        // Cached from response byte 3 of the last 7351 reply; unlike the colour it is stored
        // without the 0xff mask.
        return vehicleSettings_st.getLightAmbIntsty_No_Actl();
    }

    public void setAmbientBrightness(int value) {
        VehicleSettingReq vehicleSettings_set = new VehicleSettingReq();
        // value fills one slot and 255 the rest; IAmbientBrightnessChange fires only when the
        // reported brightness differs from the last one, starting from 0.
        vehicleSettings_set.setVehicleSettingData(FordCommonManager.COMMANDID_EM_7248, 255, 255, 255, 255, 255, value, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255);
        fordCommonManager.sendReqWithRsp(vehicleSettings_set, FordCommonManager.COMMANDID_EM_7351);
    }

    //------------------------------------------------------------------------
    public boolean getReverseImageDelay() {
        // This is true only when the last 29525 reply was for feature 0x080a
        // with configuration 1, and false before any reply.
        if (cameraFeatureRsp != null && cameraFeatureRsp.FeatureID == 0x080a && cameraFeatureRsp.Configuration == 1) {
            return true;
        }
        return false;
    }

    public void setReverseImageDelay(boolean _delay) {
        // Both branches send feature 0x080a with 0x02 under persIndex and differ only in
        // configuration 1 or 0; the 7355 reply replaces cameraFeatureRsp, which
        // getReverseImageDelay reads, and notifies listeners on each such reply.
        if (_delay) {
            MultiCameraFeatureReq multiCameraFeatureReq = new MultiCameraFeatureReq();
            multiCameraFeatureReq.setMultiCameraFeatureData(FordCommonManager.COMMANID_ID_724A, 0x02, 0x080a, 1, this.persIndex, 0x00);
            fordCommonManager.sendReqWithRsp(multiCameraFeatureReq, FordCommonManager.COMMANDID_ID_7355);
        } else {
            MultiCameraFeatureReq multiCameraFeatureReq = new MultiCameraFeatureReq();
            multiCameraFeatureReq.setMultiCameraFeatureData(FordCommonManager.COMMANID_ID_724A, 0x02, 0x080a, 0, this.persIndex, 0x00);
            fordCommonManager.sendReqWithRsp(multiCameraFeatureReq, FordCommonManager.COMMANDID_ID_7355);
        }
    }

    //------------------------------------------------------------------------
    //speed vol compensation
    private IDspHwDevice dspDevice = null;

    public int getSpeedVolCompensation() {
        // Returns the level last reported back by the DSP service after setSpeedVolCompensation;
        // it is 0 until then and is not read from the device here.
        return speedVolCompensationLevel;
    }

    /**
     * Written only inside the getSdvcLevel callback below.
     */
    private int speedVolCompensationLevel = 0;

    public void setSpeedVolCompensation(int _level) {
        // With no DSP service found at construction the call does nothing and no listener fires.
        if (dspDevice != null) {
            try {
                dspDevice.setSdvcLevel(_level);
                // The level is read back after setting it, so the cache and listeners get the
                // level the device reports rather than _level.
                dspDevice.getSdvcLevel(new IDspHwDevice.getSdvcLevelCallback() {
                    @Override
                    public void onValues(int result, int level) {
                        // Listeners are called from inside the HAL callback, after the cache is
                        // updated.
                        speedVolCompensationLevel = level;
                        for (ISpeedVolCompensationChange lis : mISpeedVolCompensationChangeListeners) {
                            lis.onSpeedVolCompensationChange(level);
                        }
                    }
                });
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    //------------------------------------------------------------------------
    public float getAirConTemperature() {
        // This returns -1 before the HVAC manager is had, or when the property read throws
        // CarNotConnectedException or IllegalStateException.
        float rr_LHS_Set_Temp = -1;
        try {
            if (mHvacManager != null) {
                rr_LHS_Set_Temp = mHvacManager.getFloatProperty(16385, 1);
            }
        } catch (CarNotConnectedException | IllegalStateException e) {
            e.printStackTrace();
        }
        return rr_LHS_Set_Temp;
    }

    public void setAirConTemperature(int _temperature) {
        Log.d(TAG, "HvacManager setDrvTemp begin value = " + _temperature);
        // Only the driver set temperature is set on the request; the rest of req.request is
        // whatever Climate_Ctrl_Req starts with.
        Climate_Ctrl_Req req = new Climate_Ctrl_Req();
        req.setDrv_Set_Temp(_temperature);
        try {
            // The test is on mHvacManager, which getCarManagers assigns after mPropertyManager, so
            // a non-null mHvacManager means mPropertyManager was assigned first.
            if (mHvacManager != null) {
                mPropertyManager.setProperty(Integer[].class, 1, Climate_Ctrl_Req.commandId, req.request);
            }
        } catch (CarNotConnectedException e) {
            e.printStackTrace();
        }
        Log.d(TAG, "HvacManager setDrvTemp end value = " + _temperature);
    }

    //------------------------------------------------------------------------

    public void setDriveMode(int driveMode) {
        // Puts driveMode in the first data slot with 0xff in the other three and expects no reply.
        SelectableDriveMode_Req selectableDriveMode_req = new SelectableDriveMode_Req();
        selectableDriveMode_req.SetSelectableDriveModeData(FordCommonManager.COMMANDID_ID_7261, driveMode, 0xff, 0xff, 0xff);
        fordCommonManager.sendRequestNoRsp(selectableDriveMode_req);
    }

    //------------------------------------------------------------------------
    private int persNo_d_actlA = 4, persNo_d_actlB, paakCnnct_d_statA = 0, paakCnnct_d_statB, emButtn_d_statA = 0, emButtn_d_statB, persStore_d_actlA = 0, persStore_d_actlB, emPrflNo_d_statA = 0, emPrflNo_d_stat, emPrflKeyAssoc_d_statA = 0, emPrflKeyAssoc_d_stat, pers1Phone_d_statA = 0, pers1Phone_d_stat, pers2Phone_d_statA = 0, pers2Phone_d_stat, pers3Phone_d_statA = 0, pers3Phone_d_stat, pers4Phone_d_statA = 0, pers4Phone_d_stat, pers1Key_d_statA = 0, pers1Key_d_stat, pers2Key_d_statA = 0, pers2Key_d_stat, pers3Key_d_statA = 0, pers3Key_d_stat, pers4Key_d_statA = 0, pers4Key_d_stat;

    public interface IOnProfileActive {
        /**
         * Called from the 736E reply path when the active profile number differs from the last one
         * reported; the last value starts at 4, so a first reply with profile 4 stays silent.
         */
        public void onProfileActive(int persNo_d_actl);
    }

    public void addIOnProfileActiveListener(IOnProfileActive lis) {
        if (mIOnProfileActiveListeners != null)
            mIOnProfileActiveListeners.add(lis);
    }

    public interface IPaakConnectionChanged {
        /**
         * Receives true when the PaaK stat in a 736E reply changes to 2 and false for any other
         * new value; it fires only on change, so a first reply of 0 stays silent.
         */
        public void onPaakConnectionChanged(boolean bIsConnected);
    }

    public void addIPaakConnectionChangedListener(IPaakConnectionChanged lis) {
        if (mIPaakConnectionChangedListeners != null)
            mIPaakConnectionChangedListeners.add(lis);
    }

    public interface IEMButtonPairingSt {
        /**
         * Receives the button state as a byte each time it differs from the last 736E value,
         * starting from 0.
         */
        public void onEMButtonPairingStChanged(byte emButtn_d_statB);
    }

    public void addIEMButtonPairingStListener(IEMButtonPairingSt lis) {
        if (mIEMButtonPairingStListeners != null)
            mIEMButtonPairingStListeners.add(lis);
    }

    public interface IInfotainmentPersStoreSt {
        /**
         * Receives the store state from byte 2 of a 736E reply each time it differs from the last
         * one, starting from 0.
         */
        public void onImPersStoreStChanged(byte persStore_d_actlB);
    }

    public void addIInfotainmentPersStoreStListener(IInfotainmentPersStoreSt lis) {
        if (mIInfotainmentPersStoreStListeners != null)
            mIInfotainmentPersStoreStListeners.add(lis);
    }

    public interface IEnMemKeyPairingSt {
        /**
         * Fires when either the profile number state or the key association state changes; both
         * current values are passed together.
         */
        public void onEMKeyPairingStChanged(byte emPrflNo_d_stat, byte emPrflKeyAssoc_d_stat);
    }

    public void addIEnMemKeyPairingStListener(IEnMemKeyPairingSt lis) {
        if (mIEnMemKeyPairingStListeners != null)
            mIEnMemKeyPairingStListeners.add(lis);
    }

    public interface IPersPhonePairingSt {
        /**
         * Receives a new four-byte array, profiles 1 to 4 in order, whenever any of the four phone
         * states changes.
         */
        public void onPersPhonePairingStChanged(byte[] pers_Phone_d_stat);
    }

    public void addIPersPhonePairingStListener(IPersPhonePairingSt lis) {
        if (mIPersPhonePairingStListeners != null)
            mIPersPhonePairingStListeners.add(lis);
    }

    public interface IPersKeyPairingSt {
        /**
         * Receives a new four-byte array, profiles 1 to 4 in order, whenever any of the four key
         * states changes.
         */
        public void onPersKeyPairingStChanged(byte[] persKey);
    }

    public void addIPersKeyPairingStListener(IPersKeyPairingSt lis) {
        if (mIPersKeyPairingStListeners != null)
            mIPersKeyPairingStListeners.add(lis);
    }

    //------------------------------------------------------------------------
    private int mc_vehUntTrpCoUsrSel_stA = 0, mc_vehUntTrpCoUsrSel_st;

    public interface IDistanceUnitChange {
        /**
         * Fed from response byte 13 of each 7351 reply, only when it changes.
         */
        public void onDistanceUnitChange(int adistanceUntTrpCoUsrSelSt);
    }

    public void addIDistanceUnitChangeListener(IDistanceUnitChange lis) {
        if (mIDistanceUnitChangeListeners != null)
            mIDistanceUnitChangeListeners.add(lis);
    }


    //------------------------------------------------------------------------
    private int mc_vehUnitTempUsrSel_stA = 0, mc_vehUnitTempUsrSel_st;

    public interface ITemperatureUnitChange {
        /**
         * Fed from response byte 5 of each 7351 reply, only when it changes.
         */
        public void onTemperatureUnitChange(int mc_vehUnitTempUsrSel_stB);
    }

    public void addITemperatureUnitChangeListener(ITemperatureUnitChange lis) {
        if (mITemperatureUnitChangeListeners != null)
            mITemperatureUnitChangeListeners.add(lis);
    }

    public interface ITyreUnitChange {
        /**
         * Unlike the 7351-based listeners, this fires on every 7361 reply for feature 0x0908, even
         * when the value is unchanged.
         */
        public void onTyreUnitChange(int mc_dAlrtTypStRsp);
    }

    public void addITyreUnitChangeListener(ITyreUnitChange lis) {
        if (mITyreUnitChangeListeners != null)
            mITyreUnitChangeListeners.add(lis);
    }


    //------------------------------------------------------------------------------------------------------------------------//

    public interface IMeasureUnitChange {
        /**
         * Receives the configuration of every 7361 reply for feature 0x0901, changed or not.
         */
        public void onMeasureUnitChange(int configration);
    }

    public void addIMeasureUnitChangeListener(IMeasureUnitChange lis) {
        if (mIMeasureUnitChangeListeners != null)
            mIMeasureUnitChangeListeners.add(lis);
    }

    public interface IAmbientLampSwitchChange {
        /**
         * Receives the configuration of every 7361 reply for feature 0x0946, changed or not.
         */
        public void onAmbientLampSwitchChange(int configration);
    }

    public void addIAmbientLampSwitchChangeListener(IAmbientLampSwitchChange lis) {
        if (mIAmbientLampSwitchChangeListeners != null)
            mIAmbientLampSwitchChangeListeners.add(lis);
    }

    //------------------------------------------------------------------------------------------------------------------------//
    private int lightAmbColor_no_actlA = 0, lightAmbColor_no_actl;

    public interface IAmbientColorChange {
        /**
         * Receives the colour already masked to 0..255, only when it differs from the last one
         * reported.
         */
        public void onAmbientColorChange(int lightAmbColor_no_actlB);
    }

    public void addIAmbientColorChangeListener(IAmbientColorChange lis) {
        if (mIAmbientColorChangeListeners != null)
            mIAmbientColorChangeListeners.add(lis);
    }

    //------------------------------------------------------------------------------------------------------------------------//
    private int lightAmbIntsty_no_actlA = 0, lightAmbIntsty_no_actl;

    public interface IAmbientBrightnessChange {
        /**
         * Receives the brightness byte from the last 7351 reply, only when it differs from the
         * last one reported.
         */
        public void onAmbientBrightnessChange(int lightAmbIntsty_no_actlB);
    }

    public void addIAmbientBrightnessChangeListener(IAmbientBrightnessChange lis) {
        if (mIAmbientBrightnessChangeListeners != null)
            mIAmbientBrightnessChangeListeners.add(lis);
    }
    //------------------------------------------------------------------------------------------------------------------------//

    public interface IReverseImageDelayChange {
        /**
         * Fires on every 7355 reply for feature 0x080a; any configuration other than 1 is reported
         * as false.
         */
        public void onReverseImageDelayChange(boolean bDelay);
    }

    public void addIReverseImageDelayChangeListener(IReverseImageDelayChange lis) {
        if (mIReverseImageDelayChangeListeners != null)
            mIReverseImageDelayChangeListeners.add(lis);
    }

    //-----------------------------------------------------------------------------------------------------------------------

    public interface ISpeedVolCompensationChange {
        /**
         * Receives the level reported back by the DSP service, not the requested one.
         */
        public void onSpeedVolCompensationChange(int value);
    }

    public void addISpeedVolCompensationChangeListener(ISpeedVolCompensationChange lis) {
        if (mISpeedVolCompensationChangeListeners != null)
            mISpeedVolCompensationChangeListeners.add(lis);
    }

    //airCon
    public interface IAirConTemperatureChange {
        /**
         * Receives the digit-built value from each Climate_St2_Rsp event; setAirConTemperature
         * does not call it directly.
         */
        public void onAirConTemperatureChange(int value);
    }

    public void addIAirConTemperatureChangeListener(IAirConTemperatureChange lis) {
        if (mIAirConTemperatureChangeListeners != null)
            mIAirConTemperatureChangeListeners.add(lis);
    }
    //-----------------------------------------------------------------------------------------------------------------------

    public interface IThemeChange {
        /**
         * Receives the index computed by getCurrentTheme after setTheme finds the overlay.
         */
        public void onThemeChange(int index);
    }

    public void addIThemeChangeListener(IThemeChange lis) {
        if (mIThemeChangeListeners != null)
            mIThemeChangeListeners.add(lis);
    }
    //-----------------------------------------------------------------------------------------------------------------------

    public interface ICollectedRadiosChange {
        /**
         * Receives the full preset list each time the preset table's observer fires.
         */
        public void onCollectedRadioChange(List<RadioStation> stations);
    }

    public void addICollectedRadiosChangeListener(ICollectedRadiosChange lis) {
        if (mICollectedRadiosChangeListeners != null)
            mICollectedRadiosChangeListeners.add(lis);
    }
    //-----------------------------------------------------------------------------------------------------------------------

    public interface IAutoSavedRadiosChange {
        /**
         * Receives the stations for the last brandId set, reloaded on each change to the
         * channel-station table.
         */
        public void onAutoSavedRadiosChange(List<RadioStation> stations);
    }

    public void addIAutoSavedRadiosChangeListener(IAutoSavedRadiosChange lis) {
        if (mIAutoSavedRadiosChangeListeners != null)
            mIAutoSavedRadiosChangeListeners.add(lis);
    }
//-----------------------------------------------------------------------------------------------------------------------

    private int gearLvrPos_d_actlA = 14, gearLvrPos_d_actl;

    /**
     * Fires when the gear in a 7347 reply differs from the last reported one; the starting value
     * 14 means a first reply of 14 stays silent.
     */
    public interface IOnGearChanged {
        public void onGearChanged(int gearValue);
    }

    public void addIOnGearChangedListener(IOnGearChanged lis) {
        if (mIOnGearChangedListeners != null)
            mIOnGearChangedListeners.add(lis);
    }

    /**
     * Shared by features 0x0702 and 0x0989; the callback carries no feature id, and the
     * configuration is cut to a byte and sent on every such 7361 reply.
     */
    public interface ISeatAndMirrorChange {
        public void onSeatAndMirrorChange(byte value);
    }

    public void addISeatAndMirrorChangeListener(ISeatAndMirrorChange lis) {
        if (mISeatAndMirrorChangeListeners != null)
            mISeatAndMirrorChangeListeners.add(lis);
    }

    /**
     * Each remove method uses ArrayList.remove, which drops the first equal entry and does nothing
     * when the listener is absent.
     */
    public void removeISeatAndMirrorChangeListener(ISeatAndMirrorChange lis) {
        if (mISeatAndMirrorChangeListeners != null)
            mISeatAndMirrorChangeListeners.remove(lis);
    }

    public void removeIPersKeyPairingStListener(IPersKeyPairingSt lis) {
        if (mIPersKeyPairingStListeners != null)
            mIPersKeyPairingStListeners.remove(lis);
    }

    public void removeIPersPhonePairingStListener(IPersPhonePairingSt lis) {
        if (mIPersPhonePairingStListeners != null)
            mIPersPhonePairingStListeners.remove(lis);
    }

    public void removeIOnProfileActiveListener(IOnProfileActive lis) {
        if (mIOnProfileActiveListeners != null)
            mIOnProfileActiveListeners.remove(lis);
    }

    public void removeIEnMemKeyPairingStListener(IEnMemKeyPairingSt lis) {
        if (mIEnMemKeyPairingStListeners != null)
            mIEnMemKeyPairingStListeners.remove(lis);
    }

    public void removeIEMButtonPairingStListener(IEMButtonPairingSt lis) {
        if (mIEMButtonPairingStListeners != null)
            mIEMButtonPairingStListeners.remove(lis);
    }

    public void removeIInfotainmentPersStoreStListener(IInfotainmentPersStoreSt lis) {
        if (mIInfotainmentPersStoreStListeners != null)
            mIInfotainmentPersStoreStListeners.remove(lis);
    }

    public void removeIPaakConnectionChangedListener(IPaakConnectionChanged lis) {
        if (mIPaakConnectionChangedListeners != null)
            mIPaakConnectionChangedListeners.remove(lis);
    }

    public void removeIOnGearChangedListener(IOnGearChanged lis) {
        if (mIOnGearChangedListeners != null)
            mIOnGearChangedListeners.remove(lis);
    }

    public void removeICollectedRadiosChangeListener(ICollectedRadiosChange lis) {
        if (mICollectedRadiosChangeListeners != null)
            mICollectedRadiosChangeListeners.remove(lis);
    }

    public void removeIAutoSavedRadiosChangeListener(IAutoSavedRadiosChange lis) {
        if (mIAutoSavedRadiosChangeListeners != null)
            mIAutoSavedRadiosChangeListeners.remove(lis);
    }

    public void removeIThemeChangeListener(IThemeChange lis) {
        if (mIThemeChangeListeners != null)
            mIThemeChangeListeners.remove(lis);
    }

    public void removeIDistanceUnitChangeListener(IDistanceUnitChange lis) {
        if (mIDistanceUnitChangeListeners != null)
            mIDistanceUnitChangeListeners.remove(lis);
    }

    public void removeITemperatureUnitChangeListener(ITemperatureUnitChange lis) {
        if (mITemperatureUnitChangeListeners != null)
            mITemperatureUnitChangeListeners.remove(lis);
    }

    public void removeITyreUnitChangeListener(ITyreUnitChange lis) {
        if (mITyreUnitChangeListeners != null)
            mITyreUnitChangeListeners.remove(lis);
    }

    public void removeIMeasureUnitChangeListener(IMeasureUnitChange lis) {
        if (mIMeasureUnitChangeListeners != null)
            mIMeasureUnitChangeListeners.remove(lis);
    }

    public void removeIAmbientLampSwitchChangeListener(IAmbientLampSwitchChange lis) {
        if (mIAmbientLampSwitchChangeListeners != null)
            mIAmbientLampSwitchChangeListeners.remove(lis);
    }

    public void removeIAmbientColorChangeListener(IAmbientColorChange lis) {
        if (mIAmbientColorChangeListeners != null)
            mIAmbientColorChangeListeners.remove(lis);
    }

    public void removeIAmbientBrightnessChangeListener(IAmbientBrightnessChange lis) {
        if (mIAmbientBrightnessChangeListeners != null)
            mIAmbientBrightnessChangeListeners.remove(lis);
    }

    public void removeIReverseImageDelayChangeListener(IReverseImageDelayChange lis) {
        if (mIReverseImageDelayChangeListeners != null)
            mIReverseImageDelayChangeListeners.remove(lis);
    }

    public void removeISpeedVolCompensationChangeListener(ISpeedVolCompensationChange lis) {
        if (mISpeedVolCompensationChangeListeners != null)
            mISpeedVolCompensationChangeListeners.remove(lis);
    }

    public void removeIAirConTemperatureChangeListener(IAirConTemperatureChange lis) {
        if (mIAirConTemperatureChangeListeners != null)
            mIAirConTemperatureChangeListeners.remove(lis);
    }


    /**
     * Each clear method empties the shared list for every caller of the singleton, not only the
     * caller's own listeners.
     */
    public void clearISeatAndMirrorChangeListeners() {
        if (mISeatAndMirrorChangeListeners != null)
            mISeatAndMirrorChangeListeners.clear();
    }

    public void clearIPersKeyPairingStListeners() {
        if (mIPersKeyPairingStListeners != null)
            mIPersKeyPairingStListeners.clear();
    }

    public void clearIPersPhonePairingStListeners() {
        if (mIPersPhonePairingStListeners != null)
            mIPersPhonePairingStListeners.clear();
    }

    public void clearIOnProfileActiveListeners() {
        if (mIOnProfileActiveListeners != null)
            mIOnProfileActiveListeners.clear();
    }

    public void clearIEnMemKeyPairingStListeners() {
        if (mIEnMemKeyPairingStListeners != null)
            mIEnMemKeyPairingStListeners.clear();
    }

    public void clearIEMButtonPairingStListeners() {
        if (mIEMButtonPairingStListeners != null)
            mIEMButtonPairingStListeners.clear();
    }

    public void clearIInfotainmentPersStoreStListeners() {
        if (mIInfotainmentPersStoreStListeners != null)
            mIInfotainmentPersStoreStListeners.clear();
    }

    public void clearIPaakConnectionChangedListeners() {
        if (mIPaakConnectionChangedListeners != null)
            mIPaakConnectionChangedListeners.clear();
    }

    public void clearIOnGearChangedListeners() {
        if (mIOnGearChangedListeners != null)
            mIOnGearChangedListeners.clear();
    }

    public void clearICollectedRadiosChangeListeners() {
        if (mICollectedRadiosChangeListeners != null)
            mICollectedRadiosChangeListeners.clear();
    }

    public void clearIAutoSavedRadiosChangeListeners() {
        if (mIAutoSavedRadiosChangeListeners != null)
            mIAutoSavedRadiosChangeListeners.clear();
    }

    public void clearIThemeChangeListeners() {
        if (mIThemeChangeListeners != null)
            mIThemeChangeListeners.clear();
    }

    public void clearIDistanceUnitChangeListeners() {
        if (mIDistanceUnitChangeListeners != null)
            mIDistanceUnitChangeListeners.clear();
    }

    public void clearITemperatureUnitChangeListeners() {
        if (mITemperatureUnitChangeListeners != null)
            mITemperatureUnitChangeListeners.clear();
    }

    public void clearITyreUnitChangeListeners() {
        if (mITyreUnitChangeListeners != null)
            mITyreUnitChangeListeners.clear();
    }

    public void clearIMeasureUnitChangeListeners() {
        if (mIMeasureUnitChangeListeners != null)
            mIMeasureUnitChangeListeners.clear();
    }

    public void clearIAmbientLampSwitchChangeListeners() {
        if (mIAmbientLampSwitchChangeListeners != null)
            mIAmbientLampSwitchChangeListeners.clear();
    }

    public void clearIAmbientColorChangeListeners() {
        if (mIAmbientColorChangeListeners != null)
            mIAmbientColorChangeListeners.clear();
    }

    public void clearIAmbientBrightnessChangeListeners() {
        if (mIAmbientBrightnessChangeListeners != null)
            mIAmbientBrightnessChangeListeners.clear();
    }

    public void clearIReverseImageDelayChangeListeners() {
        if (mIReverseImageDelayChangeListeners != null)
            mIReverseImageDelayChangeListeners.clear();
    }

    public void clearISpeedVolCompensationChangeListeners() {
        if (mISpeedVolCompensationChangeListeners != null)
            mISpeedVolCompensationChangeListeners.clear();
    }

    public void clearIAirConTemperatureChangeListeners() {
        if (mIAirConTemperatureChangeListeners != null)
            mIAirConTemperatureChangeListeners.clear();
    }

    //==============================================================================================
    // private method
    //==============================================================================================
    private Context context;

    /**
     * Last 7361 reply; used only for the dispatch in mResponseCallback.
     */
    private FeatureStEventRsp featureStEventRsp = null;

    /**
     * Profile sent with feature and camera requests; it starts at 4 and is overwritten by the
     * profile number in every 736E reply.
     */
    private int persIndex = 4;

    /**
     * Pushes the whole preset list to listeners whenever the preset URI or a descendant changes;
     * the reload runs on the Looper thread that built the manager.
     */
    private class CollectRadiosContentObserver extends ContentObserver {
        /**
         * Creates a content observer.
         *
         * @param handler The handler to run {@link #onChange} on, or null if none.
         */
        public CollectRadiosContentObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            Log.d("CollectRadios", "改变了");
            // selfChange is ignored; every change, including one made through setCollectRadios,
            // leads to a full reload.
            List<RadioStation> stations = radioDatabase.getAllPresets(context);
            for (ICollectedRadiosChange lis : mICollectedRadiosChangeListeners) {
                lis.onCollectedRadioChange(stations);
            }
        }
    }

    /**
     * Reloads stations only for brandId, so a change to rows of another brandId still gives a
     * callback carrying the current brandId's list.
     */
    private class AutoSavedRadiosContentObserver extends ContentObserver {

        /**
         * Creates a content observer.
         *
         * @param handler The handler to run {@link #onChange} on, or null if none.
         */
        public AutoSavedRadiosContentObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            Log.d("AutoSavedRadios", "改变了");
            List<RadioStation> stations = radioDatabase.getAllChannelStationsForBand(brandId);
            for (IAutoSavedRadiosChange lis : mIAutoSavedRadiosChangeListeners) {
                lis.onAutoSavedRadiosChange(stations);
            }
        }
    }

    /**
     * Latest 7347 reply, read by getGear; null until the first one.
     */
    private PublicSpiMsg_Rsp publicSpiMsg_rsp = null;
    /**
     * Latest 7355 reply for any camera feature, read by getReverseImageDelay.
     */
    private MultiCameraFeatureRsp cameraFeatureRsp = null;
    /**
     * Single entry point for replies from the common manager. Each case decodes its reply into a
     * cache, then compares selected fields with the last reported copies in the fields ending in A
     * and calls listeners only on a difference; 7355 and 7361 replies notify without comparing.
     */
    private FordCommonManager.IResponseCallback mResponseCallback = new FordCommonManager.IResponseCallback() {
        @Override
        public void changed(int serviceid, BaseResponse baseResponse) {
            // The whole switch sits in one try, so a short response array or an exception from a
            // listener stops the rest of that reply's processing; fields set earlier stay updated
            // and later listeners are skipped.
            try {
                byte[] response = baseResponse.response;
                // Every byte of every reply is logged, whatever the service id.
                for (int i = 0; i < response.length; i++) {
                    Log.d(TAG, "changed: " + i + "\t" + response[i]);
                }
                switch (serviceid) {
                    case FordCommonManager.COMMANDID_ID_7347:
                        publicSpiMsg_rsp = new PublicSpiMsg_Rsp(baseResponse);
                        gearLvrPos_d_actl = publicSpiMsg_rsp.GearLvrPos_D_Actl;
                        // gearLvrPos_d_actlA keeps the last reported gear, so repeated replies
                        // with the same gear stay silent.
                        if (gearLvrPos_d_actlA != gearLvrPos_d_actl) {
                            gearLvrPos_d_actlA = gearLvrPos_d_actl;
                            for (IOnGearChanged listener : mIOnGearChangedListeners) {
                                listener.onGearChanged(gearLvrPos_d_actl);
                            }
                        }
                        break;

                    case FordCommonManager.COMMANDID_EM_7351:
                        // Bytes 1 to 20 are copied in order, so a response shorter than 21 bytes
                        // throws partway and skips all notifications below.
                        vehicleSettings_st.setChrgCordLck_D_Stat(response[1]);
                        vehicleSettings_st.setAssocConfirm_D_Actl(response[2]);
                        vehicleSettings_st.setLightAmbIntsty_No_Actl(response[3]);
                        // Only the colour byte is masked: a byte of -56 becomes 200.
                        vehicleSettings_st.setLightAmbColor_No_Actl(response[4] & 0xff);
                        vehicleSettings_st.setMc_VehUnitTempUsrSel_St(response[5]);
                        vehicleSettings_st.setMc_VehFormatUsrSel_St(response[6]);
                        vehicleSettings_st.setBezel_Beeps_Supported(response[7]);
                        vehicleSettings_st.setBezel_Beep_St(response[8]);
                        vehicleSettings_st.setLangUpdate_Rsp(response[9]);
                        vehicleSettings_st.setMc_VehLangUsrSel_St(response[10]);
                        vehicleSettings_st.setMc_LangSel_Rq(response[11]);
                        vehicleSettings_st.setMcLangSel2_Rq(response[12]);
                        vehicleSettings_st.setMc_VehUntTrpCoUsrSel_St(response[13]);
                        vehicleSettings_st.setBattTracLoThres_D_Stat(response[14]);
                        vehicleSettings_st.setPrplSnd_D_Stat(response[15]);
                        vehicleSettings_st.setLghtAmbDrvMde_B_Stat(response[16]);
                        vehicleSettings_st.setEcoIdl_D_Stat(response[17]);
                        vehicleSettings_st.setEngExhMdeHrEnbl_D_Stat(response[18]);
                        vehicleSettings_st.setEngExhMdeHrStrt_D_Stat(response[19]);
                        vehicleSettings_st.setEngExhMdeHrEnd_D_Stat(response[20]);
                        // The cache is fully written before any listener runs, so a listener that
                        // calls getDistanceUnit or the other getters sees this reply's values.
                        mc_vehUntTrpCoUsrSel_st = vehicleSettings_st.getMc_VehUntTrpCoUsrSel_St();
                        if (mc_vehUntTrpCoUsrSel_stA != mc_vehUntTrpCoUsrSel_st) {
                            mc_vehUntTrpCoUsrSel_stA = mc_vehUntTrpCoUsrSel_st;
                            for (IDistanceUnitChange listener : mIDistanceUnitChangeListeners) {
                                listener.onDistanceUnitChange(mc_vehUntTrpCoUsrSel_st);
                            }
                        }

                        //温度单位
                        mc_vehUnitTempUsrSel_st = vehicleSettings_st.getMc_VehUnitTempUsrSel_St();
                        if (mc_vehUnitTempUsrSel_stA != mc_vehUnitTempUsrSel_st) {
                            mc_vehUnitTempUsrSel_stA = mc_vehUnitTempUsrSel_st;
                            for (ITemperatureUnitChange listener : mITemperatureUnitChangeListeners) {
                                listener.onTemperatureUnitChange(mc_vehUnitTempUsrSel_st);
                            }
                        }

                        //颜色
                        lightAmbColor_no_actl = vehicleSettings_st.getLightAmbColor_No_Actl();
                        if (lightAmbColor_no_actlA != lightAmbColor_no_actl) {
                            lightAmbColor_no_actlA = lightAmbColor_no_actl;
                            for (IAmbientColorChange listener : mIAmbientColorChangeListeners) {
                                listener.onAmbientColorChange(lightAmbColor_no_actl);
                            }
                        }

                        //亮度
                        lightAmbIntsty_no_actl = vehicleSettings_st.getLightAmbIntsty_No_Actl();
                        if (lightAmbIntsty_no_actlA != lightAmbIntsty_no_actl) {
                            lightAmbIntsty_no_actlA = lightAmbIntsty_no_actl;
                            for (IAmbientBrightnessChange listener : mIAmbientBrightnessChangeListeners) {
                                listener.onAmbientBrightnessChange(lightAmbIntsty_no_actl);
                            }
                        }
                        break;

                    case FordCommonManager.COMMANDID_ID_7355:
                        // Replaced on every 7355 reply whatever its feature, so
                        // getReverseImageDelay returns false after a reply for another feature.
                        cameraFeatureRsp = new MultiCameraFeatureRsp(baseResponse);
                        // 0x080a is the feature id that getReverseImageDelay checks and
                        // setReverseImageDelay sends. Replies for other features are stored but
                        // notify no one.
                        if (cameraFeatureRsp.FeatureID == 0x080a) {
                            // A configuration of 1 reports true; 0 and any other value, such as 2,
                            // report false.
                            if (cameraFeatureRsp.Configuration == 1) {
                                for (IReverseImageDelayChange lis : mIReverseImageDelayChangeListeners) {
                                    lis.onReverseImageDelayChange(true);
                                }
                            } else {
                                for (IReverseImageDelayChange lis : mIReverseImageDelayChangeListeners) {
                                    lis.onReverseImageDelayChange(false);
                                }
                            }
                        }
                        break;

                    case FordCommonManager.COMMANDID_ID_7361:
                        // featureid selects the listener list; ids not listed here are decoded and
                        // stored but reach no listener.
                        featureStEventRsp = new FeatureStEventRsp(baseResponse);
                        // 0x0901 matches the id that getMeasureUnit and setMeasureUnit send.
                        if (featureStEventRsp.featureid == 0x0901) {
                            for (IMeasureUnitChange listener : mIMeasureUnitChangeListeners) {
                                listener.onMeasureUnitChange(featureStEventRsp.configration);
                            }
                        } else if (featureStEventRsp.featureid == 0x0946) {
                            for (IAmbientLampSwitchChange listener : mIAmbientLampSwitchChangeListeners) {
                                listener.onAmbientLampSwitchChange(featureStEventRsp.configration);
                            }
                        } else if (featureStEventRsp.featureid == 0x0702) {
                            for (ISeatAndMirrorChange listener : mISeatAndMirrorChangeListeners) {
                                listener.onSeatAndMirrorChange((byte) featureStEventRsp.configration);
                            }
                        } else if (featureStEventRsp.featureid == 0x0989) {
                            for (ISeatAndMirrorChange listener : mISeatAndMirrorChangeListeners) {
                                listener.onSeatAndMirrorChange((byte) featureStEventRsp.configration);
                            }
                        } else if (featureStEventRsp.featureid == 0x0908) {
                            // 0x0908 matches the id used by getTyreUnit and setTyreUnit; the
                            // configuration is passed as an int, without the byte cast the seat
                            // branches use.
                            for (ITyreUnitChange l : mITyreUnitChangeListeners) {
                                l.onTyreUnitChange(featureStEventRsp.configration);
                            }
                        }
                        break;

                    case FordCommonManager.COMMANDID_EM_736E:
                        // Bytes 1 to 17 are copied in order; a response shorter than 18 bytes
                        // throws before persIndex or any listener is updated.
                        enhancedMemoryRsp.setEmButtn_D_Stat(response[1]);
                        enhancedMemoryRsp.setPersStore_D_Actl(response[2]);
                        enhancedMemoryRsp.setEmPrflNo_D_Stat(response[3]);
                        enhancedMemoryRsp.setEmPrflKeyAssoc_D_Stat(response[4]);
                        enhancedMemoryRsp.setPers1Key_D_Stat(response[5]);
                        enhancedMemoryRsp.setPers2Key_D_Stat(response[6]);
                        enhancedMemoryRsp.setPers3Key_D_Stat(response[7]);
                        enhancedMemoryRsp.setPers4Key_D_Stat(response[8]);
                        enhancedMemoryRsp.setPers1Phone_D_Stat(response[9]);
                        enhancedMemoryRsp.setPers2Phone_D_Stat(response[10]);
                        enhancedMemoryRsp.setPers3Phone_D_Stat(response[11]);
                        enhancedMemoryRsp.setPers4Phone_D_Stat(response[12]);
                        enhancedMemoryRsp.setPersNo_D_Actl(response[13]);
                        enhancedMemoryRsp.setRecallEvent_No_Cnt(response[14]);
                        enhancedMemoryRsp.setPersNoPos_D_Actl(response[15]);
                        enhancedMemoryRsp.setGearLvrPos_D_Actl(response[16]);
                        enhancedMemoryRsp.setPaakCnnct_D_Stat(response[17]);
                        // persIndex is refreshed before listeners run, so a profile listener that
                        // sends a feature request already uses the new profile.
                        persIndex = enhancedMemoryRsp.getPersNo_D_Actl();
                        persNo_d_actlB = enhancedMemoryRsp.getPersNo_D_Actl();
                        // persNo_d_actlA starts at 4, the same as persIndex, so the starting
                        // profile is not announced as a change.
                        if (persNo_d_actlA != persNo_d_actlB) {
                            persNo_d_actlA = persNo_d_actlB;
                            for (IOnProfileActive listener : mIOnProfileActiveListeners) {
                                listener.onProfileActive(persNo_d_actlB);
                            }
                        }
                        // The PaaK stat comes from byte 17, the field getPaaKConnection_St reads.
                        paakCnnct_d_statB = enhancedMemoryRsp.getPaakCnnct_D_Stat();
                        if (paakCnnct_d_statA != paakCnnct_d_statB) {
                            paakCnnct_d_statA = paakCnnct_d_statB;
                            // Only 2 counts as connected; a change from 0 to 1 reports false, and
                            // a change from 1 to 2 reports true.
                            if (paakCnnct_d_statB == 0x02) {
                                for (IPaakConnectionChanged listener : mIPaakConnectionChangedListeners) {
                                    listener.onPaakConnectionChanged(true);
                                }
                            } else {
                                for (IPaakConnectionChanged listener : mIPaakConnectionChangedListeners) {
                                    listener.onPaakConnectionChanged(false);
                                }
                            }
                        }

                        emButtn_d_statB = enhancedMemoryRsp.getEmButtn_D_Stat();
                        if (emButtn_d_statA != emButtn_d_statB) {
                            emButtn_d_statA = emButtn_d_statB;
                            for (IEMButtonPairingSt listener : mIEMButtonPairingStListeners) {
                                listener.onEMButtonPairingStChanged((byte) emButtn_d_statB);
                            }
                        }

                        // Store state comes from byte 2 and is reported as a byte only on change.
                        persStore_d_actlB = enhancedMemoryRsp.getPersStore_D_Actl();
                        if (persStore_d_actlA != persStore_d_actlB) {
                            persStore_d_actlA = persStore_d_actlB;
                            for (IInfotainmentPersStoreSt listener : mIInfotainmentPersStoreStListeners) {
                                listener.onImPersStoreStChanged((byte) persStore_d_actlB);
                            }
                        }
                        emPrflNo_d_stat = enhancedMemoryRsp.getEmPrflNo_D_Stat();
                        emPrflKeyAssoc_d_stat = enhancedMemoryRsp.getEmPrflKeyAssoc_D_Stat();
                        // The two states are compared together, so a change in either updates both
                        // last-reported copies and sends both values.
                        if ((emPrflNo_d_statA != emPrflNo_d_stat) || (emPrflKeyAssoc_d_statA != emPrflKeyAssoc_d_stat)) {
                            emPrflNo_d_statA = emPrflNo_d_stat;
                            emPrflKeyAssoc_d_statA = emPrflKeyAssoc_d_stat;
                            for (IEnMemKeyPairingSt listener : mIEnMemKeyPairingStListeners) {
                                listener.onEMKeyPairingStChanged((byte) emPrflNo_d_stat, (byte) emPrflKeyAssoc_d_stat);
                            }
                        }

                        // Phone states come from bytes 9 to 12 and are compared as one group.
                        pers1Phone_d_stat = enhancedMemoryRsp.getPers1Phone_D_Stat();
                        pers2Phone_d_stat = enhancedMemoryRsp.getPers2Phone_D_Stat();
                        pers3Phone_d_stat = enhancedMemoryRsp.getPers3Phone_D_Stat();
                        pers4Phone_d_stat = enhancedMemoryRsp.getPers4Phone_D_Stat();
                        if ((pers1Phone_d_statA != pers1Phone_d_stat) || (pers2Phone_d_statA != pers2Phone_d_stat)
                                || (pers3Phone_d_statA != pers3Phone_d_stat) || (pers4Phone_d_statA != pers4Phone_d_stat)) {
                            pers1Phone_d_statA = pers1Phone_d_stat;
                            pers2Phone_d_statA = pers2Phone_d_stat;
                            pers3Phone_d_statA = pers3Phone_d_stat;
                            pers4Phone_d_statA = pers4Phone_d_stat;
                            // A new array is built for each notification, and all phone listeners
                            // of this reply share that one array.
                            byte pers[] = new byte[4];
                            pers[0] = (byte) pers1Phone_d_stat;
                            pers[1] = (byte) pers2Phone_d_stat;
                            pers[2] = (byte) pers3Phone_d_stat;
                            pers[3] = (byte) pers4Phone_d_stat;
                            for (IPersPhonePairingSt listener : mIPersPhonePairingStListeners) {
                                listener.onPersPhonePairingStChanged(pers);
                            }
                        }


                        // Key states come from bytes 5 to 8, ahead of the phone states in the
                        // reply, and are compared as one group the same way.
                        pers1Key_d_stat = enhancedMemoryRsp.getPers1Key_D_Stat();
                        pers2Key_d_stat = enhancedMemoryRsp.getPers2Key_D_Stat();
                        pers3Key_d_stat = enhancedMemoryRsp.getPers3Key_D_Stat();
                        pers4Key_d_stat = enhancedMemoryRsp.getPers4Key_D_Stat();
                        if ((pers1Key_d_statA != pers1Key_d_stat) || (pers2Key_d_statA != pers2Key_d_stat)
                                || (pers3Key_d_statA != pers3Key_d_stat) || (pers4Key_d_statA != pers4Key_d_stat)) {
                            pers1Key_d_statA = pers1Key_d_stat;
                            pers2Key_d_statA = pers2Key_d_stat;
                            pers3Key_d_statA = pers3Key_d_stat;
                            pers4Key_d_statA = pers4Key_d_stat;
                            // Same scheme as the phone states: one new array shared by all key
                            // listeners of this reply.
                            byte persKey[] = new byte[4];
                            persKey[0] = (byte) pers1Key_d_stat;
                            persKey[1] = (byte) pers2Key_d_stat;
                            persKey[2] = (byte) pers3Key_d_stat;
                            persKey[3] = (byte) pers4Key_d_stat;
                            for (IPersKeyPairingSt listener : mIPersKeyPairingStListeners) {
                                listener.onPersKeyPairingStChanged(persKey);
                            }
                        }
                        break;

                    default:
                        break;
                }
            } catch (Exception e) {
                // Errors are only printed; the callback returns normally to the common manager.
                e.printStackTrace();
            }
        }
    };

}
