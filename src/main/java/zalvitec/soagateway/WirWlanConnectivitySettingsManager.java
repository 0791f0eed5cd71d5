/*
 * Forwards Wi-Fi control requests from a client to a remote IWirWlanConnectivitySettings service,
 * one binder call per public method, with no local state or checks in between. Unlike the common
 * manager, it does not convert failures: every request method declares RemoteException and passes
 * it to the caller unchanged. Each request returns void, so nothing the service reports comes back
 * through these methods. The callback a client passes to initialize is forwarded to the service,
 * along with its appId, as given.
 */
package zalvitec.soagateway;

import android.content.Context;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

public class WirWlanConnectivitySettingsManager implements SoaGatewayManagerBase {
    private static final boolean DEBUG = true;
    /**
     * Obtained once in the constructor and never replaced; every request method goes through it.
     */
    private final IWirWlanConnectivitySettings mService;
    private final Context mContext;
    private CallbackImpl mCallback;

    /**
     * 初始化
     */
    public void initialize(String appId, IWirWlanConnectivitySettingsCallback cb) throws RemoteException {
            // Passes the caller's callback straight through; this class keeps no reference to it.
            mService.initialize(appId, cb);
    }

    /**
     * 资源销毁
     */
    public void close(String appId) throws RemoteException {
        // Forwards only the appId; this class holds no per-app state, so nothing else is released
        // here.
        mService.close(appId);
    }

    /**
     * Wi-Fi开启
     */
    public void wifiOn() throws RemoteException {
        // wifiOn and wifiOff return as soon as the binder call returns; whether the radio actually
        // changed state is not reported here.
        mService.wifiOn();
    }

    /**
     * Wi-Fi关闭
     */
    public void wifiOff() throws RemoteException {
        mService.wifiOff();
    }

    /**
     * 获取Wi-Fi状态
     */
    public void getWifiState() throws RemoteException {
        // Returns void although it is a query, so the caller gets no state from this method
        // itself.
        mService.getWifiState();
    }

    /**
     * 扫描Wi-Fi
     */
    public void scanAPs() throws RemoteException {
        // scanAPs and cancelScanAPs are separate calls, and nothing here tracks whether a scan is
        // running, so cancelling when no scan runs is left to the service.
        mService.scanAPs();
    }

    /**
     * 取消扫描Wi-Fi
     */
    public void cancelScanAPs() throws RemoteException {
        mService.cancelScanAPs();
    }

    /**
     * 连接Wi-Fi热点
     */
    public void connectAP(WlanProfileData apInfo) throws RemoteException {
        mService.connectAP(apInfo);
    }

    /**
     * 取消连接Wi-Fi热点
     */
    public void cancelConnectAP() throws RemoteException {
        mService.cancelConnectAP();
    }

    /**
     * 断开当前连接的Wi-Fi热点
     */
    public void disconnectAP() throws RemoteException {
        mService.disconnectAP();
    }

    /**
     * 删除Wi-Fi热点
     */
    public void forgetAP(ApInfoData apInfoData) throws RemoteException {
        mService.forgetAP(apInfoData);
    }

    /**
     * 获取WPS参数
     */
    public void getWpsPin() throws RemoteException {
        mService.getWpsPin();
    }

    /**
     * 获取当前连接的Wi-Fi详细信息
     */
    public void getNetworkDetails() throws RemoteException {
        mService.getNetworkDetails();
    }

    /**
     * Wi-Fi通知开启
     */
    public void wifiNotifOn() throws RemoteException {
        // wifiNotifOn and wifiNotifOff take no argument; the current setting is queried separately
        // through getWifiNotifStatus.
        mService.wifiNotifOn();
    }

    /**
     * Wi-Fi通知关闭
     */
    public void wifiNotifOff() throws RemoteException {
        mService.wifiNotifOff();
    }

    /**
     * 获取 Wi-Fi通知状态
     */
    public void getWifiNotifStatus() throws RemoteException {
        mService.getWifiNotifStatus();
    }

    WirWlanConnectivitySettingsManager(IBinder service, Context context, Looper looper) {
        // asInterface returns a proxy over the binder, or the service object itself when the
        // service lives in this process.
        mService = IWirWlanConnectivitySettings.Stub.asInterface(service);
        mContext = context;
        if (looper == null) {
            looper = Looper.getMainLooper();
        }
        mCallback = new CallbackImpl();

    }

    @Override
    public void onSoaGatewayDisconnected() {
        synchronized (this) {
        }
    }

    private class CallbackImpl extends IWirWlanConnectivitySettingsCallback.Stub {
        @Override
        public void initializeResp(int status) throws RemoteException {

        }

        @Override
        public void wifiOnResp(int status) throws RemoteException {

        }

        @Override
        public void wifiOffResp(int status) throws RemoteException {

        }

        @Override
        public void getWifiStateResp(int status, boolean state) throws RemoteException {

        }

        @Override
        public void scanAPsResp(int status, ScanResultsData scanResultsData) throws RemoteException {

        }

        @Override
        public void cancelScanAPsResp(int status) throws RemoteException {

        }

        @Override
        public void connectAPResp(int status, ApInfoData apInfoData) throws RemoteException {

        }

        @Override
        public void cancelConnectAPResp(int status) throws RemoteException {

        }

        @Override
        public void disconnectAPResp(int status) throws RemoteException {

        }

        @Override
        public void forgetAPResp(int status) throws RemoteException {

        }

        @Override
        public void getWpsPinResp(int status, WpsSecurityData security) throws RemoteException {

        }

        @Override
        public void getNetworkDetailsResp(int status, WlanProfileData netInfo) throws RemoteException {

        }

        @Override
        public void getWifiNotifStatusResp(int status, boolean notifStatus) throws RemoteException {

        }

        @Override
        public void onWifiReady() throws RemoteException {

        }

        @Override
        public void onWifiAvailable() throws RemoteException {

        }

        @Override
        public void onWifiUnavailable() throws RemoteException {

        }

        @Override
        public void onWifiConnected(WlanProfileData info) throws RemoteException {

        }

        @Override
        public void onWifiDisconnected() throws RemoteException {

        }

        @Override
        public void onWifiSignalStrength(int rssi) throws RemoteException {

        }

        @Override
        public void onNetworkAvailable() throws RemoteException {

        }

        @Override
        public void onNetworkAvailableCount(int count) throws RemoteException {

        }

        @Override
        public void onWifiMacAddress(char macAddr) throws RemoteException {

        }

        @Override
        public void onWifiMacAddressInd(MacAddrIndData macAddrIndData) throws RemoteException {

        }
    }
}
