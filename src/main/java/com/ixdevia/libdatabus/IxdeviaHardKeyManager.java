package com.ixdevia.libdatabus;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.ArraySet;

import zalvitec.adapter.app.databus.ISvMessageDispatcher;
import zalvitec.adapter.app.databus.SvDataBusManager;

import java.util.HashMap;

/**
 * Sends hard-key events over the SvDataBusManager message channel and fans incoming ones out to
 * IKeyEventListener instances grouped by app id. One shared dispatcher stub serves every app id.
 */
public class IxdeviaHardKeyManager {
    /*ICM use can appid 1000 - 1010*/
    public static final int APP_ID_RADIO = 1000; //IMSG_RADIO_APP_ID
    public static final int APP_ID_BT_MUSIC = 1001; //IMSG_BT_MUSIC_APP_ID
    public static final int APP_ID_BAIDU_RADIO = 1002; //IMSG_BAIDU_RADIO_APP_ID
    public static final int APP_ID_BT_PHONE = 1003; //IMSG_BT_PHONE_APP_ID
    public static final int APP_ID_VR = 1004; //IMSG_VR_APP_ID
    public static final int APP_ID_SETTINGS = 1005; //IMSG_SETTINGS_APP_ID
    public static final int APP_ID_POWER_MANAGEMENT = 1006; //IMSG_POWER_MANAGEMENT_APP_ID
    public static final int APP_ID_NAVIGATION = 1007; //IMSG_NAVIGATION_APP_ID
    public static final int APP_ID_RVC = 1008; //IMSG_RVC_APP_ID;
    public static final int APP_ID_EA = 1009; //IMSG_CCS_EA_APP_ID;
    public static final int APP_ID_BAIDU_VIDEO = 1010; //IMSG_BAIDU_VIDEO_APP_ID;

    /*
     *SWC_SEEK_MINUS: VIEW use 2000 as keyValue
     *SWC_SEEK_PLUS: VIEW use 2001 as keyValue
     *SWC_SEEK_LEFT_PHONE: VIEW use 2002 as keyValue
     *SWC_SEEK_RIGHT_PHONE: VIEW use 2003 as keyValue
     *SWC_PUSH_TO_TALK: VIEW use 2004 as keyValue
     *SWC_PHONE_SEND_END: VIEW use 2005 as keyValue
     *SWC_MENU: VIEW use 2006 as keyValue
     *SWC_DISP: VIEW use 2007 as keyValue
     *SWC_AUDIO: VIEW use 2008 as keyValue
     *SWC_SETTING: VIEW use 2009 as keyValue
     *SWC_NAVIGATION: VIEW use 2010 as keyValue
     */
    /*ICM SWC use can keyValue 2000 - 2010*/
    public static final int KEYCODE_SWC_SEEK_MINUS = 2000; //KEY_SWC_SEEK_MINUS_KEY
    public static final int KEYCODE_SWC_SEEK_PLUS = 2001; //KEY_SWC_SEEK_PLUS_KEY
    public static final int KEYCODE_SWC_SEEK_LEFT_PHONE = 2002; //KEY_SWC_SEEK_LEFT_PHONE_KEY
    public static final int KEYCODE_SWC_SEEK_RIGHT_PHONE = 2003; //KEY_SWC_SEEK_RIGHT_PHONE_KEY
    public static final int KEYCODE_SWC_PUSH_TO_TALK = 2004; //KEY_SWC_PUSH_TO_TALK_KEY
    public static final int KEYCODE_SWC_PHONE_SEND_END = 2005; //KEY_SWC_PHONE_SEND_END_KEY
    public static final int KEYCODE_SWC_MENU = 2006; //KEY_SWC_MENU_KEY
    public static final int KEYCODE_SWC_DISP = 2007; //KEY_SWC_DISP_KEY
    public static final int KEYCODE_SWC_AUDIO = 2008; //KEY_SWC_AUDIO_KEY
    public static final int KEYCODE_SWC_SETTING = 2009; //KEY_SWC_SETTING_KEY
    public static final int KEYCODE_SWC_NAVIGATION = 2010; //KEY_SWC_NAVIGATION_KEY

