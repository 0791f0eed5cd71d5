/*
 * Keeps the binder and context it was constructed with, and nothing in it calls through them. On a
 * gateway disconnect it only logs a warning, and it does so while holding its own monitor.
 */
package zalvitec.soagateway;

import android.content.Context;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

/**
 * Manager for the "ipptclientFactory" service. It holds the binder the gateway hands out.
 */
public final class IpptClientFactoryManager implements SoaGatewayManagerBase {
    private final IBinder mService;
    private final Context mContext;

    IpptClientFactoryManager(IBinder service, Context context, Looper looper) {
        mService = service;
        mContext = context;
    }

    @Override
    public void onSoaGatewayDisconnected() {
        synchronized (this) {
            Log.w(SoaGatewayLibLog.TAG_SOAGATEWAY, "onSoaGatewayDisconnected");
        }
    }
}
