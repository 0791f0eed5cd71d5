package com.ixdevia.libdatabus;

import android.os.Bundle;
import android.util.Log;

import zalvitec.adapter.app.databus.ISvDataBusDispatcher;
import zalvitec.adapter.app.databus.SvDataBusManager;

/**
 * Each status is one int stored in a Bundle under a string key and addressed on SvDataBusManager
 * by a numeric data id. A getter, its setter and its two listener methods must all use the same id
 * and key, or readers and listeners see nothing.
 */
public class IxdeviaBluetoothSwitchManager{

    private SvDataBusManager mSvDataBusManager;

    public IxdeviaBluetoothSwitchManager(SvDataBusManager svdataBusManager) {
        mSvDataBusManager = svdataBusManager;
    }

    public static final String TAG = "IxdeviaBtManager";

    //open the key of switchstatus info
    public static final String BULETOOTH_SWITCH_KEY = "buletooth switch";

    //open the key of connectstatus info
    public static final String BULETOOTH_CONNECT_STATUS = "buletooth connect";

    //open the key of callstatus info
    public static final String BT_CALL_STATUS = "call status";

    //open the key of ChargeStatus info
    public static final String CHARGE_STATUS = "charge status";

    //if failed to get bluetooth status, return SWITCH_FAIL
    public static final int SWITCH_FAIL = -1;

    //bluetooth is off
    public static final int SWITCH_OFF = 0x00;

    //bluetooth is on
    public static final int SWITCH_ON = 0x01;

    //failed to get bluetooth connecting status
    public static final int BT_CONNECT_FAIL = -1;

    //have no bluetooth connect
    public static final int BT_DISCONNECT = 0x00;

    //have bluetooth connect
    public static final int BT_CONNECT = 0x01;

    //failed to get call status
    public static final int GET_CALL_FAIL = -1;

    //call is actived
    public static final int CALL_STATE_ACTIVE = 0x00;

    //call is held
    public static final int CALL_STATE_HELD = 0x01;

    //call is dialing
    public static final int CALL_STATE_DIALING = 0x02;

    //call is alerting
    public static final int CALL_STATE_ALERTING = 0x03;

    //call is coming
    public static final int CALL_STATE_INCOMING = 0x04;

    //call is wairing
    public static final int CALL_STATE_WAITING = 0x05;

    //call is held
    public static final int CALL_STATE_HELD_BY_RESPONSE_AND_HOLD = 0x06;

    //call is terminated
    public static final int CALL_STATE_TERMINATED = 0x07;

    //failed to get charge status
    public static final int GET_CHARGE_ERROR = -1;

    //sucess to get charge status
    public static final int GET_CHARGE_SUCESS = 0x00;

    //fail to get charge status
    public static final int GET_CHARGE_FAIL = 0x01;

    /**
     * Set the Bluetooth opening status
     * @param mode Bluetooth open status
     *              SWITCH_OFF:0x00:Bluetooth is off
     *              SWITCH_ON:0x01:Bluetooth is on
     */
    public void setBluetoothSwitchStatus(int mode) {
       Bundle value = new Bundle();
       value.putInt(BULETOOTH_SWITCH_KEY, mode);
       // Any int is stored unchecked, so readers of id 65536 get whatever was set, including
       // values other than SWITCH_OFF and SWITCH_ON.
       mSvDataBusManager.setData(65536, value);
    }

    /**
      * Get Bluetooth switch status
      * @return SWITCH_FAIL:-1:Failed to get switch status
      *         SWITCH_OFF:0x00:Bluetooth is off
      *         SWITCH_ON:0x01:Bluetooth is on
      */
    public int getBluetoothSwitchStatus() {
        // getData is called without the null check that the listener methods make. A manager
        // constructed with null therefore throws NullPointerException here and in every setter.
        Bundle result = mSvDataBusManager.getData(65536);
        int mode = -1;
        if(result != null) {
           // A bundle that lacks this key still makes getInt return 0, which reads as SWITCH_OFF.
           // SWITCH_FAIL (-1) comes back only when the bus returns no bundle at all.
           mode = result.getInt(BULETOOTH_SWITCH_KEY);
        } else {
           Log.d(TAG,"Failed to get switch status");
        }
       return mode;
    }

