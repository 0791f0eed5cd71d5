package com.ixdevia_svautomotive.commonlib.listener;

/** Replacement of the Bluetooth phone library: told how a bind ended (1 when it is done). */
public interface IServiceConnectionListener {
    void onBindBTServiceCallback(int result);
}
