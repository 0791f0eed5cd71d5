package com.ixdevia.libdatabus;

import android.os.Bundle;
import android.util.Log;

import zalvitec.adapter.app.databus.ISvDataBusDispatcher;
import zalvitec.adapter.app.databus.SvDataBusManager;

/**
 * This follows the same pattern as the Bluetooth manager: one int per status, stored under a
 * string key at a fixed data id. The ids used here are 65542-65545 and 65552-65555. Each getter,
 * setter and listener pair shares one id.
 */
public class IxdeviaCommonManager {

    public static final String TAG = "IxdeviaCommonManager";

    private SvDataBusManager mSvDataBusManager;

    /**
     * The manager is kept as given. Setters and getters dereference it without a check, while the
     * listener methods skip a null one.
     */
    public IxdeviaCommonManager(SvDataBusManager svdataBusManager) {
        mSvDataBusManager = svdataBusManager;
    }

    /* System Status Data*/
    //open the key of powerstate info
    public static final String POWER_STATE = "power state";

    //open the key of dayandnightmode info
    public static final String DAY_AND_NIGHT_MODE = "day and night";

    //open the key of locationsharing info
    public static final String LOCATION_SHARING = "Location sharing";

    //open the key of datasharing info
    public static final String DATA_SHARING = "data sharing";

    //if failed to get power state, return GET_POWER_STATE_ERROR
    public static final int GET_POWER_STATE_ERROR = -1;

    //power state of STATE_NORMAL_EXT_PLAY mean Normal external playback
    public static final int STATE_NORMAL_EXT_PLAY = 0x67;

    //power state STATE_NORMAL_PHONE
    public static final int STATE_NORMAL_PHONE = 0x68;

    //power state of STATE_NORMAL_WORK mean System is OK
    public static final int STATE_NORMAL_WORK = 0x69;

    //power state STATE_ABNORMAL
    public static final int STATE_ABNORMAL = 0x6A;

    //power state STATE_OTA
    public static final int STATE_OTA = 0x6C;

    //power state STATE_STANDBY
    public static final int STATE_STANDBY = 0x6E;

    //power state STATE_SLEEP
    public static final int STATE_SLEEP = 0x6F;

    //power state STATE_TRANSPORT
    public static final int STATE_TRANSPORT = 0x70;

    //power state STATE_FACTORY
    public static final int STATE_FACTORY = 0x71;

    //the invalid of getmodemethod
    public static final int GET_MODE_FAIL = -1;

    //day mode
    public static final int GET_DAY_MODE = 0;

    //night mode
    public static final int GET_NIGHT_MODE = 1;

    //mean invalid of LocationSharing
    public static final int GET_LOCATION_SHARING_ERROR = -1;

    //have location sharing in external network
    public static final int GET_HAVE_LOCATION_SHARING = 0;

    //have no location sharing in external network
    public static final int GET_NO_LOCATION_SHARING = 1;

    //mean invalid of DataSharing
    public static final int GET_DATA_SHARING_ERROR = -1;

    //Have ABS data sharing in external network
    public static final int GET_HAVA_DATA_SHARING = 0;

    //have no ABS data sharing in external network
    public static final int GET_NO_DATA_SHARING = 1;

    /**
     * Set the power state
     * @param state system power state
     *               STATE_NORMAL_EXT_PLAY(103 0x67):Normal external playback
     *               STATE_NORMAL_PHONE(104 0x68):
     *               STATE_NORMAL_WORK(105 0x69):System is OK
     *               STATE_ABNORMAL(106 0x6A):
     *               STATE_OTA(108 0x6C):
     *               STATE_STANDBY(110 0x6E):
     *               STATE_SLEEP(111 0x6F):
     *               STATE_TRANSPORT(112 0x70):
     *               STATE_FACTORY(113 0x71):
     */
    public void setPowerState(int state) {
       Bundle value = new Bundle();
       value.putInt(POWER_STATE, state);
       // There is no range check. The power states are not contiguous (0x6B and 0x6D have no
       // constant), and any int is stored as given.
       mSvDataBusManager.setData(65542, value);
    }

