/*
 * Starts a connection to the SOA gateway service as soon as the singleton is built and, once the
 * service reports it is connected, fetches the gateway's common manager. The four setters pass
 * byte arrays straight to that manager. Until the connection callback has run, the manager field
 * is still null, so callers have to wait for the connection before using the setters.
 */
package com.melbevan.vendor;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import zalvitec.soagateway.SoaGateway;
import zalvitec.soagateway.SoaGatewayCommonManager;
import zalvitec.soagateway.SoaGatewayNotConnectedException;

public class FordCeDTEManager {

    private static final String TAG = "FordCeDTEManager";
    private static volatile FordCeDTEManager manager = null;

    /**
     * The context matters only on the first call, and only its application context is kept, so an
     * Activity passed here is not held for the life of the process. Later calls return the
     * existing instance whatever context they pass.
     */
    public static FordCeDTEManager getInstance(Context context) {
        if (null == manager) {
            synchronized (FordCeDTEManager.class) {
                if (null == manager) {
                    manager = new FordCeDTEManager(context.getApplicationContext());
                }
            }
        }
        return manager;
    }

    private Context mContext;
    private SoaGateway mSoaGateway;
    /**
     * Assigned only from onServiceConnected.
     */
    private SoaGatewayCommonManager mSoaGatewayCommonManager;

    private EvPlugCharge_St evPlugCharge_st = new EvPlugCharge_St();

    /**
     * Connecting starts here, but the common manager becomes available only later, in
     * onServiceConnected.
     */
    public FordCeDTEManager(Context mContext) {
        this.mContext = mContext;
        mSoaGateway = SoaGateway.createSoaGateway(mContext, mSoagatewayConnectionListener);
        mSoaGateway.connect();
    }

    private ServiceConnection mSoagatewayConnectionListener = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d(TAG, "soagateway Service connected");
            try {
                // If the gateway reports it is not connected, the exception is printed and the
                // field keeps its previous value, which is null on the first connection.
                mSoaGatewayCommonManager = (SoaGatewayCommonManager) mSoaGateway.getSoaGatewayManager(SoaGateway.COMMON_SERVICE);
            } catch (SoaGatewayNotConnectedException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Passes the array through unchanged, and any SoaGatewayNotConnectedException thrown by the
     * gateway reaches the caller.
     */
    public void setTripInfoStructure(byte[] bytes) throws SoaGatewayNotConnectedException {
        mSoaGatewayCommonManager.setTripInfoStructure(bytes);
    }

    public void setTripStatus(byte[] bytes) throws SoaGatewayNotConnectedException {
        mSoaGatewayCommonManager.setTripStatus(bytes);
    }

    public void setConnectorType(byte[] bytes) throws SoaGatewayNotConnectedException {
        mSoaGatewayCommonManager.setConnectorType(bytes);
    }

    public void setBatteryPackType(byte[] bytes) throws SoaGatewayNotConnectedException {
        mSoaGatewayCommonManager.setBatteryPackType(bytes);
    }

}
