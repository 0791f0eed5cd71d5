package com.ixdevia_svautomotive.commonlib.listener;

import com.ixdevia_svautomotive.commonlib.SVCallInfo;

/** Replacement of the Bluetooth phone library: what the phone reports about calls. */
public interface IBtHfpListener {
    void onPhoneCallAudioStatusChanged(String address, int state);

    void onHfpDeviceConnectedStatusChange(String address, int state);

    void onPhoneCallStateChange(SVCallInfo callInfo);

    /** A listener that ignores every report; apps override what they need. */
    class BtHfpListener implements IBtHfpListener {
        @Override
        public void onPhoneCallAudioStatusChanged(String address, int state) {
        }

        @Override
        public void onHfpDeviceConnectedStatusChange(String address, int state) {
        }

        @Override
        public void onPhoneCallStateChange(SVCallInfo callInfo) {
        }
    }
}
