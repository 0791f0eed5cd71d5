package zalvitec.soagateway;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.os.UserHandle;
import android.util.Log;

import com.android.internal.annotations.GuardedBy;

import java.util.HashMap;

/**
 * Client handle to the SoaGateway service. It either binds the service itself or wraps an existing
 * binder, and it caches one manager per service name until disconnection.
 */
public final class SoaGateway {
    public static final String PROVISIONG_SERVICE =
            "ivi_provisiong";
    public static final String BEZELDIAGNOSTICS_SERVICE =
            "bezeldiagnostics";
    public static final String IPPTCLIENTCS_SERVICE =
            "ipptclient";
    public static final String WIRWLACONN_SERVICE =
            "wirwlanconn";
    public static final String IPPTCLIENTCS_FACTORY_SERVICE =
            "ipptclientFactory";
    public static final String CHARGEANDPLUG_SERVICE =
            "chargeandplug";
    public static final String CHARGEPROGRAM_SERVICE =
            "chargeprogram";

    public static final int VERSION = 3;

    public static final String SOAGATEWAY_SERVICE_INTERFACE_NAME =
            "com.zalvitec.soagateway.ISoaGateway";
    private static final String SOAGATEWAY_SERVICE_PACKAGE =
            "com.zalvitec.soagateway";
    private static final String SOAGATEWAY_SERVICE_CLASS =
            "com.zalvitec.soagateway.SoaGatewayService";

    /** Message representing the disconnection with the SoaGateway service. */
    public static final String SOAGATEWAY_NOT_CONNECTED_EXCEPTION_MSG = "SoaGatewayNotConnected";

    /** Service name for {@link #getSoaGatewayManager(String)}, to get {@link SoaGatewayCommonManager}. */
    public static final String COMMON_SERVICE = "common";

    // Delay between two bind attempts.
    private static final long SOAGATEWAY_SERVICE_BIND_RETRY_INTERVAL_MS = 500;

    /**
     * Number of failed bind attempts after which the connection is reported as lost.
     */
    private static final long SOAGATEWAY_SERVICE_BIND_MAX_RETRY = 20;

    private final Context mContext;

    @GuardedBy("this")
    private ISoaGateway mService;

    // If set, we created our own connection to the SoaGateway service and we need to clean it up
    private final boolean mOwnsService;

    /**
     * connect() moves the state from DISCONNECTED to CONNECTING, and onServiceConnected moves it
     * to CONNECTED. disconnect() or onServiceDisconnected moves it back to DISCONNECTED.
     */
    private static final int STATE_DISCONNECTED = 0;
    private static final int STATE_CONNECTING = 1;
    private static final int STATE_CONNECTED = 2;

    @GuardedBy("this")
    private int mConnectionState;
    /**
     * Counts consecutive failed binds since the last success or disconnect().
     */
    @GuardedBy("this")
    private int mConnectionRetryCount;

    private final Runnable mConnectionRetryRunnable = new Runnable() {
        @Override
        public void run() {
            // Under the same lock as connect() and disconnect(), and only while still connecting,
            // so a retry that starts as disconnect() runs does not bind again.
            synchronized (SoaGateway.this) {
                if (mConnectionState == STATE_CONNECTING) {
                    startSoaGatewayService();
                }
            }
        }
    };

