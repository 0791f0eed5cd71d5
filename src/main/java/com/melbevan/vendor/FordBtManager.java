/*
 * Connects the app to a Bluetooth hands-free (HFP) service. initialize binds the service proxy,
 * and when the proxy's bind callback reports value 1 the code obtains BtHfpManager and registers
 * an internal listener on it. That listener forwards audio, device-connection and call-state
 * events to the single IBtHfpChangeListener set by the caller. The call-control methods delegate
 * to BtHfpManager only once that callback has stored it, and return without effect before then.
 * unBindServive undoes the setup by removing the listener and unbinding the proxy.
 */
package com.melbevan.vendor;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ixdevia_svautomotive.commonlib.SVCallInfo;
import com.ixdevia_svautomotive.commonlib.listener.IBtHfpListener;
import com.ixdevia_svautomotive.commonlib.listener.IServiceConnectionListener;
import com.ixdevia_svautomotive.commonlib.manager.BluetoothManagerServiceProxy;
import com.ixdevia_svautomotive.commonlib.manager.BtHfpManager;

public class FordBtManager {
    private static final String TAG = "FordBtManager";

    private static volatile FordBtManager manager = null;

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
     * built instance, and the second check inside the lock stops two threads racing on the first
     * call from each creating one.
     */
    public static FordBtManager getInstance() {
        if (null == manager) {
            synchronized (FordBtManager.class) {
                if (null == manager) {
                    manager = new FordBtManager();
                }
            }
        }
        return manager;
    }

    private Context mContext;

    /**
     * Assigned only in case 1 of the bind callback and null until then, which is why every
     * call-control method checks it first.
     */
    private BtHfpManager mBtHfpManager = null;

    private IBtHfpChangeListener mBtHfpChangeListener = null;

    public interface IBtHfpChangeListener {

        void onPhoneCallAudioStatusChanged(String mac, int state);

        void onHfpDeviceConnectedStatusChange(String mac, int state);

        void onPhoneCallStateChange(SVCallInfo callInfo);
    }

    /**
     * A null context returns at once without binding anything, so a later call with a real context
     * is still needed.
     */
    public void initialize(Context val) {
        if (val == null) {
            return;
        }
        Log.d(TAG, "initialize context: " + val);
        mContext = val.getApplicationContext();

        BluetoothManagerServiceProxy.getInstance().initialize(mContext);

        BluetoothManagerServiceProxy.getInstance().setServiceConnectionListener(new IServiceConnectionListener() {
            @Override
            public void onBindBTServiceCallback(int i) {
                Log.d(TAG, "onBindBTServiceCallback: i == " + i);
                // Only the values 0 and 1 are acted on; any other value is just logged.
                switch (i) {
                    case 0:
                        BluetoothManagerServiceProxy.getInstance().initialize(mContext);
                        Log.d(TAG, "==============>bindBluetoothService mContent" + mContext);
                        BluetoothManagerServiceProxy.getInstance().bindBluetoothService();
                        break;
                    case 1:
                        //蓝牙通话
                        mBtHfpManager = BtHfpManager.getInstance();
                        // Removing the listener before adding it stops a repeated case-1 callback
                        // from registering it twice, which would deliver each event twice.
                        mBtHfpManager.unRegisterPhoneCallback(mBtHfpListener);
                        mBtHfpManager.registerPhoneCallback(mBtHfpListener);
                        Log.d(TAG, "onBindBTServiceCallback: ");
                        break;
                }
            }
        });
        // Binds only when the proxy is not already connected; the outcome arrives later through
        // the callback above, not as a result of this call.
        if (!BluetoothManagerServiceProxy.getInstance().isServiceConnnected()) {
            BluetoothManagerServiceProxy.getInstance().bindBluetoothService();
        }
    }

    /**
     * Like the other call-control methods, this ignores the request when addr is null or empty or
     * when the HFP manager has not been obtained yet.
     */
    public void connect(String addr) {
        if (mBtHfpManager != null && !TextUtils.isEmpty(addr)) {
            mBtHfpManager.connect(addr);
        }
    }

    public void dial(String addr, String dialNum) {
        if (mBtHfpManager != null && !TextUtils.isEmpty(addr) && !TextUtils.isEmpty(dialNum)) {
            mBtHfpManager.dial(addr, dialNum);
        }
    }

    public void terminateCall(String addr) {
        if (mBtHfpManager != null && !TextUtils.isEmpty(addr)) {
            mBtHfpManager.terminateCall(addr);
        }
    }

    public void connectAudio(String addr) {
        if (mBtHfpManager != null && !TextUtils.isEmpty(addr)) {
            mBtHfpManager.connectAudio(addr);
        }
    }

    public void disconnectAudio(String addr) {
        if (mBtHfpManager != null && !TextUtils.isEmpty(addr)) {
            mBtHfpManager.disconnectAudio(addr);
        }
    }

    /**
     * Each override runs the base class handling first and then passes the same arguments on
     * unchanged; with no change listener set, the event goes nowhere.
     */
    private IBtHfpListener.BtHfpListener mBtHfpListener = new IBtHfpListener.BtHfpListener() {

        @Override
        public void onPhoneCallAudioStatusChanged(String s, int i) {
            super.onPhoneCallAudioStatusChanged(s, i);
            if (mBtHfpChangeListener != null) {
                mBtHfpChangeListener.onPhoneCallAudioStatusChanged(s, i);
            }
        }

        @Override
        public void onHfpDeviceConnectedStatusChange(String s, int state) {
            super.onHfpDeviceConnectedStatusChange(s, state);
            if (mBtHfpChangeListener != null) {
                mBtHfpChangeListener.onHfpDeviceConnectedStatusChange(s, state);
            }
        }

        @Override
        public void onPhoneCallStateChange(SVCallInfo svCallInfo) {
            super.onPhoneCallStateChange(svCallInfo);
            if (mBtHfpChangeListener != null) {
                mBtHfpChangeListener.onPhoneCallStateChange(svCallInfo);
            }
        }
    };


    /**
     * Holds one listener only: a later call replaces the earlier one, and passing null stops
     * forwarding.
     */
    public void setBtHfpChangeListene(IBtHfpChangeListener responseListener) {
        mBtHfpChangeListener = responseListener;
    }


    /**
     * Removes the HFP listener only if the bind callback ever stored the manager, then sets the
     * proxy up again with the stored context before asking it to unbind.
     */
    public void unBindServive() {
        if (mBtHfpManager != null) {
            mBtHfpManager.unRegisterPhoneCallback(mBtHfpListener);
        }

        if (BluetoothManagerServiceProxy.getInstance() != null) {
            BluetoothManagerServiceProxy.getInstance().initialize(mContext);
            Log.d(TAG, "releaseBtState: zhuceservice ====");
            BluetoothManagerServiceProxy.getInstance().unBindBluetoothService();
        }
    }
}
