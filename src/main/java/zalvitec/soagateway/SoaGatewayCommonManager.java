/*
 * Keeps a list of local listeners per message type and fans messages from a remote ICommon service
 * out to them. It registers one shared binder callback with the service only when a type gains its
 * first listener, and withdraws it when the last listener leaves. Subscribe, unsubscribe and
 * dispatch take the map lock only to find the list, then work under that list's own lock. The four
 * setters forward byte arrays to the same service, and each RemoteException is rethrown as
 * SoaGatewayNotConnectedException.
 */
package zalvitec.soagateway;

import android.content.Context;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

public final class SoaGatewayCommonManager implements SoaGatewayManagerBase {

	public interface IMessageListener {
		void onMessage(int msgType, CommonMessage message);
	}

	public void subscribeMessage(int msgType, IMessageListener listener)
			throws SoaGatewayNotConnectedException {

		if (DEBUG)
			Log.v(SoaGatewayLibLog.TAG_COMM, "subscribeMessage msgType = "
					+ msgType + ", listener = " + listener);
		// A null listener is logged and ignored, so no list ever holds a null entry.
		if (listener == null) {
			Log.e(SoaGatewayLibLog.TAG_COMM, "subscribeMessage msgType = "
					+ msgType + ", null listener");
			return;
		}

		ArrayList<IMessageListener> listeners = null;
		synchronized (mListeners) {
			listeners = mListeners.get(msgType);
			if (listeners == null) {
				listeners = new ArrayList<IMessageListener>();
				mListeners.put(msgType, listeners);
			}
		}
		synchronized (listeners) {
			// Removing first keeps a listener at most once per type and moves a repeated
			// subscription to the end of the dispatch order. If it was the only listener, the size
			// goes 1, 0, 1, so the service subscription is sent again.
			if (listeners.remove(listener)) {
				Log.w(SoaGatewayLibLog.TAG_COMM,
						"subscribeMessage msgType = " + msgType
								+ ", listener = " + listener
								+ " already exists replace it");
			}
			listeners.add(listener);

			// The first listener of a message type registers the shared callback with the
			// service, under the list lock, so it is done once and never crosses a withdrawal.
			if (listeners.size() == 1) {
				// If this call throws, the listener stays in the list and the exception reaches
				// the caller.
				subscribeMessage(msgType, mCallback);
			}
		}
	}

	public void unsubscribeMessage(int msgType, IMessageListener listener)
			throws SoaGatewayNotConnectedException {

		if (DEBUG)
			Log.v(SoaGatewayLibLog.TAG_COMM, "unsubscribeMessage msgType = "
					+ msgType + ", listener = " + listener);
		if (listener == null) {
			Log.e(SoaGatewayLibLog.TAG_COMM, "unsubscribeMessage msgType = "
					+ msgType + ", null listener");
			return;
		}

		ArrayList<IMessageListener> listeners = null;
		synchronized (mListeners) {

			listeners = mListeners.get(msgType);
			// An unknown type or an already emptied list returns before any service call, so no
			// second withdrawal is sent.
			if (listeners == null || listeners.isEmpty()) {
				Log.w(SoaGatewayLibLog.TAG_COMM, "unsubscribeMessage msgType = "
						+ msgType + ", no listeners");
				return;
			}
		}
		synchronized (listeners) {
			if (!listeners.remove(listener)) {
				Log.w(SoaGatewayLibLog.TAG_COMM,
						"unsubscribeMessage msgType = " + msgType
								+ ", listener = " + listener + " not exists!");
			}
			// The emptied list stays in the map, so a later subscribe reuses it and registers
			// mCallback again when its size reaches 1.
			if (listeners.isEmpty()) {
				unsubscribeMessage(msgType, mCallback);
			}
		}

	}

