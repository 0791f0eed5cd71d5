/*
 * Client-side wrapper around the IPlugAndCharge binder that SoaGateway creates for its
 * chargeandplug service name. Outgoing calls pass straight to the remote service, and any
 * RemoteException becomes a SoaGatewayNotConnectedException. On construction it registers an
 * internal callback stub under the app's package name. Events the service sends back arrive in
 * that stub and go to whichever listener setPlugAndChargeListener last stored.
 */
package zalvitec.soagateway;

import android.content.Context;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

public final class PlugAndChargeManager  implements SoaGatewayManagerBase{
    private final IPlugAndCharge mService;
    private final Context mContext;
    private static final boolean DEBUG = true;

    /**
     * Returns the service's int result unchanged; callers need not register mCallback themselves,
     * because the constructor already does.
     */
    public int RegisterCallback(String userName, IPlugAndChargeCallback pcallback) throws SoaGatewayNotConnectedException {
        try {
            return mService.RegisterCallback(userName, pcallback);
        } catch (RemoteException e) {
            throw new SoaGatewayNotConnectedException();
        }
    }

    public int UnRegisterCallback(String userName, IPlugAndChargeCallback pcallback) throws SoaGatewayNotConnectedException {
        try {
            return mService.UnRegisterCallback(userName, pcallback);
        } catch (RemoteException e) {
            throw new SoaGatewayNotConnectedException();
        }
    }

    public int SendSoaHmiPncMessage(PncRequestType PncReqType, PncStationType PncStationType, PncAuthorizationError PncAuthorizationStatus, PncPaymentSummaryReq PncPaymentSummaryReq) throws SoaGatewayNotConnectedException {
        try {
            return mService.SendSoaHmiPncMessage(PncReqType, PncStationType, PncAuthorizationStatus, PncPaymentSummaryReq);
        } catch (RemoteException e) {
            throw new SoaGatewayNotConnectedException();
        }
    }

    public interface IPlugAndChargeListener {
        void NeedDisplayNotify(PncRequestType PncReqType, PncStationType PncStationType, PncAuthorizationError PncAuthorizationStatus, PncPaymentSummaryReq PncPaymentSummaryReq);
    }

    /**
     * Volatile because the binder callback reads it on a different thread from the one that calls
     * setPlugAndChargeListener.
     */
    private volatile IPlugAndChargeListener mPlugAndChargeListener;

    private class CallbackImpl extends IPlugAndChargeCallback.Stub
    {
        @Override
        public void NeedDisplayNotify(PncRequestType PncReqType, PncStationType PncStationType, PncAuthorizationError PncAuthorizationStatus, PncPaymentSummaryReq PncPaymentSummaryReq) {
            if (DEBUG) {
                Log.w("CL.L.chargeplug","Callback_ProvStateBroadcast");
            }
            // Events are dropped while no listener is set.
            if (mPlugAndChargeListener != null) {
                mPlugAndChargeListener.NeedDisplayNotify(PncReqType, PncStationType, PncAuthorizationStatus, PncPaymentSummaryReq);
            }
        }
    }

    public void setPlugAndChargeListener(IPlugAndChargeListener plugAndChargeListener) {
        Log.w("CL.L.chargeplug","setPlugAndChargeListener");
        this.mPlugAndChargeListener = plugAndChargeListener;
    }

    private CallbackImpl mCallback;

    /**
     * Creates and registers mCallback before returning, so events can flow as soon as a listener
     * is set.
     */
    PlugAndChargeManager(IBinder service, Context context, Looper looper) {
        mService = IPlugAndCharge.Stub.asInterface(service);
        mContext = context;
        if (looper == null) {
            looper = Looper.getMainLooper();
        }
        mCallback = new CallbackImpl();
        try {
            RegisterCallback(context.getPackageName(), mCallback);
        } catch (SoaGatewayNotConnectedException e) {
            Log.e("CL.L.chargeplug", "RegisterCallback failed!");
        }
    }

    /**
     * SoaGateway calls this when it tears down its managers; here it only logs, leaving mCallback
     * registered and the listener in place.
     */
    @Override
    public void onSoaGatewayDisconnected() {
        synchronized (this) {
            if (DEBUG) {
                Log.w("CL.L.chargeplug","onSoaGatewayDisconnected");
            }
        }
    }
}