    /**
      * Get the power state
      * @return GET_POWER_STATE_ERROR:-1:GET_POWER_STATE_ERROR
      *         STATE_NORMAL_EXT_PLAY(103 0x67):Normal external playback
      *         STATE_NORMAL_PHONE(104 0x68):
      *         STATE_NORMAL_WORK(105 0x69):System is OK
      *         STATE_ABNORMAL(106 0x6A):
      *         STATE_OTA(108 0x6C):
      *         STATE_STANDBY(110 0x6E):
      *         STATE_SLEEP(111 0x6F):
      *         STATE_TRANSPORT(112 0x70):
      *         STATE_FACTORY(113 0x71):
      */
    public int getPowerState() {
       Bundle result = mSvDataBusManager.getData(65542);
       // The value stays -1 only when getData returns null.
       int state = -1;
       if(result != null) {
          // A bundle lacking the key gives 0. That matches no power-state constant and is not
          // GET_POWER_STATE_ERROR either.
          state = result.getInt(POWER_STATE);
       } else {
           Log.d(TAG,"Get power state error");
       }
       return state;
    }

    /**
	 * Register a power state listener to listen power change
	 * @param listener ISvDataBusDispatcher.Stub
	 */
    public void registerPowerStateListener(ISvDataBusDispatcher.Stub listener) {
        if(mSvDataBusManager != null) {
            // If the manager is null, registration is skipped with no error.
            mSvDataBusManager.registerDataBusListener(65542,listener);
        }
    }

    /**
	 * Unregister a power state listener
	 * @param listener ISvDataBusDispatcher.Stub
	 */
    public void unregisterPowerStateListener(ISvDataBusDispatcher.Stub listener) {
        if(mSvDataBusManager != null) {
            // The listener must be the same Stub that was registered on 65542.
            mSvDataBusManager.unregisterDataBusListener(65542,listener);
        };
    }

    /**
     * Set the day night mode
     * @param  mode day night mode
     *             GET_DAY_MODE:0x00:day mode
     *             GET_NIGHT_MODE:0x01:night mode
     */
    public void setDayAndNightMode(int mode) {
       Bundle value = new Bundle();
       value.putInt(DAY_AND_NIGHT_MODE, mode);
       // Only 0 and 1 are named; any other int is stored and returned by getDayAndNightMode as is.
       mSvDataBusManager.setData(65543, value);
    }

    /**
      * Get the day night mode
      * @return GET_MODE_FAIL:-1: failed to get day night mode
      *            GET_DAY_MODE:0x00:day mode
      *            GET_NIGHT_MODE:0x01:night mode
      */
    public int getDayAndNightMode() {
       Bundle result = mSvDataBusManager.getData(65543);
       int mode = -1;
       if(result != null) {
          // A missing key gives 0, which is GET_DAY_MODE, so an empty reply reads as day mode.
          mode = result.getInt(DAY_AND_NIGHT_MODE);
       } else {
           Log.d(TAG,"Failed to get day and night mode");
       }
       return mode;
    }

    /**
	 * Register a DayAndNightMode listener to listen DayAndNightMode change
	 * @param listener ISvDataBusDispatcher.Stub
	 */
    public void registerDayAndNightModeListener(ISvDataBusDispatcher.Stub listener) {
        if(mSvDataBusManager != null) {
            mSvDataBusManager.registerDataBusListener(65543,listener);
        }
    }

    /**
	 * Unregister a DayAndNightMode listener
	 * @param listener ISvDataBusDispatcher.Stub
	 */
    public void unregisterDayAndNightModeListener(ISvDataBusDispatcher.Stub listener) {
        if(mSvDataBusManager != null) {
            mSvDataBusManager.unregisterDataBusListener(65543,listener);
        };
    }

    /**
     * Set the locationSharing
     * @param status LocationSharing status
     *                  GET_HAVE_LOCATION_SHARING:0x00:have locationSharing
     *                  GET_NO_LOCATION_SHARING:0x01:have no locationSharing
     */
    public void setLocationSharing(int status) {
       Bundle value = new Bundle();
       value.putInt(LOCATION_SHARING, status);
       // The stored value is not checked, so 0 for on and 1 for off are kept only by callers.
       mSvDataBusManager.setData(65544, value);
    }