    /**
	 * Register a bluetooth switch status listener
	 * @param listener          ISvDataBusDispatcher.Stub
	 */
    public void registerSwitchStatusListener(ISvDataBusDispatcher.Stub listener) {
        if(mSvDataBusManager != null) {
            // When the manager is null, registration is skipped with no error, and the caller
            // never receives switch changes.
            mSvDataBusManager.registerDataBusListener(65536,listener);
        }
    }

    /**
	 * Unregister a bluetooth switch status listener
	 * @param listener          ISvDataBusDispatcher.Stub
	 */
    public void unregisterSwitchStatusListener(ISvDataBusDispatcher.Stub listener) {
        if(mSvDataBusManager != null) {
           // Pass the same Stub instance that was registered on 65536.
           mSvDataBusManager.unregisterDataBusListener(65536,listener);
        };
    }

    /**
     * Set the Bluetooth connecting status
     * @param mode Bluetooth connecting status
     *              BT_DISCONNECT:0x00:no bluetooth connect
     *                BT_CONNECT:0x01:have bluetooth connect
     */
    public void setBluetoothConnectStatus(int mode) {
       Bundle value = new Bundle();
       value.putInt(BULETOOTH_CONNECT_STATUS, mode);
       mSvDataBusManager.setData(65541, value);
    }
 /**
      * Get Bluetooth connecting status
      * @return BT_CONNECT_FAIL:-1:Failed to get bluetooth connecting status
      *           BT_DISCONNECT:0x00:no bluetooth connect
      *           BT_CONNECT:0x01:have bluetooth connect
      */
    public int getBluetoothConnectStatus() {
        Bundle result = mSvDataBusManager.getData(65541);
        int mode = -1;
        if(result != null) {
            // A missing key gives 0, which is BT_DISCONNECT, so a reply without this key reads the
            // same as a real disconnect.
            mode = result.getInt(BULETOOTH_CONNECT_STATUS);
        } else {
            Log.d(TAG,"Failed to get connect status");
        }
       return mode;
    }

    /**
	 * Register a bluetooth connect status listener
	 * @param listener   ISvDataBusDispatcher.Stub
	 */
    public void registerConnectStatusListener(ISvDataBusDispatcher.Stub listener) {
        if(mSvDataBusManager != null) {
            mSvDataBusManager.registerDataBusListener(65541,listener);
        }
    }

    /**
	 * Unregister a bluetooth connect status listener
	 * @param listener         ISvDataBusDispatcher.Stub
	 */
    public void unregisterConnectStatusListener(ISvDataBusDispatcher.Stub listener) {
        if(mSvDataBusManager != null) {
            mSvDataBusManager.unregisterDataBusListener(65541,listener);
        };
    }

    /**
     * Set the status of calling
     * @param mode bluetooth call status
     *               CALL_STATE_ACTIVE:0x00:Call is actived
     *               CALL_STATE_HELD:0x01:Call is held
     *               CALL_STATE_DIALING:0x02:Call is dialing
     *               CALL_STATE_ALERTING:0x03:Call is alerting
     *               CALL_STATE_INCOMING:0x04:Call is coming
     *               CALL_STATE_WAITING:0x05:Call is wairing
     *               CALL_STATE_HELD_BY_RESPONSE_AND_HOLD:0x06:Call is held
     *               CALL_STATE_TERMINATED:0x07:Call is terminated
     */
    public void setCallStatus(int mode) {
       Bundle value = new Bundle();
       value.putInt(BT_CALL_STATUS, mode);
       // Listeners are keyed by data id alone, so the ids for charge (65539), call (65540) and
       // connect (65541) must stay distinct.
       mSvDataBusManager.setData(65540, value);
    }

