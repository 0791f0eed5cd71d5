/*
 * Process-wide client for a system binder service found under the name "dsv_data_bus", passing
 * message sends, data reads and writes, and listener registrations to it. The one shared instance
 * comes from get(); the connection sits in mService and is looked up and replaced under the static
 * sLock. When the service is absent or the link fails, a Handler posts MSG_RECONNECT and the
 * lookup repeats every second until a binder is found; when a held binder dies, binderDied clears
 * mService and starts the same loop. Each public call returns quietly while disconnected, and on a
 * RemoteException it logs and calls getService.
 */
package zalvitec.adapter.app.databus;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

public class SvDataBusManager implements IBinder.DeathRecipient {
    private static final String TAG = "SvDataBusManager";

    /**
     * The what value of messages that onMessage posts to the handler; arg1 carries the message id
     * and the Bundle travels as the message data.
     */
    private static final int MSG_TYPE_MESSAGE_CHANGE = 2001;

    /**
     * Static monitor guarding both the singleton slot and mService; binderDied holds it while
     * calling getService, which takes it again, and Java monitors allow that re-entry.
     */
    private final static Object sLock = new Object();

    private static SvDataBusManager sSvDataBusManager;

    private ISvDataBus mService;

    private Context mContext;

    /**
     * Called by the binder runtime on one of its threads once the service process dies. Clearing
     * mService first makes getService look up a fresh binder instead of returning true for the
     * dead one; if the service has not come back yet, getService schedules the one-second retry.
     */
    @Override
    public void binderDied() {
        Log.e(TAG, "remote service is dead, reconect it and register callbacks!");

        synchronized (sLock) {
            mService = null;
            getService();
        }
    }