    /**
      * Get the locationSharing status
      * @return GET_LOCATION_SHARING_ERROR:-1:failed to get locationSharing status
      *            GET_HAVE_LOCATION_SHARING:0x00:have locationSharing
      *            GET_NO_LOCATION_SHARING:0x01:have no locationSharing
      */
    public int getLocationSharing() {
       Bundle result = mSvDataBusManager.getData(65544);
       int status = -1;
       if(result != null) {
          // The encoding is inverted: 0 means location sharing is on and 1 means it is off. A
          // non-null bundle without the key yields 0 and so reads as sharing on.
          status = result.getInt(LOCATION_SHARING);
       } else {
           Log.d(TAG,"Failed to get location sharing");
       }
       return status;
    }

    /**
	 * Register a locationSharing listener to listen locationSharing change
	 * @param listener	 ISvDataBusDispatcher.Stub
	 */
    public void registerLocationSharingListener(ISvDataBusDispatcher.Stub listener) {
        if(mSvDataBusManager != null) {
            mSvDataBusManager.registerDataBusListener(65544,listener);
        }
    }

    /**
	 * Unregister a locationSharing listener
	 * @param listener	ISvDataBusDispatcher.Stub
	 */
    public void unregisterLocationSharingListener(ISvDataBusDispatcher.Stub listener) {
        if(mSvDataBusManager != null) {
            mSvDataBusManager.unregisterDataBusListener(65544,listener);
        };
    }

    /**
     * Set the dataSharing
     * @param status dataSharing status
     *                  GET_HAVA_DATA_SHARING:0x00:have dataSharing
     *                  GET_NO_DATA_SHARING:0x01:have no dataSharing
     */
    public void setDataSharing(int status) {
       Bundle value = new Bundle();
       value.putInt(DATA_SHARING, status);
       mSvDataBusManager.setData(65545, value);
    }

    /**
      * Get the dataSharing status
      * @return GET_DATA_SHARING_ERROR:-1:failed to get dataSharing status
      *            GET_HAVA_DATA_SHARING:0x00:Have ABS data sharing in external network
      *            GET_NO_DATA_SHARING:0x01:have no data sharing in external network
      */
    public int getDataSharing() {
       Bundle result = mSvDataBusManager.getData(65545);
       int status = -1;
       if(result != null) {
          // This uses the same inverted encoding as location sharing: 0 means data sharing is on,
          // and a missing key also yields that 0.
          status = result.getInt(DATA_SHARING);
       } else {
           Log.d(TAG,"Failed to get data sharing");
       }
       return status;
    }

    /**
	 * Register a dataSharing listener to listen dataSharing change
	 * @param listener	 ISvDataBusDispatcher.Stub
	 */
    public void registerDataSharingListener(ISvDataBusDispatcher.Stub listener) {
        if(mSvDataBusManager != null) {
            mSvDataBusManager.registerDataBusListener(65545,listener);
        }
    }

    /**
	 * Unregister a dataSharing listener
	 * @param listener	ISvDataBusDispatcher.Stub
	 */
    public void unregisterDataSharingListener(ISvDataBusDispatcher.Stub listener) {
        if(mSvDataBusManager != null) {
            mSvDataBusManager.unregisterDataBusListener(65545,listener);
        };
    }

    //open the key of ccssyncstate info
    public static final String CCS_SYNC_STATE = "synchronization state";

    //Failed to get synchronization state
    public static final int GET_CCS_SYNC_STATE_FAIL = -1;

    //Invalid
    public static final int INVALID = 0x00;

    //Waiting
    public static final int WAITING = 0x01;

    //OnBoard Update Pending
    public static final int ONBOARDUPDATEPENDING = 0x02;

    //OffBoard Update Pending
    public static final int OFFBOARDUPDATEPENDING = 0x03;

    //OnBoard Synchronization Needed
    public static final int ONBOARDSYNCHRONIZATIONNEEDED = 0x04;

    //OnBoard Synchronizing
    public static final int ONBOARDSYNCHRONIZING = 0x05;

    //OnBoard Synchronized
    public static final int ONBOARDSYNCHRONIZED = 0x06;

    //Reserved 1
    public static final int RESERVED1 = 0x07;

    //OnBoard Synchronization Failed
    public static final int ONBOARDSYNCHRONIZATIONFAILED = 0x08;

    //Unrecoverable Synchronization Error
    public static final int UNRECOVERABLESYNCHRONIZATIONERROR = 0x09;

