/*
 * Gathers vendor-level helpers behind one singleton: starting a service for the current user,
 * reading and writing system properties, looking up a storage volume state, and reading or
 * watching day/night mode and power state over a data bus. Two IxdeviaCommonManager objects wrap
 * the same SvDataBusManager. getPowerState reads through powerStateManager, while
 * getDayAndNightMode and every listener registration go through commonManager.
 */
package com.melbevan.car;

import android.content.Context;
import android.content.Intent;
import android.os.SystemProperties;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.util.Log;

import com.ixdevia.libdatabus.IxdeviaCommonManager;
import com.melbevan.base.FordBaseManager;

import zalvitec.adapter.app.databus.ISvDataBusDispatcher;
import zalvitec.adapter.app.databus.SvDataBusManager;

public class FordCarVendorExtensionManager extends FordBaseManager{
    /**
     * Volatile so a thread passing the unlocked check in getInstance sees a fully built instance.
     */
    private static volatile FordCarVendorExtensionManager manager;
    private SvDataBusManager mSvDataBusManager;
    //USB路径
    public static final String STORAGE_USB = "/storage/usb";

    public static final String POWER_STATE = "power state";
    public static final String DAY_AND_NIGHT_MODE= "day and night";

    public static final int GET_POWER_STATE_ERROR = -1;

    public static final int STATE_NORMAL_EXT_PLAY = 0x67;    // 外部媒体播放
    public static final int STATE_NORMAL_PHONE = 0x68;       // 正常状态通话
    public static final int STATE_NORMAL_WORK = 0x69;        // 正常工作过程中
    public static final int STATE_ABNORMAL = 0x6A;       //  异常状态
    public static final int STATE_OTA = 0x6C;        // OTA状态
    public static final int STATE_STANDBY = 0x6E;   // 待机状态
    public static final int STATE_SLEEP = 0x6f;      // 休眠状态
    public static final int STATE_TRANSPORT = 0x70;      // 运输状态
    public static final int STATE_FACTORY = 0x71;        // 工厂模式
    public static final int GET_MODE_FAIL = -1;
    public static final int GET_DAY_MODE = 0;   // 白天
    public static final int GET_NIGHT_MODE = 1; // 夜晚

    private IxdeviaCommonManager commonManager;
    private IxdeviaCommonManager powerStateManager;
    /**
     * Both wrappers are built over the one SvDataBusManager obtained from the base-class mContext.
     */
    private FordCarVendorExtensionManager(Context context) {
        super(context);
        mSvDataBusManager = SvDataBusManager.get(mContext);
        powerStateManager = new IxdeviaCommonManager(mSvDataBusManager);
        commonManager = new IxdeviaCommonManager(mSvDataBusManager);
    }

    /**
     * Stores the application context; the context given on later calls is ignored.
     */
    public static FordCarVendorExtensionManager getInstance(Context context) {
        if(null == manager) {
            synchronized (FordCarVendorExtensionManager.class) {
                if(null == manager) {
                    manager = new FordCarVendorExtensionManager(context.getApplicationContext());
                }
            }
        }

        return manager;
    }

    public void startServiceAsUser(Intent intent) {
        // UserHandle.CURRENT starts the service for the current foreground user rather than the
        // calling process's user.
        mContext.startServiceAsUser(intent, UserHandle.CURRENT);
    }

    public String getBootAnimIsStopped() {
        // The default means an unset init.svc.bootanim property yields "stopped".
        return SystemProperties.get("init.svc.bootanim", "stopped");
    }

    public void setNeedLoginCheck(String needLogin) {
        // The persist. prefix keeps the value across reboots.
        SystemProperties.set("persist.sys.needlogin", needLogin);
    }

    public String getNeedLoginCheck() {
        return SystemProperties.get("persist.sys.needlogin");
    }

    public void setAuthResult(int result) {
    }

    /**
     * Expects a volume path such as STORAGE_USB. The mounted check only logs, and the state string
     * is returned unchanged.
     */
    public String getVolumeState(String volume) {
        StorageManager storageManager = mContext.getSystemService(StorageManager.class);
        String volumeState = storageManager.getVolumeState(volume);
        Log.d("ContentValues", "updateUsbInfo usb1_state="+volumeState);
        if(volumeState.equals(android.os.Environment.MEDIA_MOUNTED)) {
            Log.d("ContentValues", "updateUsbinfo set usb1 on");
        }
        return volumeState;
    }

    public int getDayAndNightMode() {
        return commonManager.getDayAndNightMode();
    }

    public void registerDayAndNightModeListener(ISvDataBusDispatcher.Stub listener) {
        commonManager.registerDayAndNightModeListener(listener);
    }

    public void unregisterDayAndNightModeListener(ISvDataBusDispatcher.Stub listener) {
        commonManager.unregisterDayAndNightModeListener(listener);
    }

    /**
     * 获取当前状态
     * @return 返回状态
     */
    public int getPowerState() {
        // Reads through powerStateManager, while registerPowerStateListener uses commonManager;
        // both share one data bus.
        return powerStateManager.getPowerState();
    }

    public void registerPowerStateListener(ISvDataBusDispatcher.Stub listener) {
        commonManager.registerPowerStateListener(listener);
    }

    public void unregisterPowerStateListener(ISvDataBusDispatcher.Stub listener) {
        commonManager.unregisterPowerStateListener(listener);
    }

}
