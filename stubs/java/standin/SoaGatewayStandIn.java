package standin;

import android.os.Binder;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zalvitec.soagateway.ApInfoData;
import zalvitec.soagateway.CommonMessage;
import zalvitec.soagateway.EcgBezelDiagnosticData;
import zalvitec.soagateway.EvChargeLocationRecord;
import zalvitec.soagateway.IBezelDiagnosticsMsg;
import zalvitec.soagateway.IChargeProgramMsg;
import zalvitec.soagateway.IChargeProgramMsgCallback;
import zalvitec.soagateway.ICommon;
import zalvitec.soagateway.ICommonCallback;
import zalvitec.soagateway.IPlugAndCharge;
import zalvitec.soagateway.IPlugAndChargeCallback;
import zalvitec.soagateway.IProvisioning;
import zalvitec.soagateway.IProvisioningCallbacks;
import zalvitec.soagateway.ISoaGateway;
import zalvitec.soagateway.IWirWlanConnectivitySettings;
import zalvitec.soagateway.IWirWlanConnectivitySettingsCallback;
import zalvitec.soagateway.PncAuthorizationError;
import zalvitec.soagateway.PncPaymentSummaryReq;
import zalvitec.soagateway.PncRequestType;
import zalvitec.soagateway.PncStationType;
import zalvitec.soagateway.SoaGateway;
import zalvitec.soagateway.SyncProvDataBean;
import zalvitec.soagateway.TcuBezelDiagnosticData;
import zalvitec.soagateway.WlanProfileData;

/**
 * Stand-in for the SOA gateway service of the head unit (a server that commands the car's
 * telematics units). It hands out one plain stand-in per service name that SoaGateway knows. Each
 * records the requests it receives in {@link #requests} (the method name, then its arguments),
 * answers reads with what its driver gave it, and calls the callbacks registered with it when its
 * driver calls one of its notify methods.
 */
public class SoaGatewayStandIn extends ISoaGateway.Stub {
    public final List<Object[]> requests = new ArrayList<>();
    public final Common common = new Common();
    public final BezelDiagnostics bezelDiagnostics = new BezelDiagnostics();
    public final Provisioning provisioning = new Provisioning();
    public final WirWlan wirWlan = new WirWlan();
    public final IBinder ipptClientFactory = new Binder();
    public final PlugAndCharge plugAndCharge = new PlugAndCharge();
    public final ChargeProgram chargeProgram = new ChargeProgram();
    /** What the register and send calls of the services answer. */
    public int result;

    @Override
    public IBinder getSoaGatewayService(String serviceName) {
        switch (serviceName) {
            case SoaGateway.COMMON_SERVICE: return common;
            case SoaGateway.BEZELDIAGNOSTICS_SERVICE: return bezelDiagnostics;
            case SoaGateway.PROVISIONG_SERVICE: return provisioning;
            case SoaGateway.WIRWLACONN_SERVICE: return wirWlan;
            case SoaGateway.IPPTCLIENTCS_FACTORY_SERVICE: return ipptClientFactory;
            case SoaGateway.CHARGEANDPLUG_SERVICE: return plugAndCharge;
            case SoaGateway.CHARGEPROGRAM_SERVICE: return chargeProgram;
            default: return null;
        }
    }