    //OnBoard Distributed State Machine Inconsistent
    public static final int ONBOARDDISTRIBUTEDSTATEMACHINEINCONSISTENT = 0x0A;

    //Data Storage Error
    public static final int DATASTORAGEERROR = 0x0B;

    //Reserved 2
    public static final int RESERVED2 = 0x0C;

    //Reserved 3
    public static final int RESERVED3 = 0x0D;

    //Reserved 4
    public static final int RESERVED4 = 0x0E;

    //Reserved 5
    public static final int RESERVED5 = 0x0F;

    //Max OnBoard Sync State
    public static final int MAXONBOARDSYNCSTATE = 0x10;

    //open the key of ccsauthstate info
    public static final String CCS_AUTH_STATE = "synchronization auth state";

    //Failed to get CCS synchronization auth state
    public static final int GET_CCS_AUTH_STATE_FAIL = -1;

    //CCS synchronization auth success
    public static final int CCS_AUTHED = 0;

    //CCS synchronization auth fail
    public static final int CCS_UNAUTHORIZED = 1;

    //open the key of provisionstate info
    public static final String PROVISION_STATE_STATE = "provision State";

    //Failed to get provision state
    public static final int GET_PROVISION_STATE_FAIL = -1;

    //provision State
    public static final int PROVISION_STATE = 0;

    //open the key of eacallstate info
    public static final String EA_CALL_STATE = "EA Call State";

    //Failed to get EA call state
    public static final int GET_EA_CALL_STATE_FAIL = -1;

    //EA call state is start
    public static final int EA_CALL_STATE_START = 0;

    //EA call state is end
    public static final int EA_CALL_STATE_END = 1;

    /**
     * Set the synchronization state
     * @param mode synchronization state
     */
    public void setCCS_SynchronizationState(int mode) {
       Bundle value = new Bundle();
       value.putInt(CCS_SYNC_STATE, mode);
       // Synchronization states run from INVALID (0x00) to MAXONBOARDSYNCSTATE (0x10), but the
       // value is not checked against that range.
       mSvDataBusManager.setData(65552, value);
    }

    /**
      * Get the CCS synchronization state
      * @return GET_CCS_SYNC_STATE_FAIL:-1:failed to get synchronization state,
      *         otherwise the synchronization state
      */
    public int getCCS_SynchronizationState() {
       Bundle result = mSvDataBusManager.getData(65552);
       int mode = -1;
       if(result != null) {
          // A missing key yields 0, which is INVALID, not GET_CCS_SYNC_STATE_FAIL (-1).
          mode = result.getInt(CCS_SYNC_STATE);
       } else {
           Log.d(TAG,"Failed to get CCS SYNC STATE");
       }
       return mode;
    }

     /**
     * Set the CCS auth state
     * @param mode CCS auth state
     *
     */
    public void setCCSAuthState(int mode) {
       Bundle value = new Bundle();
       value.putInt(CCS_AUTH_STATE, mode);
       // Only CCS_AUTHED (0) and CCS_UNAUTHORIZED (1) are named; any other int is stored and read
       // back unchanged.
       mSvDataBusManager.setData(65553, value);
    }

    /**
      * Get the CCS auth state
      * @return
*           GET_CCS_AUTH_STATE_FAIL:-1:failed to get CCS auth state
*
*           CCS_AUTHED:0:CCS synchronization auth success
*
*           CCS_UNAUTHORIZED:1:CCS synchronization auth fail
      *
      */
    public int getCCSAuthState() {
       Bundle result = mSvDataBusManager.getData(65553);
       int mode = -1;
       if(result != null) {
          // A missing key yields 0, which reads as CCS_AUTHED.
          mode = result.getInt(CCS_AUTH_STATE);
       } else {
           Log.d(TAG,"Failed to get CCS SYNC STATE");
       }
       return mode;
    }

    /**
     * Set the provision state
     * @param state provision state
     */
    public void setProvisionState(int state) {
       Bundle value = new Bundle();
       value.putInt(PROVISION_STATE_STATE, state);
       // The value is stored under PROVISION_STATE_STATE, the string key. PROVISION_STATE is the
       // int value and must not be used as the key.
       mSvDataBusManager.setData(65554, value);
    }

