/*
 * Binds to the vehicle access service, registers this app id with a binder callback, and
 * subscribes to a fixed set of notification ids. Client requests go out through the service, and
 * every notification is passed on to locally registered listeners. connect either binds and lets
 * onServiceConnected do the registration, or registers at once if the inherited
 * sIsCarServiceConnected flag is already set. Sending is allowed only after a connection callback
 * has been given and the flag is true. disConnect and onServiceDisconnected undo the same 18
 * subscriptions that connect and onServiceConnected add, so all four lists must be changed
 * together.
 */
package com.melbevan.ea;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.dsv.vehicleaccessservice.IVehicleAccessService;
import com.dsv.vehicleaccessservice.ResponseCallback;
import com.dsv.vehicleaccessservice.bean.BaseReqMessage;
import com.dsv.vehicleaccessservice.bean.BaseResponse;
import com.melbevan.base.FordBaseManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FordCommonManager extends FordBaseManager {
	public String TAG = "FordCommonManager";
	/**
	 * These two names build the explicit Intent that connectService binds to.
	 */
	private static final String VehicleAccessServicePakegeName = "com.dsv.vehicleaccessservice";
	private static final String VehicleAccessServiceClassName = "com.dsv.vehicleaccessservice.VehicleAccessService";
	/**
	 * The default 1000 is replaced by the constructor's argument. This id is passed on every call
	 * to the service to identify this client.
	 */
	private int APPID = 1000;

	/**
	 * Subscriptions pass these COMMANDID constants to addlistener, whose parameter is a
	 * notification id. Only 18 of them are subscribed.
	 */
	public static final int COMMANDID_AAR_724B = 0x724B;
	public static final int COMMANDID_EM_7248 = 0x7248;
	public static final int COMMANDID_ID_725A = 0x725A;
	public static final int COMMANDID_EM_726E = 0x726E;
	public static final int COMMANDID_ID_7261 = 0x7261;
	public static final int COMMANDID_EH_7262 = 0x7262;
	public static final int COMMANDID_EH_7263 = 0x7263;
	public static final int COMMANDID_CAR_SENSOR_7265 = 0x7265;
	public static final int COMMANDID_SENSOR_734F = 0x734F;
	public static final int COMMANDID_EM_734A = 0x734A;
	public static final int COMMANDID_ID_7369 = 0x7369;
	public static final int COMMANDID_ID_7345 = 0x7345;
	public static final int COMMANDID_ID_7347 = 0x7347;
	public static final int COMMANDID_EM_7351 = 0x7351;
	public static final int COMMANDID_EV_7352 = 0x7352;
	public static final int COMMANDID_EV_7353 = 0x7353;
	public static final int COMMANDID_EV_7354 = 0x7354;
	public static final int COMMANDID_AAR_7356 = 0X7356;
	public static final int COMMANDID_AAR_7357 = 0X7357;
	public static final int COMMANDID_EA_735D = 0x735D;
	public static final int COMMANDID_EM_736E = 0x736E;
	public static final int COMMANDID_CAR_SENSOR_736F = 0x736F;
	public static final int COMMANDID_EV_7370 = 0x7370;
	public static final int COMMANDID_EV_7371 = 0x7371;
	public static final int COMMANDID_ID_7361 = 0x7361;
	public static final int COMMANDID_ID_7249 = 0x7249;
	public static final int COMMANID_ID_724A = 0x724A;
	public static final int COMMANDID_ID_7355 = 0X7355;
	public static final int COMMANDID_ID_7244 = 0X7244;
    
    /**
     * Each of these holds the same value as the COMMANDID constant with the same hex suffix.
     */
    public static final int NOTIFYMSGID_EM_7248 = 0x7248;
    public static final int NOTIFYMSGID_EH_7262 = 0x7262;
    public static final int NOTIFYMSGID_EH_7263 = 0x7263;
    public static final int NOTIFYMSGID_EM_734A = 0x734A;
    public static final int NOTIFYMSGID_ID_7369 = 0x7369;
    public static final int NOTIFYMSGID_ID_7347 = 0x7347;
	public static final int NOTIFYMSGID_EM_7351 = 0X7351;
	public static final int NOTIFYMSGID_EV_7352 = 0X7352;
	public static final int NOTIFYMSGID_EV_7353 = 0X7353;
	public static final int NOTIFYMSGID_EV_7354 = 0X7354;
	public static final int NOTIFYMSGID_EA_735D = 0x735D;
	public static final int NOTIFYMSGID_EV_7370 = 0x7370;
	public static final int NOTIFYMSGID_EV_7371 = 0x7371;
	public static final int NOTIFYMSGID_SENSOR_734F = 0x734F;
	public static final int NOTIFYMSGID_SENSOR_736F = 0x736F;
	public static final int NOTIFYMSGID_AAR_724B = 0X724B;
	public static final int NOTIFYMSGID_EM_736E = 0X736E;
	public static final int NOTIFYMSGID_ID_725A = 0X725A;
	public static final int NOTIFYMSGID__ID_7361 = 0x7361;
	public static final int NOTIFYMSGID_ID_7345 = 0X7345;
	

	

	/**
	 * Nothing is bound here; binding and registration wait for connect.
	 */
	public FordCommonManager(Context context, int APPID) {
		super(context);
		this.APPID = APPID;
	}

	@Override
	public void connect(ConnectionCallback connection) {
		// The callback is stored before branching so that onServiceConnected, which runs later,
		// can find it.
		mConnCallbackClient = connection;
		// With a null callback the service is still bound, but onServiceConnected then skips
		// registration and both send methods refuse to send.
		if (!sIsCarServiceConnected) {
			connectService();
		} else {
			// has been connected
			if (null != mConnCallbackClient) {
				try {
					// The app registers before it subscribes. If this call throws, the catch skips
					// every subscription and onConnect.
					mService.connectVehicleService(APPID, mCallback);
					addlistener(APPID, COMMANDID_EA_735D);
					addlistener(APPID, COMMANDID_EH_7262);
					addlistener(APPID, COMMANDID_EH_7263);

					addlistener(APPID, COMMANDID_EV_7352);
					addlistener(APPID, COMMANDID_EV_7353);
					addlistener(APPID, COMMANDID_EV_7354);
					addlistener(APPID, COMMANDID_EV_7370);
					addlistener(APPID, COMMANDID_EV_7371);

					addlistener(APPID, COMMANDID_SENSOR_734F);
					addlistener(APPID, COMMANDID_CAR_SENSOR_736F);

					addlistener(APPID, COMMANDID_EM_736E);
					addlistener(APPID, COMMANDID_EM_7351);
					addlistener(APPID, COMMANDID_EM_734A);
					
					addlistener(APPID, COMMANDID_ID_725A);
					addlistener(APPID, COMMANDID_ID_7361);
					addlistener(APPID, COMMANDID_ID_7347);
					addlistener(APPID, COMMANDID_ID_7345);
					
					addlistener(APPID, COMMANDID_ID_7355);
					
					// onConnect comes only after all subscriptions, so the client may send at
					// once. addlistener catches its own failures, so one failed subscription does
					// not block this call.
					mConnCallbackClient.onConnect();
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public void disConnect() {
		// While bound, the client hears onDisConnect, its ids and callback are removed from the
		// service, and then the service is unbound. When not bound, there is nothing to tear down.
		if (sIsCarServiceConnected) {
			if (null != mConnCallbackClient) {
				mConnCallbackClient.onDisConnect();
				try {
					removelistener(APPID, COMMANDID_EV_7352);
					removelistener(APPID, COMMANDID_EV_7353);
					removelistener(APPID, COMMANDID_EV_7354);
					removelistener(APPID, COMMANDID_EV_7370);
					removelistener(APPID, COMMANDID_EV_7371);

					removelistener(APPID, COMMANDID_EH_7263);
					removelistener(APPID, COMMANDID_EH_7262);

					removelistener(APPID, COMMANDID_EA_735D);
					removelistener(APPID, COMMANDID_SENSOR_734F);
					removelistener(APPID, COMMANDID_CAR_SENSOR_736F);
					removelistener(APPID, COMMANDID_EM_736E);
					removelistener(APPID, COMMANDID_EM_7351);
					removelistener(APPID, COMMANDID_EM_734A);
					
					removelistener(APPID, COMMANDID_ID_725A);
					removelistener(APPID, COMMANDID_ID_7361);
					removelistener(APPID, COMMANDID_ID_7347);
					removelistener(APPID, COMMANDID_ID_7345);
					
					removelistener(APPID, COMMANDID_ID_7355);

					// A failure here is caught, and the unbind below still runs.
					mService.disconnectVehicleService(APPID, mCallback);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
			// Unbinding happens even without a client callback, because connect binds regardless
			// of one.
			disconnectService();
		}
	}

	/**
	 * bindService returns at once, and the result arrives later in onServiceConnected.
	 * BIND_AUTO_CREATE starts the service if it is not running.
	 */
	private synchronized void connectService() {
		Log.d(TAG, "connectService");
		Intent intent = new Intent();
		intent.setClassName(VehicleAccessServicePakegeName, VehicleAccessServiceClassName);
		mContext.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
	}

	private void disconnectService() {
		Log.d(TAG, "disconnectService");
		mContext.unbindService(mServiceConnection);
		// Clearing the reference and the flag makes both send methods skip until the next connect.
		mService = null;
		sIsCarServiceConnected = false;
	}

	private ServiceConnection mServiceConnection = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			Log.d(TAG, "onServiceConnected");
			Log.d(TAG, Thread.currentThread().getName());
			// The flag is set before the interface is wrapped, so another thread could briefly see
			// it true while mService is still null.
			sIsCarServiceConnected = true;
			mService = IVehicleAccessService.Stub.asInterface(service);

			// This runs the same registration sequence as connect's already-connected branch, so
			// keep the two in step.
			if (null != mConnCallbackClient) {
				try {
					mService.connectVehicleService(APPID, mCallback);
					addlistener(APPID, COMMANDID_EA_735D);
					addlistener(APPID, COMMANDID_EH_7262);
					addlistener(APPID, COMMANDID_EH_7263);

					addlistener(APPID, COMMANDID_EV_7352);
					addlistener(APPID, COMMANDID_EV_7353);
					addlistener(APPID, COMMANDID_EV_7354);
					addlistener(APPID, COMMANDID_EV_7370);
					addlistener(APPID, COMMANDID_EV_7371);

					addlistener(APPID, COMMANDID_SENSOR_734F);
					addlistener(APPID, COMMANDID_CAR_SENSOR_736F);

					addlistener(APPID, COMMANDID_EM_736E);
					addlistener(APPID, COMMANDID_EM_7351);
					addlistener(APPID, COMMANDID_EM_734A);
					
					addlistener(APPID, COMMANDID_ID_725A);
					addlistener(APPID, COMMANDID_ID_7361);
					addlistener(APPID, COMMANDID_ID_7347);
					addlistener(APPID, COMMANDID_ID_7345);
					
					
					addlistener(APPID, COMMANDID_ID_7355);
					mConnCallbackClient.onConnect();
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			// Android calls this when the service process goes away, while the binding stays in
			// place. onServiceConnected may then run again and re-register.
			sIsCarServiceConnected = false;
			if (null != mConnCallbackClient) {
				mConnCallbackClient.onDisConnect();
				try {
					// The binder is gone by now, so these calls are likely to fail. Each failure
					// is caught inside removelistener, so the rest still run. mService is not
					// cleared here.
					removelistener(APPID, COMMANDID_EV_7352);
					removelistener(APPID, COMMANDID_EV_7353);
					removelistener(APPID, COMMANDID_EV_7354);
					removelistener(APPID, COMMANDID_EV_7370);
					removelistener(APPID, COMMANDID_EV_7371);

					removelistener(APPID, COMMANDID_EH_7263);
					removelistener(APPID, COMMANDID_EH_7262);

					removelistener(APPID, COMMANDID_EA_735D);
					removelistener(APPID, COMMANDID_SENSOR_734F);
					removelistener(APPID, COMMANDID_CAR_SENSOR_736F);
					removelistener(APPID, COMMANDID_EM_736E);
					removelistener(APPID, COMMANDID_EM_7351);
					removelistener(APPID, COMMANDID_EM_734A);
					
					removelistener(APPID, COMMANDID_ID_725A);
					removelistener(APPID, COMMANDID_ID_7361);
					removelistener(APPID, COMMANDID_ID_7347);
					removelistener(APPID, COMMANDID_ID_7345);
					removelistener(APPID, COMMANDID_ID_7355);


					mService.disconnectVehicleService(APPID, mCallback);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		}

	};

	/**
	 * This stays null until onServiceConnected runs and goes back to null in disconnectService.
	 */
	private IVehicleAccessService mService;

	/**
	 * When there is no client callback or no connection, the request is dropped without any sign
	 * to the caller. RESPMSGID is passed through unchanged.
	 */
	public void sendReqWithRsp(BaseReqMessage baseReqMessage, int RESPMSGID) {
		Log.d(TAG, "sendReqWithRsp");
		if (null != mConnCallbackClient && sIsCarServiceConnected) {
			try {
				mService.sendReqWithRsp(APPID, 0x2140F000, baseReqMessage, RESPMSGID);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The guard is the same as in sendReqWithRsp, and the service call gets no response id.
	 */
	public void sendRequestNoRsp(BaseReqMessage baseReqMessage) {
		Log.d(TAG, "sendRequest");
		if (null != mConnCallbackClient && sIsCarServiceConnected) {
			try {
				mService.sendRequest(APPID, 0x2140F000, baseReqMessage);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Exceptions are caught per id so that a run of subscriptions keeps going after one fails.
	 * mService must already be set.
	 */
	private void addlistener(int appid, int notifymsgid) {
		try {
			mService.addlistener(appid, notifymsgid);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	private void removelistener(int appid, int notifymsgid) {
		try {
			mService.removelistener(appid, notifymsgid);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * changed runs on a binder thread, so the list is copied on write: add, remove and clear may
	 * run while a notification is being dispatched, which goes on over the listeners it started
	 * with. Duplicates are kept: a listener added twice is called twice per notification, and
	 * remove drops only one copy.
	 */
	private List<IResponseCallback> mResponseCallbackListeners = new CopyOnWriteArrayList<>();

	public void addIResponseCallbackListener(IResponseCallback listener) {
		if (mResponseCallbackListeners != null) {
			mResponseCallbackListeners.add(listener);
		}
	}

	/**
	 * Matching uses equals.
	 */
	public void removeIResponseCallbackListener(IResponseCallback listener) {
		if (mResponseCallbackListeners != null) {
			mResponseCallbackListeners.remove(listener);
		}
	}

	public void clearIResponseCallbackListeners() {
		if (mResponseCallbackListeners != null) {
			mResponseCallbackListeners.clear();
		}
	}

	/**
	 * Every subscribed id arrives through this one method, so an implementation must check cmd
	 * itself.
	 */
	public interface IResponseCallback {
		public void changed(int cmd, BaseResponse response);
	}

	/**
	 * This same stub instance is passed to both connectVehicleService and
	 * disconnectVehicleService.
	 */
	private ResponseCallback mCallback = new ResponseCallback.Stub() {

		@Override
		public int requestAuther() throws RemoteException {
			// It always returns 0.
			return 0;
		}

		@Override
		public void changed(int commandid, BaseResponse baseResponse) throws RemoteException {
			// Forward every notification to all registered listeners
			for (IResponseCallback listener : mResponseCallbackListeners) {
				// A runtime exception thrown by a listener leaves the loop, and the listeners
				// after it miss that notification.
				listener.changed(commandid, baseResponse);
			}
		}
	};

}
