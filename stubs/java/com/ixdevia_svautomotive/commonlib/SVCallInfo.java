package com.ixdevia_svautomotive.commonlib;

/**
 * Replacement of the Bluetooth phone library, written from its callers: one call of a phone, with
 * the phone's address, the number and the call state (2 dialing, 7 terminated).
 */
public class SVCallInfo {
    public static final int CALL_STATE_DIALING = 2;
    public static final int CALL_STATE_TERMINATED = 7;

    private final String address;
    private final String number;
    private final int state;

    public SVCallInfo(String address, String number, int state) {
        this.address = address;
        this.number = number;
        this.state = state;
    }

    public String getAddress() {
        return address;
    }

    public String getNumber() {
        return number;
    }

    public int getState() {
        return state;
    }
}
