/*
 * Holds what every manager shares: the context it was built with and the callback the app passes
 * to connect.
 */
package com.melbevan.base;

import android.content.Context;

/**
 * Base of the managers: keeps the context and the app's connection callback, and whether this
 * manager's own car-service connection is up.
 */
public class FordBaseManager {
    protected Context mContext;
    /** Set by each manager from its own service connection; not shared between managers. */
    protected boolean sIsCarServiceConnected;
    protected ConnectionCallback mConnCallbackClient;

    public FordBaseManager(Context context) {
        mContext = context;
    }

    /**
     * Only stores the callback, replacing any earlier one; mConnCallbackClient stays null until
     * the first call.
     */
    public void connect(ConnectionCallback connection) {
        mConnCallbackClient = connection;
    }

    public void disConnect() {
    }

    public interface ConnectionCallback {
        void onConnect();

        void onDisConnect();
    }
}