    /**
      * Get the provision state
      * @return GET_PROVISION_STATE_FAIL:-1:failed to get provision state,
      *         otherwise the provision state
      */
    public int getProvisionState() {
       Bundle result = mSvDataBusManager.getData(65554);
       int mode = -1;
       if(result != null) {
          // PROVISION_STATE (0) is the only named value, so a missing key and a stored 0 return
          // the same result.
          mode = result.getInt(PROVISION_STATE_STATE);
       } else {
           Log.d(TAG,"Failed to get provision state");
       }
       return mode;
    }

    /**
     * Set the EA call state
     * @param status EA call state
     *               EA_CALL_STATE_START;0
     *               EA_CALL_STATE_END:1
     */
    public void setEACallState(int status) {
       Bundle value = new Bundle();
       value.putInt(EA_CALL_STATE, status);
       mSvDataBusManager.setData(65555, value);
    }

    /**
      * Get the EA call state
      * @return
*                GET_EA_CALL_STATE_FAIL:-1:failed to get EA call state
*
*                EA_CALL_STATE_START:0x00:EA call state is start
*
*                EA_CALL_STATE_END:0x01:EA call state is end
*
      */
    public int getEACallState() {
       Bundle result = mSvDataBusManager.getData(65555);
       int mode = -1;
       if(result != null) {
          // A missing key gives 0, the same value as EA_CALL_STATE_START.
          mode = result.getInt(EA_CALL_STATE);
       } else {
           Log.d(TAG,"Failed to get ea call state");
       }
       return mode;
    }

    /**
	 * Register a CCS synchronization state listener
	 * @param listener         ISvDataBusDispatcher.Stub
	 */
    public void registerCCS_SynchronizationStateListener(ISvDataBusDispatcher.Stub listener) {
        if(mSvDataBusManager != null) {
            // The CCS, provision and EA listener methods are grouped here rather than next to
            // their getters. Their ids 65552-65555 match the setters above one for one.
            mSvDataBusManager.registerDataBusListener(65552,listener);
        }
    }

    /**
	 * Unregister a CCS synchronization state listener
	 * @param listener          ISvDataBusDispatcher.Stub
	 */
    public void unregisterCCS_SynchronizationStateListener(ISvDataBusDispatcher.Stub listener) {
        if(mSvDataBusManager != null) {
            mSvDataBusManager.unregisterDataBusListener(65552,listener);
        };
    }

    /**
	 * Register a CCS auth state listener
	 * @param listener          ISvDataBusDispatcher.Stub
	 */
    public void registerCCSAuthStateListener(ISvDataBusDispatcher.Stub listener) {
        if(mSvDataBusManager != null) {
            mSvDataBusManager.registerDataBusListener(65553,listener);
        }
    }

    /**
	 * Unregister a CCS auth state listener
	 * @param listener          ISvDataBusDispatcher.Stub
	 */
    public void unregisterCCSAuthStateListener(ISvDataBusDispatcher.Stub listener) {
        if(mSvDataBusManager != null) {
            mSvDataBusManager.unregisterDataBusListener(65553,listener);
        };
    }

    /**
	 * Register a provision state listener
	 * @param listener          ISvDataBusDispatcher.Stub
	 */
    public void registerProvisionStateListener(ISvDataBusDispatcher.Stub listener) {
        if(mSvDataBusManager != null) {
            mSvDataBusManager.registerDataBusListener(65554,listener);
        }
    }

    /**
	 * Unregister a provision state listener
	 * @param listener          ISvDataBusDispatcher.Stub
	 */
    public void unregisterProvisionStateListener(ISvDataBusDispatcher.Stub listener) {
        if(mSvDataBusManager != null) {
            mSvDataBusManager.unregisterDataBusListener(65554,listener);
        };
    }

    /**
	 * Register a ea call state listener
	 * @param listener          ISvDataBusDispatcher.Stub
	 */
    public void registerEACallStateListener(ISvDataBusDispatcher.Stub listener) {
        if(mSvDataBusManager != null) {
            mSvDataBusManager.registerDataBusListener(65555,listener);
        }
    }

    /**
	 * Unregister a ea call state listener
	 * @param listener          ISvDataBusDispatcher.Stub
	 */
    public void unregisterEACallStateListener(ISvDataBusDispatcher.Stub listener) {
        if(mSvDataBusManager != null) {
            mSvDataBusManager.unregisterDataBusListener(65555,listener);
        };
    }
}