    /**
      * Get the status of calling
      * @return GET_CALL_FAIL:-1:Failed to get the call status
      *
      *           CALL_STATE_ACTIVE:0x00:Call is actived
      *
      *           CALL_STATE_HELD:0x01:Call is held
      *
      *           CALL_STATE_DIALING:0x02:Call is dialing
      *
      *           CALL_STATE_ALERTING:0x03:Call is alerting
      *
      *           CALL_STATE_INCOMING:0x04:Call is coming
      *
      *           CALL_STATE_WAITING:0x05:Call is wairing
      *
      *           CALL_STATE_HELD_BY_RESPONSE_AND_HOLD:0x06:Call is held
      *
      *           CALL_STATE_TERMINATED:0x07:Call is terminated
      *
      */
    public int getCallStatus() {
       Bundle result = mSvDataBusManager.getData(65540);
       int mode = -1;
       if(result != null) {
          // A missing key gives 0, the same value as CALL_STATE_ACTIVE.
          mode = result.getInt(BT_CALL_STATUS);
       } else {
           Log.d(TAG,"Get call status fail");
       }
       return mode;
    }

    /**
	 * Register a call status listener
	 * @param listener         ISvDataBusDispatcher.Stub
	 */
    public void registerCallStatusListener(ISvDataBusDispatcher.Stub listener) {
        if(mSvDataBusManager != null) {
            mSvDataBusManager.registerDataBusListener(65540,listener);
        }
    }

    /**
	 * Unregister a call status listener
	 * @param listener          ISvDataBusDispatcher.Stub
	 */
    public void unregisterCallStatusListener(ISvDataBusDispatcher.Stub listener) {
        if(mSvDataBusManager != null) {
            mSvDataBusManager.unregisterDataBusListener(65540,listener);
        };
    }

    /**
     * Set the status of charging
     * @param mode charge status
     *              GET_CHARGE_ERROR:-1:failed to get charge status
     *             GET_CHARGE_SUCESS:0x00:get charge status success
     *             GET_CHARGE_FAIL:0x01:get charge status fail
     */
    public void setChargeStatus(int mode) {
       // GET_CHARGE_ERROR (-1) is accepted as a value to store. Once it is set, getChargeStatus
       // returns -1 even though the bus did answer.
       Bundle value = new Bundle();
       value.putInt(CHARGE_STATUS, mode);
       mSvDataBusManager.setData(65539, value);
    }

    /**
      * Get the status of charging
      * @return
      *           GET_CHARGE_ERROR:-1:failed to get charge status
      *
      *           GET_CHARGE_SUCESS:0x00:get charge status success
      *
      *           GET_CHARGE_FAIL:0x01:get charge status fail
      *
      */
    public int getChargeStatus() {
       Bundle result = mSvDataBusManager.getData(65539);
       int mode = -1;
       if(result != null) {
          // A missing key gives 0, which is GET_CHARGE_SUCESS.
          mode = result.getInt(CHARGE_STATUS);
       } else {
           Log.d(TAG,"Get charge status error");
       }
       return mode;
    }

    /**
	 * Register a charge status listener
	 * @param listener          ISvDataBusDispatcher.Stub
	 */
    public void registerChargeStatusListener(ISvDataBusDispatcher.Stub listener) {
        if(mSvDataBusManager != null) {
            mSvDataBusManager.registerDataBusListener(65539,listener);
        }
    }

    /**
	 * Unregister a charge status listener
	 * @param listener          ISvDataBusDispatcher.Stub
	 */
    public void unregisterChargeStatusListener(ISvDataBusDispatcher.Stub listener) {
        if(mSvDataBusManager != null) {
            mSvDataBusManager.unregisterDataBusListener(65539,listener);
        };
    }
}