    /**
     * Posted on the main-thread handler, so the client hears about the failed bind on the main
     * looper.
     */
    private final Runnable mConnectionRetryFailedRunnable = new Runnable() {
        @Override
        public void run() {
            // So this is actual disconnection that cannot be recoverd by retry.
            // Just report to client so that it can retry at onServiceDisconnected().
            mServiceConnectionListener.onServiceDisconnected(
                    new ComponentName(
                            SOAGATEWAY_SERVICE_PACKAGE,
                            SOAGATEWAY_SERVICE_CLASS));
        }
    };
    private final ServiceConnection mServiceConnectionListener = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder and state are published under the lock. The client callback runs after
            // the lock is released, so client code never runs while holding this monitor.
            synchronized (SoaGateway.this) {
                mService = ISoaGateway.Stub.asInterface(service);
                mConnectionState = STATE_CONNECTED;
            }
            mServiceConnectionListenerClient.onServiceConnected(name, service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            synchronized (SoaGateway.this) {
                mService = null;
                // A disconnection that arrives after disconnect() has already run is ignored, so
                // the client is not notified twice.
                if (mConnectionState == STATE_DISCONNECTED) {
                    // Ignore disconnection request.
                    return;
                }
            }
            // disconnect() moves the state to DISCONNECTED, tears down the cached managers and
            // unbinds, so the client can connect() again.
            SoaGateway.this.disconnect();
            mServiceConnectionListenerClient.onServiceDisconnected(name);
        }
    };

    private final ServiceConnection mServiceConnectionListenerClient;

    private final Object mSoaGatewayManagerLock = new Object();

    @GuardedBy("mSoaGatewayManagerLock")
    private final HashMap<String, SoaGatewayManagerBase> mServiceMap = new HashMap<>();

    private final Handler mEventHandler;
    private final Handler mMainThreadEventHandler;

    /**
     * Create an instance of SoaGateway.
     *
     * @param context A context to bind the SoaGateway service with
     * @param serviceConnectionListener  A listener to get a notification when the service binding
     * gets successful or not.
     * @param handler A handler to dispatch onServiceDisconnected callback. Pass null to use the
     *     main looper.
     * @return instance of SoaGateway, or null if the device is not automotive
     */
    public static SoaGateway createSoaGateway(Context context,
                                        ServiceConnection serviceConnectionListener,
                                        Handler handler) {
        PackageManager pm = context.getPackageManager();
        // Without the automotive feature no instance is made, and null is returned instead of
        // throwing.
        if (!pm.hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE)) {
            Log.e("CL.L", "FEATURE_AUTOMOTIVE not declared while android.car is used");
            return null;
        }
        try {
            return new SoaGateway(context, serviceConnectionListener, handler);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Create an instance of SoaGateway that dispatches its callbacks on the main looper.
     *
     * @param context A context to bind the SoaGateway service with
     * @param serviceConnectionListener  A listener to get a notification when the service binding
     * gets successful or not.
     * @return instance of SoaGateway, or null if the device is not automotive
     */
    public static SoaGateway createSoaGateway(Context context,
                                        ServiceConnection serviceConnectionListener) {
        return createSoaGateway(context, serviceConnectionListener, /* handler= */ null);
    }

    private SoaGateway(Context context,
                ServiceConnection serviceConnectionListener, Handler handler) {
        mContext = context;
        mEventHandler = determineEventHandler(handler);
        mMainThreadEventHandler = determineMainThreadEventHandler(mEventHandler);
        mService = null;
        mOwnsService = true;
        mServiceConnectionListenerClient = serviceConnectionListener;
    }

    /**
     * @param service ISoaGateway binder that is already connected
     * @param handler A handler to dispatch onServiceDisconnected callback. Pass null to use the
     *     main looper.
     * @hide
     */
    public SoaGateway(Context context, ISoaGateway service,
                Handler handler) {
        mContext = context;
        mEventHandler = determineEventHandler(handler);
        mMainThreadEventHandler = determineMainThreadEventHandler(mEventHandler);
        // This instance did not bind the service, so disconnect() must not unbind it, and there is
        // no client listener to notify.
        mService = service;
        mOwnsService = false;
        mConnectionState = STATE_CONNECTED;
        mServiceConnectionListenerClient = null;
    }

    private static Handler determineMainThreadEventHandler(Handler eventHandler) {
        Looper mainLooper = Looper.getMainLooper();
        // Reuses the event handler when it already runs on the main looper. Otherwise a separate
        // main-looper handler is made.
        return eventHandler.getLooper() == mainLooper
                ? eventHandler
                : new Handler(mainLooper);
    }

    // If no handler is provided, use one on the main looper.
    private static Handler determineEventHandler(Handler handler) {
        if (handler == null) {
            Looper looper = Looper.getMainLooper();
            handler = new Handler(looper);
        }
        return handler;
    }

    /**
     * Start establishing a connection with the SoaGateway service. Throws if a
     * connection is already established or being established. If unable to initiate a connection
     * after the maximum number of retries, the
     * {@link android.content.ServiceConnection#onServiceDisconnected(ComponentName)} listener will
     * be called.
     */
    public void connect() throws IllegalStateException {
        synchronized (SoaGateway.this) {
            // Both CONNECTING and CONNECTED throw, so a second connect() cannot start a parallel
            // bind.
            if (mConnectionState != STATE_DISCONNECTED) {
                throw new IllegalStateException("already connected or connecting");
            }
            mConnectionState = STATE_CONNECTING;
            startSoaGatewayService();
        }
    }

    public void disconnect() {
        synchronized (SoaGateway.this) {
            if (mConnectionState == STATE_DISCONNECTED) {
                return;
            }
            // Pending retries and failure reports are dropped so none of them fires after
            // disconnection. The counter is reset so the next connect() gets the full retry
            // budget.
            mEventHandler.removeCallbacks(mConnectionRetryRunnable);
            mMainThreadEventHandler.removeCallbacks(mConnectionRetryFailedRunnable);
            mConnectionRetryCount = 0;
            // Managers receive onSoaGatewayDisconnected and the cache is emptied, so the next
            // getSoaGatewayManager call builds new managers against the new binder.
            tearDownSoaGatewayManagers();
            mService = null;
            Log.v("CL.L","disconnect " + mService);
            mConnectionState = STATE_DISCONNECTED;
            // Only an instance that bound the service itself unbinds it.
            if (mOwnsService) {
                mContext.unbindService(mServiceConnectionListener);
            }
        }
    }

    /**
     * Returns whether the SoaGateway service is connected.
     */
    public boolean isConnected() {
        synchronized (SoaGateway.this) {
            // Checks the binder, not the state, so this returns false while still connecting.
            return mService != null;
        }
    }

    /**
     * Returns connecting state. Once it is connected or disconnected, it will return false.
     *
     */
    public boolean isConnecting() {
        synchronized (SoaGateway.this) {
            return mConnectionState == STATE_CONNECTING;
        }
    }

    /**
     * Get a SoaGateway manager for the given service name. Managers are created on first use
     * and cached until disconnection. It holds this monitor before the manager lock, in the same
     * order as disconnect(), which a remote failure here calls.
     *
     * @param serviceName  specific service's name to get
     * @return the manager requested, or null if it could not be created.
     * @throws SoaGatewayNotConnectedException if the manager could not be created.
     * @hide
     */
    public synchronized Object getSoaGatewayManager(String serviceName)
            throws SoaGatewayNotConnectedException {
        // Throws IllegalStateException, not SoaGatewayNotConnectedException, when no binder is
        // held.
        ISoaGateway service = getISoaGatewayOrThrow();
        synchronized (mSoaGatewayManagerLock) {
            SoaGatewayManagerBase manager = mServiceMap.get(serviceName);
            if (manager == null) {
                try {
                    IBinder binder = service.getSoaGatewayService(serviceName);
                    // Nothing is cached for a null binder or an unknown name, so a later call asks
                    // the service again.
                    if (binder == null) {
                        Log.w("CL.L","getSoaGatewayManager could not get binder for service:" + serviceName);
                        return null;
                    }
                    manager = createSoaGatewayManager(serviceName, binder);
                    if (manager != null) {
                        mServiceMap.put(serviceName, manager);
                    } else {
                        Log.w("CL.L","getSoaGatewayManager could not create manager for service:" + serviceName);
                        return null;
                    }
                } catch (RemoteException e) {
                    // The connection is torn down and manager stays null, so null is returned.
                    handleRemoteException(e);
                }
            }
            return manager;
        }
    }

    /**
     * Gets what type the device is connected via.
     *
     * @return type of connection
     * @hide
     */
    public int getSoaGatewayConnectionType() {
        // Always 0, whatever the connection state.
        return 0;
    }

    /**
     * Converts an {@link IllegalStateException} carrying
     * {@link #SOAGATEWAY_NOT_CONNECTED_EXCEPTION_MSG} into a {@link SoaGatewayNotConnectedException}.
     *
     * @throws SoaGatewayNotConnectedException if the message marks a lost connection
     * @throws IllegalStateException otherwise
     */
    public static void checkSoaGatewayNotConnectedExceptionFromCarService(
            IllegalStateException e) throws SoaGatewayNotConnectedException, IllegalStateException {
        String msg = e.getMessage();
        // Always throws: the connection exception for the marker message, otherwise the original
        // exception.
        if (SOAGATEWAY_NOT_CONNECTED_EXCEPTION_MSG.equals(msg)) {
            throw new SoaGatewayNotConnectedException();
        }
        throw e;
    }

    /**
     * Swallows an {@link IllegalStateException} carrying
     * {@link #SOAGATEWAY_NOT_CONNECTED_EXCEPTION_MSG}.
     *
     * @throws IllegalStateException if the exception was not caused by a lost connection
     */
    public static void hideSoaGatewayNotConnectedExceptionFromSoaGatewayService(IllegalStateException e)
            throws IllegalStateException {
        String msg = e.getMessage();
        // Returns normally only for the marker message. Every other message is rethrown.
        if (SOAGATEWAY_NOT_CONNECTED_EXCEPTION_MSG.equals(msg)) {
            return;
        }
        throw e;
    }

    private SoaGatewayManagerBase createSoaGatewayManager(String serviceName, IBinder binder)
            throws SoaGatewayNotConnectedException {
        SoaGatewayManagerBase manager = null;
        // Names must match the constants exactly. An unlisted name, including
        // IPPTCLIENTCS_SERVICE, yields null. Each manager receives the event handler's looper.
        switch (serviceName) {
            case PROVISIONG_SERVICE:
                manager = new ProvisioningMsgManager(binder, mContext, mEventHandler.getLooper());
                break;
            case COMMON_SERVICE:
                manager = new SoaGatewayCommonManager(binder, mContext, mEventHandler.getLooper());
                break;
            case BEZELDIAGNOSTICS_SERVICE:
                manager = new BezelDiagnosticsMsgManager(binder, mContext, mEventHandler.getLooper());
                break;
            case WIRWLACONN_SERVICE:
                manager = new WirWlanConnectivitySettingsManager(binder, mContext, mEventHandler.getLooper());
                break;
            case IPPTCLIENTCS_FACTORY_SERVICE:
                manager = new IpptClientFactoryManager(binder, mContext, mEventHandler.getLooper());
                break;
            case CHARGEANDPLUG_SERVICE:
                manager =new PlugAndChargeManager(binder, mContext, mEventHandler.getLooper());
                break;
            case CHARGEPROGRAM_SERVICE:
                manager =new ChargeProgramManager(binder, mContext, mEventHandler.getLooper());
                break;
            default:
                Log.w("CL.L","createSoaGatewayManager not supported service: " + serviceName);
        }
        return manager;
    }


    private void startSoaGatewayService() {
        Intent intent = new Intent();
        // The package is set because bindService rejects implicit service intents that name no
        // package or component.
        intent.setPackage(SOAGATEWAY_SERVICE_PACKAGE);
        intent.setAction(SOAGATEWAY_SERVICE_INTERFACE_NAME);
        // BIND_AUTO_CREATE starts the service if it is not running. CURRENT_OR_SELF binds as the
        // current user when the caller may act across users, otherwise as the calling user.
        boolean bound = mContext.bindServiceAsUser(intent, mServiceConnectionListener,
                Context.BIND_AUTO_CREATE, UserHandle.CURRENT_OR_SELF);
        if (!bound) {
            ++mConnectionRetryCount;
            // The count rises before this check, so failure is reported on the 21st failed
            // attempt. That comes after 20 delays of 500 ms, about 10 seconds.
            if (mConnectionRetryCount > SOAGATEWAY_SERVICE_BIND_MAX_RETRY) {
                Log.w("CL.L","cannot bind to vlan service after max retry");
                // Cannot make it connect. By posting onServiceDisconnected event,
                // clean up can happen in the main thread.
                mMainThreadEventHandler.post(mConnectionRetryFailedRunnable);
            } else {
                mEventHandler.postDelayed(mConnectionRetryRunnable,
                        SOAGATEWAY_SERVICE_BIND_RETRY_INTERVAL_MS);
            }
        } else {
            // A successful bind resets the count, so each later reconnect starts from zero.
            mConnectionRetryCount = 0;
        }
    }

    /**
     * Synchronized on this, the same monitor used by every writer of mService, so the returned
     * binder is the latest one published.
     */
    private synchronized ISoaGateway getISoaGatewayOrThrow() throws IllegalStateException {
        if (mService == null) {
            throw new IllegalStateException("not connected");
        }
        return mService;
    }

    private void handleRemoteException(RemoteException e) {
        Log.w("CL.L","RemoteException", e);
        // Any remote failure drops the whole connection, not only the failing call.
        disconnect();
    }

    private void tearDownSoaGatewayManagers() {
        synchronized (mSoaGatewayManagerLock) {
            for (SoaGatewayManagerBase manager : mServiceMap.values()) {
                manager.onSoaGatewayDisconnected();
            }
            mServiceMap.clear();
        }
    }
}
