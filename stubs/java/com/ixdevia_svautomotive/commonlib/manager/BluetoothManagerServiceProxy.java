package com.ixdevia_svautomotive.commonlib.manager;

import android.content.Context;

import com.ixdevia_svautomotive.commonlib.listener.IServiceConnectionListener;

/**
 * Stand-in for the Bluetooth phone library's binding to the phone service (a device): a bind
 * completes at once and is reported to the listener with 1.
 */
public class BluetoothManagerServiceProxy {
    private static BluetoothManagerServiceProxy sInstance;
    private Context mContext;
    private IServiceConnectionListener mListener;
    private boolean mConnected;

    public static synchronized BluetoothManagerServiceProxy getInstance() {
        if (sInstance == null) {
            sInstance = new BluetoothManagerServiceProxy();
        }
        return sInstance;
    }

    public void initialize(Context context) {
        mContext = context;
    }

    public void setServiceConnectionListener(IServiceConnectionListener listener) {
        mListener = listener;
    }

    public boolean isServiceConnnected() {
        return mConnected;
    }

    public void bindBluetoothService() {
        mConnected = true;
        if (mListener != null) {
            mListener.onBindBTServiceCallback(1);
        }
    }

    public void unBindBluetoothService() {
        mConnected = false;
    }
}
