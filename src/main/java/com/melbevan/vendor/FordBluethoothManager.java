/*
 * Gives the app one shared access point to Bluetooth hands-free call state. Call counts and
 * connection status come from data bus managers built in the constructor, while call-state events
 * arrive through a Bluetooth service proxy. getInstance builds the single instance lazily, and
 * initialize must then be called to bind the service. Once the bind callback reports success, the
 * private HFP listener is registered and forwards each call-state change to whatever change
 * listener is set at that moment. Without initialize, the two query methods still work but no call
 * events are delivered.
 */
package com.melbevan.vendor;

import android.content.Context;
import android.util.Log;

import com.ixdevia.libdatabus.IxdeviaBluetoothSwitchManager;
import com.ixdevia.libdatabus.IxdeviaMissCallManager;
import com.ixdevia_svautomotive.commonlib.SVCallInfo;
import com.ixdevia_svautomotive.commonlib.listener.IBtHfpListener;
import com.ixdevia_svautomotive.commonlib.listener.IServiceConnectionListener;
import com.ixdevia_svautomotive.commonlib.manager.BluetoothManagerServiceProxy;
import com.ixdevia_svautomotive.commonlib.manager.BtHfpManager;
import com.melbevan.base.FordBaseManager;

import zalvitec.adapter.app.databus.SvDataBusManager;

public class FordBluethoothManager extends FordBaseManager {
    private static final String TAG = "FordBluethoothManager";
    /**
     * Volatile so that the double-checked null test in getInstance sees a fully constructed
     * instance published by another thread.
     */
    private static volatile FordBluethoothManager manager = null;
    private BtHfpManager mBtHfpManager = null;
    private SvDataBusManager mSvDataBusManager;
    private IxdeviaMissCallManager ixdeviaMissCallManager;
    private IxdeviaBluetoothSwitchManager ixdeviaBluetoothSwitchManager;

    public FordBluethoothManager(Context context){
        super(context);
        mSvDataBusManager = SvDataBusManager.get(context);
        ixdeviaBluetoothSwitchManager = new IxdeviaBluetoothSwitchManager(mSvDataBusManager);
        ixdeviaMissCallManager = new IxdeviaMissCallManager(mSvDataBusManager);
    }
    /**
     * The context is used only on the first call, to build the instance from its application
     * context; later calls ignore it, and the first call needs a non-null context.
     */
    public static FordBluethoothManager getInstance(final Context context) {
        if (null == manager){
            synchronized (FordBluethoothManager.class){
                if (null == manager){
                    manager = new FordBluethoothManager(context.getApplicationContext());
                }
            }
        }

        return manager;
    }

    public void initialize(Context context) {
        if (context == null)
            return;

        Log.d(TAG, "initialize context: " + context);
        // Both the proxy initialize below and the retry in case 0 receive this application context
        // rather than the one passed in.
        mContext = context.getApplicationContext();
        BluetoothManagerServiceProxy.getInstance().initialize(mContext);
        // The connection listener is set before the bind request below, so the result of that bind
        // already has a handler in place.
        BluetoothManagerServiceProxy.getInstance().setServiceConnectionListener(new IServiceConnectionListener() {
            @Override
            public void onBindBTServiceCallback(int i) {
                Log.d(TAG, "onBindBTServiceCallback: i == " + i);
                // Codes other than 0 and 1 are only logged.
                switch (i) {
                    case 0:
                        // not bound: retry binding
                        BluetoothManagerServiceProxy.getInstance().initialize(mContext);
                        Log.d(TAG, "==============>bindBluetoothService mContent"+mContext);
                        BluetoothManagerServiceProxy.getInstance().bindBluetoothService();
                        break;
                    case 1:
                        // bound: (re)register the call state callback
                        mBtHfpManager = BtHfpManager.getInstance();
                        // Every success callback, including one after a rebind, removes and then
                        // re-adds the same mBtHfpListener object rather than registering a new
                        // one.
                        mBtHfpManager.unRegisterPhoneCallback(mBtHfpListener);
                        mBtHfpManager.registerPhoneCallback(mBtHfpListener);
                        Log.d(TAG, "onBindBTServiceCallback: ");
                        break;
                }
            }
        });

        if (!BluetoothManagerServiceProxy.getInstance().isServiceConnnected()) {
            BluetoothManagerServiceProxy.getInstance().bindBluetoothService();
        }
    }

    /**
     * bt hfp通话状态监听
     */
    private IBtHfpListener.BtHfpListener mBtHfpListener = new IBtHfpListener.BtHfpListener() {
        @Override
        public void onPhoneCallStateChange(SVCallInfo callInfo) {
            super.onPhoneCallStateChange(callInfo);
            // The change listener is read once on each event and may be unset or replaced at any
            // time. Events with no listener are dropped.
            IBtHfpChangeListener listener = mBtHfpChangeListener;
            if(listener != null) {
                listener.onPhoneCallStateChange(callInfo);
            }
        }
    };

    public int getBluetoothConnectStatus(){
        return ixdeviaBluetoothSwitchManager.getBluetoothConnectStatus();
    }

    public int getMissCallsCounts(){
        return ixdeviaMissCallManager.getMissCallsCounts();
    }


    private volatile IBtHfpChangeListener mBtHfpChangeListener;
    /**
     * Replaces any earlier listener, and passing null stops forwarding; because the field is
     * volatile, the new value is visible to the thread that delivers call events.
     */
    public void setBtHfpChangeListene(IBtHfpChangeListener responseListener){
        mBtHfpChangeListener = responseListener;
    }

    public interface IBtHfpChangeListener {
        //通话状态监听
        void onPhoneCallStateChange(SVCallInfo callInfo);
    }

    static class CallState {
        public static final int CALL_STATE_ACTIVE = 0;
        public static final int CALL_STATE_HELD = 1;
        public static final int CALL_STATE_DIALING = 2;
        public static final int CALL_STATE_ALERTING = 3;
        public static final int CALL_STATE_INCOMING = 4;
        public static final int CALL_STATE_WAITING = 5;
        public static final int CALL_STATE_HELD_BY_RESPONSE_AND_HOLD = 6;
        public static final int CALL_STATE_TERMINATED = 7;
        public static final int CALL_STATE_MISSCALL = 8;
    }
}
