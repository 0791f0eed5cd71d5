/*
 * Lets apps receive hard-key events from the data bus, keyed by app id. registerKeyEvent wraps
 * each app listener in a DatabusListener, registers that wrapper with IxdeviaHardKeyManager and
 * keeps it in a list. unregisterKeyEvent walks that list to find the wrapper again, because the
 * data bus only holds the wrapper objects. The key code and action constants are plain values that
 * listeners can compare against what they receive.
 */
package com.melbevan.vendor;

import android.content.Context;

import com.ixdevia.libdatabus.IxdeviaHardKeyManager;

import zalvitec.adapter.app.databus.SvDataBusManager;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 按键控制
 */
public class FordHardKeyManager {

    private static final String TAG = "FordHardKeyManager";

    /**
     * App ids run from 1000 to 1010, and key codes are grouped by source in the 2000, 3000 and
     * 4000 ranges. registerKeyEvent accepts any int and does not check it against these values.
     */
    public static final int APP_ID_RADIO = 1000;
    public static final int APP_ID_BT_MUSIC = 1001;
    public static final int APP_ID_BAIDU_RADIO = 1002;
    public static final int APP_ID_BT_PHONE = 1003;
    public static final int APP_ID_VR = 1004;
    public static final int APP_ID_SETTINGS = 1005;
    public static final int APP_ID_POWER_MANAGEMENT = 1006;
    public static final int APP_ID_NAVIGATION = 1007;
    public static final int APP_ID_RVC = 1008;
    public static final int APP_ID_EA = 1009;
    public static final int APP_ID_BAIDU_VIDEO = 1010;

    /*SWC*/
    public static final int KEYCODE_SWC_SEEK_MINUS = 2000;
    public static final int KEYCODE_SWC_SEEK_PLUS = 2001;
    public static final int KEYCODE_SWC_SEEK_LEFT_PHONE = 2002;
    public static final int KEYCODE_SWC_SEEK_RIGHT_PHONE = 2003;
    public static final int KEYCODE_SWC_PUSH_TO_TALK = 2004;
    public static final int KEYCODE_SWC_PHONE_SEND_END = 2005;
    public static final int KEYCODE_SWC_MENU = 2006;
    public static final int KEYCODE_SWC_DISP = 2007;
    public static final int KEYCODE_SWC_AUDIO = 2008;
    public static final int KEYCODE_SWC_SETTING = 2009;
    public static final int KEYCODE_SWC_NAVIGATION = 2010;

    /*iCP*/
    public static final int KEYCODE_ICP_POWER_VOLUME = 3000;
    public static final int KEYCODE_ICP_DAT = 3001;
    public static final int KEYCODE_ICP_AUDIO_POWER_ONOFF = 3002;
    public static final int KEYCODE_ICP_SEEK_LEFT = 3003;
    public static final int KEYCODE_ICP_SEEK_RIGHT = 3004;
    public static final int KEYCODE_ICP_PLAY_PAUSE = 3005;
    public static final int KEYCODE_ICP_REAR_AUDIO_LOCK = 3006;
    public static final int KEYCODE_ICP_PARKING_CAMERA = 3007;
    public static final int KEYCODE_ICP_SOUND_MENU = 3008;
    public static final int KEYCODE_ICP_SOURCE_ALL_MEDIA = 3009;
    public static final int KEYCODE_ICP_DISPLAY = 3010;

    /*RACM*/
    public static final int KEYCODE_RACM_SOURCE = 4000;
    public static final int KEYCODE_RACM_SEEK_FORWARD = 4001;
    public static final int KEYCODE_RACM_SEEK_BACK = 4002;
    public static final int KEYCODE_RACM_PLAY_PAUSE = 4003;
    public static final int KEYCODE_RACM_SHUFFLE = 4004;
    public static final int KEYCODE_RACM_REPEAT = 4005;

    public static final int KEYACTION_UP = 0;
    public static final int KEYACTION_DOWN = 1;
    public static final int KEYACTION_LONG_UP = 2;
    public static final int KEYACTION_LONG_DOWN = 3;
    public static final int KEYACTION_ERROR = 4;

    private static volatile FordHardKeyManager manager = null;

    public static FordHardKeyManager getInstance(Context context) {
        if (null == manager) {
            synchronized (FordHardKeyManager.class) {
                if (null == manager) {
                    manager = new FordHardKeyManager(context.getApplicationContext());
                }
            }
        }
        return manager;
    }

    private Context mContext;
    private SvDataBusManager mSvDataBusManager;
    private final IxdeviaHardKeyManager ixdeviaHardKeyManager;

    public FordHardKeyManager(Context mContext) {
        this.mContext = mContext;
        // The data bus manager is obtained from the context passed in, which getInstance turns
        // into the application context.
        mSvDataBusManager = SvDataBusManager.get(mContext);
        ixdeviaHardKeyManager = new IxdeviaHardKeyManager(mSvDataBusManager);
    }

    /**
     * 注册按键监听事件
     *
     * @param AppID    应用 ID
     * @param listener 监听回调
     */
    public void registerKeyEvent(int AppID, IkeyEventListener listener) {
        // Registering the same app id and listener twice creates two wrappers, so each event then
        // reaches that listener twice.
        DatabusListener dl = new DatabusListener(AppID, listener);
        ixdeviaHardKeyManager.registerKeyEvent(AppID, dl);
        mDataBusListeners.add(dl);
    }

    /**
     * Matches on app id and on listener identity (==), not equals, so the exact object used at
     * registration is needed. Every matching wrapper is removed, including duplicates, and a pair
     * that was never registered does nothing.
     */
    public void unregisterKeyEvent(int AppID, IkeyEventListener listener) {
        Iterator<DatabusListener> iterator = mDataBusListeners.iterator();
        while (iterator.hasNext()) {
            DatabusListener dl = iterator.next();
            if (dl.AppID == AppID && dl.mAppListener == listener) {
                ixdeviaHardKeyManager.unregisterKeyEvent(AppID, dl);
                // Removing through the iterator keeps the loop valid as the list shrinks; removing
                // from the list directly inside this loop would throw
                // ConcurrentModificationException.
                iterator.remove();
            }
        }
    }

    /**
     * Holds each wrapper that has been registered and not yet unregistered, and is the only link
     * from an app listener back to its wrapper.
     */
    private ArrayList<DatabusListener> mDataBusListeners = new ArrayList<>();

    private class DatabusListener implements IxdeviaHardKeyManager.IKeyEventListener {

        private IkeyEventListener mAppListener;
        private int AppID;

        DatabusListener(int appId, IkeyEventListener listener) {
            mAppListener = listener;
            AppID = appId;
        }

        @Override
        public void onCustomKeyEvent(int keyCode, int keyAction, String value) {
            // A null app listener may be registered, and its events are dropped here.
            if (mAppListener != null) {
                mAppListener.onCustomKeyEvent(keyCode, keyAction, value);
            }
        }
    }

    public interface IkeyEventListener {
        void onCustomKeyEvent(int keyCode, int action, String userData);
    }
}
