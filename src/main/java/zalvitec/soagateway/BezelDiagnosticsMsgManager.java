/*
 * Thin client over one remote interface: the constructor wraps the given binder in an
 * IBezelDiagnosticsMsg proxy, and the two getters forward to it, turning any RemoteException into
 * SoaGatewayNotConnectedException without attaching the cause.
 */
package zalvitec.soagateway;

import android.content.Context;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

public class BezelDiagnosticsMsgManager implements SoaGatewayManagerBase {

    private static final boolean DEBUG = true;
    private final IBezelDiagnosticsMsg mService;
    private final Context mContext;

    /**
     * Only logs, under this object's monitor; the proxy in mService is kept as it is.
     */
    @Override
    public void onSoaGatewayDisconnected() {
        synchronized (this) {
            log("onSoaGatewayDisconnected");
        }
    }

    public TcuBezelDiagnosticData getTcuBezelDiagnosticData() throws 
            SoaGatewayNotConnectedException {
        try {
            return mService.getTcuBezelDiagnosticData();
        } catch (RemoteException e) {
            throw new SoaGatewayNotConnectedException();
        }
    }

    public EcgBezelDiagnosticData getEcgBezelDiagnosticData() throws 
            SoaGatewayNotConnectedException {
        try {
            return mService.getEcgBezelDiagnosticData();
        } catch (RemoteException e) {
            throw new SoaGatewayNotConnectedException();
        }
    }

    /**
     * Package-private, so instances come from code in this package, which supplies the service
     * binder. A null looper argument is replaced by the main looper.
     */
    BezelDiagnosticsMsgManager(IBinder service, Context context, Looper looper) {
        mService = IBezelDiagnosticsMsg.Stub.asInterface(service);
        mContext = context;
        if (looper == null) {
            looper = Looper.getMainLooper();
        }
    }

    private static void log(String msg) {
        if (DEBUG) {
            Log.w("CL.L.RVC", msg);
        }
    }
}
