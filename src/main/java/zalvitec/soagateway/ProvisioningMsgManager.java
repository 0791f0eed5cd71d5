/*
 * Client-side wrapper around the IProvisioning binder behind SoaGateway's provisioning service
 * name. Each request method forwards to the remote service and turns a RemoteException into a
 * SoaGatewayNotConnectedException. The constructor registers an internal IProvisioningCallbacks
 * stub. That stub relays the three provisioning events to the single listener stored by
 * setProvisioningListener.
 */
package zalvitec.soagateway;

import android.content.Context;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

public final class ProvisioningMsgManager implements SoaGatewayManagerBase{
    private final IProvisioning mService;
    private final Context mContext;
    private static final boolean DEBUG = true;

    /**
     * Passes msgType and the caller's SyncProvDataBean to the service and returns the service's
     * int status as it comes.
     */
    public int getSyncProvDataMsg(int msgType,SyncProvDataBean provData) throws SoaGatewayNotConnectedException {
        try {
            return mService.getSyncProvData(msgType,provData);
        } catch (RemoteException e) {
            throw new SoaGatewayNotConnectedException();
        }
    }

    public int sendSetProvStateResp(int msgType, int respCode) throws SoaGatewayNotConnectedException {
        try {
            return mService.sendSetProvStateResp(msgType,respCode);
        } catch (RemoteException e) {
            throw new SoaGatewayNotConnectedException();
        }
    }

    /**
     * Public, so callers can register extra IProvisioningCallbacks alongside the internal one the
     * constructor installs.
     */
    public void registerProvisingMsgCallback(IProvisioningCallbacks callback) throws SoaGatewayNotConnectedException {
        try {
            mService.registerProvisingMsgCallback(callback);
        } catch (RemoteException e) {
            throw new SoaGatewayNotConnectedException();
        }
    }

    public void unRegisterProvisingMsgCallback(IProvisioningCallbacks callback) throws SoaGatewayNotConnectedException{
        try {
            mService.unRegisterProvisingMsgCallback(callback);
        } catch (RemoteException e) {
            throw new SoaGatewayNotConnectedException();
        }
    }

    public interface IProvisioningListener {
        void Callback_SetProvState(int ProvState);
        void Callback_ProvStateBroadcast(int ProvState);
        void Callback_SendSyncProvData();
    }

    /**
     * Written by setProvisioningListener and read by CallbackImpl when the service calls back; it
     * holds one listener at a time, and a new one replaces the old.
     */
    private IProvisioningListener mProvisioningListener;
    private CallbackImpl mCallback;

    private class CallbackImpl extends IProvisioningCallbacks.Stub
    {

        @Override
        public void Callback_SetProvState(int ProvState) {
            if (DEBUG){
                Log.w("CL.L","Callback_SetProvState");
                if (mProvisioningListener != null) {
                    Log.w("CL.L","mProvisioningListener != null");
                    mProvisioningListener.Callback_SetProvState(ProvState);
                }
            }
        }

        @Override
        public void Callback_ProvStateBroadcast(int ECGProvState) {
            if (DEBUG) {
                Log.w("CL.L","Callback_ProvStateBroadcast");
            }
            // Without a listener the broadcast is dropped.
            if (mProvisioningListener != null) {
                mProvisioningListener.Callback_ProvStateBroadcast(ECGProvState);
            }
        }

        @Override
        public void Callback_SendSyncProvData() {
            if (DEBUG) {
                Log.w("CL.L","Callback_SendSyncProvData");
            }
            if (mProvisioningListener != null) {
                mProvisioningListener.Callback_SendSyncProvData();
            }
        }
    }

    public void setProvisioningListener(IProvisioningListener provisioningListener) {
        Log.w("CL.L","setProvisioningListener");
        this.mProvisioningListener = provisioningListener;
    }

    ProvisioningMsgManager(IBinder service, Context context, Looper looper) {
        mService = IProvisioning.Stub.asInterface(service);
        mContext = context;
        if (looper == null) {
            looper = Looper.getMainLooper();
        }
        mCallback = new CallbackImpl();
        try {
            // A failed registration is only logged, so the manager is still built and handed back
            // without its callback registered.
            registerProvisingMsgCallback(mCallback);
        } catch (SoaGatewayNotConnectedException e) {
            Log.e("CL.L","registerProvisingMsgCallback failed!");
        }
    }

    /**
     * Only logs; SoaGateway drops its cached reference to this manager right after calling this.
     */
    @Override
    public void onSoaGatewayDisconnected() {
        synchronized (this) {
            if (DEBUG) {
                Log.w("CL.L","onSoaGatewayDisconnected");
            }
        }
    }
}
