/*
 * Client for a remote IChargeProgramMsg service that both takes calls and pushes data back. The
 * constructor wraps the binder in a proxy and registers its own CallbackImpl with it; later,
 * remote OnChargeProgramInfo calls reach CallbackImpl on a binder thread and are forwarded to
 * whichever IChargeProgramListener was last set. Outgoing calls turn a RemoteException into
 * SoaGatewayNotConnectedException.
 */
package zalvitec.soagateway;

import android.content.Context;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import java.util.List;

public final class ChargeProgramManager implements SoaGatewayManagerBase {

    private static final boolean DEBUG = true;
    private final IChargeProgramMsg mService;
    private final Context mContext;
    /**
     * Volatile so a listener set on an app thread is seen by the binder thread that delivers
     * callbacks.
     */
    private volatile IChargeProgramListener mChargeProgramListener;
    private CallbackImpl mCallback;

    /**
     * Returns the service's int result unchanged; its meaning is set by the remote side.
     */
    public int RegisterCallback(IChargeProgramMsgCallback pcallback) throws 
            SoaGatewayNotConnectedException {
        try {
            return mService.RegisterCallback(pcallback);
        } catch (RemoteException e) {
            throw new SoaGatewayNotConnectedException();
        }
    }

    public int UnRegisterCallback(IChargeProgramMsgCallback pcallback) throws 
            SoaGatewayNotConnectedException {
        try {
            return mService.UnRegisterCallback(pcallback);
        } catch (RemoteException e) {
            throw new SoaGatewayNotConnectedException();
        }
    }


    /**
     * Logs every call, whatever the DEBUG setting.
     */
    public int SendChargeLocationlableMessage(int requestType,
            List<EvChargeLocationRecord> locationRec) throws SoaGatewayNotConnectedException {
        Log.w("CL.L.chargeprogram", "SendChargeLocationlableMessage");
        try {
            return mService.SendChargeLocationlableMessage(requestType, locationRec);
        } catch (RemoteException e) {
            throw new SoaGatewayNotConnectedException();
        }
    }


    /**
     * A failed registration is only logged, so the manager is still built but receives no
     * callbacks from the service.
     */
    ChargeProgramManager(IBinder service, Context context, Looper looper) {
        mService = IChargeProgramMsg.Stub.asInterface(service);
        mContext = context;
        if (looper == null) {
            looper = Looper.getMainLooper();
        }
        mCallback = new CallbackImpl();
        try {
            RegisterCallback(mCallback);
        } catch (SoaGatewayNotConnectedException e) {
            Log.e("CL.L.chargeprogram", "RegisterCallback failed!");
        }
    }

    @Override
    public void onSoaGatewayDisconnected() {
        synchronized (this) {
            log("onSoaGatewayDisconnected");
        }
    }

    private class CallbackImpl extends IChargeProgramMsgCallback.Stub {

        public CallbackImpl() {
        }

        @Override
        public void OnChargeProgramInfo(int requestType, List<EvChargeLocationRecord> locationRec) {
            log("Callback_ProvStateBroadcast");
            if (mChargeProgramListener != null) {
                mChargeProgramListener.OnChargeProgramInfo(
                        requestType, locationRec);
            }
        }
    }

    /**
     * Invoked directly on the binder thread that delivered the call, with the service's arguments
     * passed through unchanged.
     */
    public interface IChargeProgramListener {
        void OnChargeProgramInfo(int requestType, List<EvChargeLocationRecord> locationRec);
    }


    /**
     * Replaces any earlier listener; passing null stops forwarding.
     */
    public void setChargeProgramListener(IChargeProgramListener listener) {
        log("set chargeProgramListener");
        mChargeProgramListener = listener;
    }

    private static void log(String msg) {
        if (DEBUG) {
            Log.w("CL.L.chargeprogram", msg);
        }
    }
}