    /*
     *ICP_POWER_VOLUME: VIEW use 3000 as keyValue
     *ICP_DAT: VIEW use 3001 as keyValue
     *ICP_AUDIO_POWER_ONOFF: VIEW use 3002 as keyValue
     *ICP_SEEK_LEFT: VIEW use 3003 as keyValue
     *ICP_SEEK_RIGHT: VIEW use 3004 as keyValue
     *ICP_PLAY_PAUSE: VIEW use 3005 as keyValue
     *ICP_REAR_AUDIO_LOCK: VIEW use 3006 as keyValue
     *ICP_PARKING_CAMERA: VIEW use 3007 as keyValue
     *ICP_SOUND_MENU: VIEW use 3008 as keyValue
     *ICP_SOURCE_ALL_MEDIA: VIEW use 3009 as keyValue
     *ICP_DISPLAY: VIEW use 3010 as keyValue
     */
    /*ICM ICP use can keyValue 3000 - 3010*/
    public static final int KEYCODE_ICP_POWER_VOLUME = 3000; //KEY_ICP_POWER_VOLUME_KEY
    public static final int KEYCODE_ICP_DAT = 3001; //KEY_ICP_DAT_KEY
    public static final int KEYCODE_ICP_AUDIO_POWER_ONOFF = 3002; //KEY_ICP_AUDIO_POWER_ONOFF_KEY
    public static final int KEYCODE_ICP_SEEK_LEFT = 3003; //KEY_ICP_SEEK_LEFT_KEY
    public static final int KEYCODE_ICP_SEEK_RIGHT = 3004; //KEY_ICP_SEEK_RIGHT_KEY
    public static final int KEYCODE_ICP_PLAY_PAUSE = 3005; //KEY_ICP_PLAY_PAUSE_KEY
    public static final int KEYCODE_ICP_REAR_AUDIO_LOCK = 3006; //KEY_ICP_REAR_AUDIO_LOCK_KEY
    public static final int KEYCODE_ICP_PARKING_CAMERA = 3007; //KEY_ICP_PARKING_CAMERA_KEY
    public static final int KEYCODE_ICP_SOUND_MENU = 3008; //KEY_ICP_SOUND_MENU_KEY
    public static final int KEYCODE_ICP_SOURCE_ALL_MEDIA = 3009; //KEY_ICP_SOURCE_ALL_MEDIA_KEY
    public static final int KEYCODE_ICP_DISPLAY = 3010; //KEY_ICP_DISPLAY_KEY

    /* RACM CODE 4000 - 4005*/
    public static final int KEYCODE_RACM_SOURCE = 4000; //KEY_RACM_SOURCE_KEY
    public static final int KEYCODE_RACM_SEEK_FORWARD = 4001; //KEY_RACM_SEEK_FORWARD_KEY
    public static final int KEYCODE_RACM_SEEK_BACK = 4002; //KEY_RACM_SEEK_BACK_KEY
    public static final int KEYCODE_RACM_PLAY_PAUSE = 4003; //KEY_RACM_PLAY_PAUSE_KEY
    public static final int KEYCODE_RACM_SHUFFLE = 4004; //KEY_RACM_SHUFFLE_KEY
    public static final int KEYCODE_RACM_REPEAT = 4005; //KEY_RACM_REPEAT_KEY

    /* KEY_SHORTCUT_POWER*/
    public static final int KEYCODE_SHORTCUT_POWER = 5000; //KEY_SHORTCUT_POWER_KEY

    /*key action*/
    public static final int KEYACTION_UP = 0;
    public static final int KEYACTION_DOWN = 1;
    public static final int KEYACTION_LONG_UP = 2;
    public static final int KEYACTION_LONG_DOWN = 3;
    public static final int KEYACTION_ERROR = 4;

    private SvDataBusManager mSvDataBusManager;

    public static final String TAG = "IxdeviaHardKeyManager";

    public static final String KEYCODE = "keyCode";
    public static final String KEYACTION = "keyAction";
    public static final String VALUE = "value";

    public IxdeviaHardKeyManager(SvDataBusManager svdataBusManager) {
        mSvDataBusManager = svdataBusManager;
    }

