package com.ixdevia_svautomotive.commonlib.manager;

import com.ixdevia_svautomotive.commonlib.SVCallInfo;
import com.ixdevia_svautomotive.commonlib.listener.IBtHfpListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the phone (a device) behind the Bluetooth phone library's hands-free manager: each
 * command causes the change it would on a phone, reported to the registered callbacks (1 connected,
 * 0 disconnected; a dial gives a dialing call, a terminate a terminated one).
 */
public class BtHfpManager {
    private static BtHfpManager sInstance;
    private final List<IBtHfpListener> mCallbacks = new ArrayList<>();
    private final Map<String, String> mCalls = new HashMap<>();

    public static synchronized BtHfpManager getInstance() {
        if (sInstance == null) {
            sInstance = new BtHfpManager();
        }
        return sInstance;
    }

    public void registerPhoneCallback(IBtHfpListener callback) {
        mCallbacks.add(callback);
    }

    public void unRegisterPhoneCallback(IBtHfpListener callback) {
        mCallbacks.remove(callback);
    }

    public void connect(String address) {
        for (IBtHfpListener callback : new ArrayList<>(mCallbacks)) {
            callback.onHfpDeviceConnectedStatusChange(address, 1);
        }
    }

    public void dial(String address, String number) {
        mCalls.put(address, number);
        report(new SVCallInfo(address, number, SVCallInfo.CALL_STATE_DIALING));
    }

    public void terminateCall(String address) {
        report(new SVCallInfo(address, mCalls.remove(address), SVCallInfo.CALL_STATE_TERMINATED));
    }

    public void connectAudio(String address) {
        for (IBtHfpListener callback : new ArrayList<>(mCallbacks)) {
            callback.onPhoneCallAudioStatusChanged(address, 1);
        }
    }

    public void disconnectAudio(String address) {
        for (IBtHfpListener callback : new ArrayList<>(mCallbacks)) {
            callback.onPhoneCallAudioStatusChanged(address, 0);
        }
    }

    private void report(SVCallInfo call) {
        for (IBtHfpListener callback : new ArrayList<>(mCallbacks)) {
            callback.onPhoneCallStateChange(call);
        }
    }
}