	/**
	 * One object serves every message type. onMessage calls the listeners in subscription order
	 * while holding the list lock, so a subscribe or unsubscribe for that type on another thread
	 * waits until the whole dispatch ends.
	 */
	private class CallbackImpl extends ICommonCallback.Stub {
		@Override
		public void onMessage(int msgType, CommonMessage message) {
			if (DEBUG)
				Log.v(SoaGatewayLibLog.TAG_COMM,
						"onMessage msgType = " + msgType + ", message = "
								+ message);
			ArrayList<IMessageListener> listeners;
			synchronized (mListeners) {
				listeners = mListeners.get(msgType);
			}
			if (listeners == null || listeners.isEmpty()) {
				Log.w(SoaGatewayLibLog.TAG_COMM, "onMessage msgType = "
						+ msgType + ", no listeners");
				return;
			}

			synchronized (listeners) {
				for (int i = 0; i < listeners.size(); i++) {
					listeners.get(i).onMessage(msgType, message);
				}
			}
		}
	}

	private void subscribeMessage(int msgType, ICommonCallback callback)
			throws SoaGatewayNotConnectedException {
		try {
			mService.subscribeMessage(msgType, callback);
		} catch (RemoteException e) { // Must catch remote exception explicitly
										// as it's not a RuntimeException!
			throw new SoaGatewayNotConnectedException();

		}

	}

	private void unsubscribeMessage(int msgType, ICommonCallback callback)
			throws SoaGatewayNotConnectedException {
		try {
			mService.unsubscribeMessage(msgType, callback);
		} catch (RemoteException e) { // Must catch remote exception explicitly
										// as it's not a RuntimeException!
			throw new SoaGatewayNotConnectedException();

		}

	}

	/**
	 * The setters hand the array to the service unchanged. The new exception does not carry the
	 * RemoteException as its cause, so the caller sees only the not-connected type.
	 */
	public void setTripInfoStructure(byte[] tripInfoStructure)
			throws SoaGatewayNotConnectedException {
		try {
			mService.setTripInfoStructure(tripInfoStructure);
		} catch (RemoteException e) { // Must catch remote exception explicitly
										// as it's not a RuntimeException!
			throw new SoaGatewayNotConnectedException();

		}

	}

	public void setTripStatus(byte[] tripStatus)
			throws SoaGatewayNotConnectedException {
		try {
			mService.setTripStatus(tripStatus);
		} catch (RemoteException e) { // Must catch remote exception explicitly
										// as it's not a RuntimeException!
			throw new SoaGatewayNotConnectedException();

		}

	}

	public void setConnectorType(byte[] connectorType)
			throws SoaGatewayNotConnectedException {
		try {
			mService.setConnectorType(connectorType);
		} catch (RemoteException e) { // Must catch remote exception explicitly
										// as it's not a RuntimeException!
			throw new SoaGatewayNotConnectedException();

		}

	}

	public void setBatteryPackType(byte[] batteryPackType)
			throws SoaGatewayNotConnectedException {
		try {
			mService.setBatteryPackType(batteryPackType);
		} catch (RemoteException e) { // Must catch remote exception explicitly
										// as it's not a RuntimeException!
			throw new SoaGatewayNotConnectedException();

		}

	}

	// ---- Variables ----//
	private static final boolean DEBUG = true;
	private final Context mContext;
	private final ICommon mService;
	/**
	 * Entries are created on the first subscribe for a type and never removed. The map lock covers
	 * lookup and insertion, while each list's own lock covers its contents and dispatch.
	 */
	private HashMap<Integer, ArrayList<IMessageListener>> mListeners;
	private CallbackImpl mCallback;

	SoaGatewayCommonManager(IBinder service, Context context, Looper looper) {
		mService = ICommon.Stub.asInterface(service);
		mContext = context;
		if (looper == null) {
			looper = Looper.getMainLooper();
		}
		mListeners = new HashMap<Integer, ArrayList<IMessageListener>>();
		mCallback = new CallbackImpl();
	}

	@Override
	public void onSoaGatewayDisconnected() {
		// Only logs; the listener lists and mService are left as they are.
		synchronized (this) {
			Log.w(SoaGatewayLibLog.TAG_SOAGATEWAY, "onSoaGatewayDisconnected");
		}
	}

}