    /**
     * Returns true when a proxy is already cached or was just obtained, false otherwise. Each call
     * that finds no binder posts one MSG_RECONNECT 1 s ahead when a handler exists, and the
     * handler answers it by calling here again, so lookups repeat every second until the service
     * registers; success removes any retries still queued so none runs after the connection
     * exists.
     */
    private boolean getService() {
        synchronized (sLock) {
            if (mService == null) {
                IBinder binder = ServiceManager.getService("dsv_data_bus");
                if (null != binder) {
                    try {
                        Log.i(TAG, "dsv_databus_service connected");
                        // Linked before mService is cached. If the binder is already dead,
                        // linkToDeath throws, mService stays null, a retry is scheduled 1 s later
                        // and false is returned.
                        binder.linkToDeath(this, 0);
                        mService = ISvDataBus.Stub.asInterface(binder);
                        Handler handler = mServiceEventDelegate.getHandler();
                        if (handler != null) {
                            Log.w(TAG, "remove MSG_RECONNECT");
                            handler.removeMessages(MSG_RECONNECT);
                        }
                        return true;
                    } catch (RemoteException e) {
                        Handler handler = mServiceEventDelegate.getHandler();
                        if (handler != null) {
                            handler.sendEmptyMessageDelayed(MSG_RECONNECT, 1 * 1000);
                        }
                        return false;
                    }
                } else {
                    Log.e(TAG, "service not start yet");
                    Handler handler = mServiceEventDelegate.getHandler();
                    if (handler != null) {
                        Log.e(TAG, "get service 1s later");
                        handler.sendEmptyMessageDelayed(MSG_RECONNECT, 1 * 1000);
                    } else {
                        Log.e(TAG, "handler is null??????");
                    }
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Lazily creates the shared instance under sLock, so concurrent first calls build only one. A
     * null context's IllegalArgumentException is rethrown; any other constructor failure is logged
     * and null is returned, leaving the slot empty so a later call tries again. Later calls ignore
     * ctx and return the existing instance.
     */
    public static SvDataBusManager get(Context ctx) {
        synchronized (sLock) {
            if (sSvDataBusManager == null) {
                try {
                    sSvDataBusManager = new SvDataBusManager(ctx);
                } catch (IllegalArgumentException e) {
                    Log.e(TAG, "illegal contenxt", e);
                    throw e;
                } catch (Exception e) {
                    Log.e(TAG, "Create SvDataBusManager error : " + e.getMessage());
                }
            }
            return sSvDataBusManager;
        }
    }

    /**
     * Public, so callers can also build extra instances outside the singleton slot. By the time
     * this body runs, the field initializers have already created mServiceEventDelegate, which
     * getService needs to schedule retries, so a failed first lookup does not fail construction.
     */
    public SvDataBusManager(Context ctx) {
        mContext = ctx;
        if (mContext == null) {
            throw new IllegalArgumentException("SvDataBusManager context is null!");
        }

        if (!getService()) {
            Log.e(TAG, "dsv_databus_service not avaibale, but get it automatic, let app go on!");
        }

        Log.d(TAG, "new SvDataBusManager");
    }

    /**
     * Owns the Handler that runs reconnect attempts. With no handler given, it uses the
     * constructing thread's Looper, falling back to the main Looper on threads without one, so
     * retries run on the thread that created the manager or on the main thread.
     */
    private class ServiceEventHandlerDelegate {
        private final Handler mHandler;

        ServiceEventHandlerDelegate(Handler handler) {
            Looper looper;
            if (handler == null) {
                if ((looper = Looper.myLooper()) == null) {
                    looper = Looper.getMainLooper();
                }
            } else {
                looper = handler.getLooper();
            }

            if (looper != null) {
                mHandler = new Handler(looper) {
                    @Override
                    public void handleMessage(Message msg) {
                        // MSG_RECONNECT re-runs the lookup on this looper's thread; getService
                        // returns at once if another path has already reconnected.
                        switch (msg.what) {
                            case MSG_RECONNECT:
                                getService();
                                break;
                            default:
                                Log.e(TAG, "Unkown event:" + msg.what);
                                break;
                        }
                    }
                };
            } else {
                Log.e(TAG, "no handler found");
                mHandler = null;
            }
        }

        Handler getHandler() {
            return mHandler;
        }
    }

    private ServiceEventHandlerDelegate mServiceEventDelegate = new ServiceEventHandlerDelegate(null);
    private static final int MSG_RECONNECT = 1;

    /**
     * While no binder is held, each of these calls does nothing (getData returns null); the 1 s
     * retry started by the constructor or binderDied fetches it again. RemoteException is logged,
     * not thrown. getService only reconnects if binderDied has already cleared mService.
     */
    public void sendMessage(int msgid, Bundle data) {
        Log.d(TAG, "sendMessage: " + msgid);
        if (mService == null) {
            return;
        }
        try {
            mService.sendMessage(msgid, data);
        } catch (RemoteException e) {
            Log.e(TAG, "sendMessage, Can't call sendMessage(" + msgid + ") " + e);
            getService();
        }
    }

    public void registerMessageBusListener(int msgid, ISvMessageDispatcher imsgd) {
        Log.d(TAG, "registerMessageBusListener: " + msgid + " : " + imsgd);
        if (mService == null) {
            return;
        }
        try {
            mService.registerToMessageBus(msgid, imsgd);
        } catch (RemoteException e) {
            Log.e(TAG, "registerMessageBusListener, Can't call registerMessageBusListener(" + msgid + ") " + e);
            getService();
        }
    }

    public void unregisterMessageBusListener(int msgid, ISvMessageDispatcher imsgd) {
        Log.d(TAG, "unregisterMessageBusListener: " + msgid + " : " + imsgd);
        if (mService == null) {
            return;
        }
        try {
            mService.unregisterToMessageBus(msgid, imsgd);
        } catch (RemoteException e) {
            Log.e(TAG, "unregisterMessageBusListener, Can't call unregisterMessageBusListener(" + msgid + ") " + e);
            getService();
        }
    }

    /**
     * Binder callback object; a remote onMessage arrives on a binder thread and is handed to the
     * handler's thread as a what-2001 message instead of being handled inline.
     */
    private final ISvMessageDispatcher mSvMessageDispatcher = new ISvMessageDispatcher.Stub() {

        @Override
        public void onMessage(int msgid, Bundle bundle) throws RemoteException {
            Log.d(TAG, "onMessage:  " + msgid);
            Handler handler = mServiceEventDelegate.getHandler();
            if (null != handler) {
                Message msg = handler.obtainMessage();
                msg.what = MSG_TYPE_MESSAGE_CHANGE;
                msg.arg1 = msgid;
                msg.setData(bundle);
                handler.sendMessage(msg);
            }
        }
    };

    public void setData(int msgid, Bundle bundle) {
        Log.d(TAG, "setData: " + msgid + " : " + bundle);
        if (mService == null) {
            return;
        }
        try {
            mService.setData(msgid, bundle);
        } catch (RemoteException e) {
            Log.e(TAG, "setData, Can't call setData(" + msgid + ") " + e);
            getService();
        }
    }

    public Bundle getData(int msgid) {
        Log.d(TAG, "getData: " + msgid);
        if (mService == null) {
            return null;
        }
        try {
            return mService.getData(msgid);
        } catch (RemoteException e) {
            Log.e(TAG, "getData, Can't call getData(" + msgid + ") " + e);
            getService();
        }
        // Reached after a RemoteException.
        return null;
    }

    public void registerDataBusListener(int msgid, ISvDataBusDispatcher idbd) {
        Log.d(TAG, "registerDataBusListener: " + msgid + " : " + idbd);
        if (mService == null) {
            return;
        }
        try {
            mService.registerToDataBus(msgid, idbd);
        } catch (RemoteException e) {
            Log.e(TAG, "registerDataBusListener, Can't call registerDataBusListener(" + msgid + ") " + e);
            getService();
        }
    }

    public void unregisterDataBusListener(int msgid, ISvDataBusDispatcher idbd) {
        Log.d(TAG, "unregisterDataBusListener: " + msgid + " : " + idbd);
        if (mService == null) {
            return;
        }
        try {
            mService.unregisterToDataBus(msgid, idbd);
        } catch (RemoteException e) {
            Log.e(TAG, "unregisterDataBusListener, Can't call unregisterDataBusListener(" + msgid + ") " + e);
            getService();
        }
    }
}