    /** The last request of that name, or null. */
    public Object[] last(String name) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i)[0].equals(name)) return requests.get(i);
        }
        return null;
    }

    private void record(Object... call) {
        requests.add(call);
    }

    public class Common extends ICommon.Stub {
        public final Map<Integer, List<ICommonCallback>> subscribers = new HashMap<>();

        @Override public void subscribeMessage(int msgType, ICommonCallback callback) {
            subscribers.computeIfAbsent(msgType, k -> new ArrayList<>()).add(callback);
        }
        @Override public void unsubscribeMessage(int msgType, ICommonCallback callback) {
            List<ICommonCallback> list = subscribers.get(msgType);
            if (list != null) list.remove(callback);
        }
        @Override public void setTripInfoStructure(byte[] b) { record("setTripInfoStructure", b); }
        @Override public void setTripStatus(byte[] b) { record("setTripStatus", b); }
        @Override public void setConnectorType(byte[] b) { record("setConnectorType", b); }
        @Override public void setBatteryPackType(byte[] b) { record("setBatteryPackType", b); }

        public void notify(int msgType, CommonMessage message) throws android.os.RemoteException {
            for (ICommonCallback callback : subscribers.getOrDefault(msgType, new ArrayList<>())) {
                callback.onMessage(msgType, message);
            }
        }
    }

    public class BezelDiagnostics extends IBezelDiagnosticsMsg.Stub {
        public TcuBezelDiagnosticData tcu;
        public EcgBezelDiagnosticData ecg;

        @Override public TcuBezelDiagnosticData getTcuBezelDiagnosticData() { return tcu; }
        @Override public EcgBezelDiagnosticData getEcgBezelDiagnosticData() { return ecg; }
    }

    public class Provisioning extends IProvisioning.Stub {
        public final List<IProvisioningCallbacks> callbacks = new ArrayList<>();

        @Override public int getSyncProvData(int msgType, SyncProvDataBean provData) {
            record("getSyncProvData", msgType, provData);
            return result;
        }
        @Override public int sendSetProvStateResp(int msgType, int respCode) {
            record("sendSetProvStateResp", msgType, respCode);
            return result;
        }
        @Override public void registerProvisingMsgCallback(IProvisioningCallbacks callback) {
            callbacks.add(callback);
        }
        @Override public void unRegisterProvisingMsgCallback(IProvisioningCallbacks callback) {
            callbacks.remove(callback);
        }
    }

    public class WirWlan extends IWirWlanConnectivitySettings.Stub {
        public final Map<String, IWirWlanConnectivitySettingsCallback> callbacks = new HashMap<>();

        @Override public void initialize(String appId, IWirWlanConnectivitySettingsCallback cb) {
            record("initialize", appId);
            callbacks.put(appId, cb);
        }
        @Override public void close(String appId) {
            record("close", appId);
            callbacks.remove(appId);
        }
        @Override public void wifiOn() { record("wifiOn"); }
        @Override public void wifiOff() { record("wifiOff"); }
        @Override public void getWifiState() { record("getWifiState"); }
        @Override public void scanAPs() { record("scanAPs"); }
        @Override public void cancelScanAPs() { record("cancelScanAPs"); }
        @Override public void connectAP(WlanProfileData apInfo) { record("connectAP", apInfo); }
        @Override public void cancelConnectAP() { record("cancelConnectAP"); }
        @Override public void disconnectAP() { record("disconnectAP"); }
        @Override public void forgetAP(ApInfoData apInfoData) { record("forgetAP", apInfoData); }
        @Override public void getWpsPin() { record("getWpsPin"); }
        @Override public void getNetworkDetails() { record("getNetworkDetails"); }
        @Override public void wifiNotifOn() { record("wifiNotifOn"); }
        @Override public void wifiNotifOff() { record("wifiNotifOff"); }
        @Override public void getWifiNotifStatus() { record("getWifiNotifStatus"); }
    }

    public class PlugAndCharge extends IPlugAndCharge.Stub {
        public final Map<String, IPlugAndChargeCallback> callbacks = new HashMap<>();

        @Override public int RegisterCallback(String userName, IPlugAndChargeCallback cb) {
            callbacks.put(userName, cb);
            return result;
        }
        @Override public int UnRegisterCallback(String userName, IPlugAndChargeCallback cb) {
            callbacks.remove(userName, cb);
            return result;
        }
        @Override public int SendSoaHmiPncMessage(PncRequestType a, PncStationType b,
                PncAuthorizationError c, PncPaymentSummaryReq d) {
            record("SendSoaHmiPncMessage", a, b, c, d);
            return result;
        }

        public void notify(PncRequestType a, PncStationType b, PncAuthorizationError c,
                PncPaymentSummaryReq d) throws android.os.RemoteException {
            for (IPlugAndChargeCallback cb : new ArrayList<>(callbacks.values())) {
                cb.NeedDisplayNotify(a, b, c, d);
            }
        }
    }

    public class ChargeProgram extends IChargeProgramMsg.Stub {
        public final List<IChargeProgramMsgCallback> callbacks = new ArrayList<>();

        @Override public int RegisterCallback(IChargeProgramMsgCallback cb) {
            callbacks.add(cb);
            return result;
        }
        @Override public int UnRegisterCallback(IChargeProgramMsgCallback cb) {
            callbacks.remove(cb);
            return result;
        }
        @Override public int SendChargeLocationlableMessage(int requestType,
                List<EvChargeLocationRecord> locationRec) {
            record("SendChargeLocationlableMessage", requestType, locationRec);
            return result;
        }

        public void notify(int requestType, List<EvChargeLocationRecord> records)
                throws android.os.RemoteException {
            for (IChargeProgramMsgCallback cb : new ArrayList<>(callbacks)) {
                cb.OnChargeProgramInfo(requestType, records);
            }
        }
    }
}