    /**
     * The keys KEYCODE, KEYACTION and VALUE must match the ones read in onMessage. A received
     * message whose code or action is -1 is dropped, so -1 cannot be sent as a real code or
     * action.
     */
    public void setHardkeyEvent(int App_id, int keyCode, int keyAction, String value) {
        Bundle eventInfo = new Bundle();
        eventInfo.putInt(KEYCODE, keyCode);
        eventInfo.putInt(KEYACTION,keyAction);
        eventInfo.putString(VALUE,value);
        mSvDataBusManager.sendMessage(App_id, eventInfo);
    }

    private HashMap<Integer, ArraySet<IKeyEventListener>> mKeyEventHashMap = new HashMap<>();
    
    public synchronized void registerKeyEvent(int appId, IKeyEventListener listener) {
        ArraySet<IKeyEventListener> ionCustomKeyEventListeners = mKeyEventHashMap.get(appId);
        if(ionCustomKeyEventListeners != null) {
            // ArraySet keeps one entry per listener, so registering the same listener twice still
            // gives one call per message.
            ionCustomKeyEventListeners.add(listener);
        } else {
            ionCustomKeyEventListeners = new ArraySet<>();
            ionCustomKeyEventListeners.add(listener);
        }
        // This put is needed to store the new set from the else branch; putting back an existing
        // set changes nothing.
        mKeyEventHashMap.put(appId, ionCustomKeyEventListeners);
        if(mSvDataBusManager != null){
            // The same mMessageDispatcher is registered for each app id on every call. It tells
            // app ids apart only by the appId argument passed to onMessage.
            mSvDataBusManager.registerMessageBusListener(appId, mMessageDispatcher);
        }
    }

    public synchronized void unregisterKeyEvent(int appId, IKeyEventListener listener) {
        ArraySet<IKeyEventListener> ionCustomKeyEventListeners = mKeyEventHashMap.get(appId);
        if (ionCustomKeyEventListeners != null && ionCustomKeyEventListeners.contains(listener)) {
            ionCustomKeyEventListeners.remove(listener);
        }
        // The map entry and the dispatcher's registration for this app id are dropped once the
        // last listener for it is gone. Removing a key that is not present has no effect.
        if(null == ionCustomKeyEventListeners || ionCustomKeyEventListeners.isEmpty()) {
            mKeyEventHashMap.remove(appId);
            if(mSvDataBusManager != null){
                mSvDataBusManager.unregisterMessageBusListener(appId, mMessageDispatcher);
            }
        } else {
            mKeyEventHashMap.put(appId, ionCustomKeyEventListeners);
        }
    }

    public interface IKeyEventListener {
        /**
         * Receives the code, action and value as sent by setHardkeyEvent. The action is not
         * checked against KEYACTION_UP through KEYACTION_ERROR.
         */
        void onCustomKeyEvent(int keyCode, int keyAction, String value);
    }

    private ISvMessageDispatcher.Stub mMessageDispatcher = new ISvMessageDispatcher.Stub() {
        @Override
        public void onMessage(int appId, Bundle bundle) throws RemoteException {
            if(bundle != null){
                // -1 marks a missing code or action, and both must be present before dispatch. A
                // missing value string becomes "".
                int keyCode = bundle.getInt(KEYCODE,-1);
                int keyAction = bundle.getInt(KEYACTION,-1);
                String value = bundle.getString(VALUE,"");
                if(-1 != keyCode && -1 != keyAction) {
                    // Only listeners registered for the app id the message arrived on are called,
                    // from a copy taken under the lock that registration holds.
                    ArraySet<IKeyEventListener> listenerList;
                    synchronized (IxdeviaHardKeyManager.this) {
                        listenerList = new ArraySet<>(mKeyEventHashMap.get(appId));
                    }
                    if(!listenerList.isEmpty()) {
                        for(IKeyEventListener listener : listenerList){
                           // Null entries are skipped because registerKeyEvent does not reject a
                           // null listener.
                           if(listener != null) {
                                listener.onCustomKeyEvent(keyCode,keyAction,value);
                            }
                        }
                    }
                }
            }
        }
    };
}
