package zalvitec.soagateway;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.Hosts;
import standin.SoaGatewayStandIn;

@RunWith(RobolectricTestRunner.class)
public class SoaGatewayManagersTest {
    private SoaGatewayStandIn service;
    private SoaGateway gateway;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        service = Hosts.soaGateway(app);
        gateway = SoaGateway.createSoaGateway(app, new android.content.ServiceConnection() {
            @Override public void onServiceConnected(android.content.ComponentName n, android.os.IBinder b) { }
            @Override public void onServiceDisconnected(android.content.ComponentName n) { }
        });
        gateway.connect();
        // Idling delivers onServiceConnected; without it the gateway would not yet be connected.
        Hosts.idle();
    }

    @Test
    public void bezelDiagnosticsComeBackFromTheService() throws Exception {
        BezelDiagnosticsMsgManager manager =
                (BezelDiagnosticsMsgManager) gateway.getSoaGatewayManager("bezeldiagnostics");
        service.bezelDiagnostics.tcu = new TcuBezelDiagnosticData();
        service.bezelDiagnostics.ecg = new EcgBezelDiagnosticData();
        // assertSame shows that, under this local binding, the getter hands back the service's own
        // object.
        assertSame(service.bezelDiagnostics.tcu, manager.getTcuBezelDiagnosticData());
        assertSame(service.bezelDiagnostics.ecg, manager.getEcgBezelDiagnosticData());
    }

    @Test
    public void provisioningSendsAndRelaysTheThreeCallbacks() throws Exception {
        ProvisioningMsgManager manager =
                (ProvisioningMsgManager) gateway.getSoaGatewayManager("ivi_provisiong");
        List<String> heard = new ArrayList<>();
        manager.setProvisioningListener(new ProvisioningMsgManager.IProvisioningListener() {
            @Override public void Callback_SetProvState(int s) { heard.add("set" + s); }
            @Override public void Callback_ProvStateBroadcast(int s) { heard.add("broadcast" + s); }
            @Override public void Callback_SendSyncProvData() { heard.add("sync"); }
        });
        SyncProvDataBean data = new SyncProvDataBean();
        service.result = 4;
        assertEquals(4, manager.getSyncProvDataMsg(2, data));
        assertArrayEquals(new Object[] {"getSyncProvData", 2, data}, service.last("getSyncProvData"));
        manager.sendSetProvStateResp(3, 1);
        assertArrayEquals(new Object[] {"sendSetProvStateResp", 3, 1}, service.last("sendSetProvStateResp"));

        // Setting the listener registered exactly one callback with the service. Calling that
        // callback below acts like a push from the service.
        assertEquals(1, service.provisioning.callbacks.size());
        IProvisioningCallbacks callbacks = service.provisioning.callbacks.get(0);
        callbacks.Callback_SetProvState(5);
        callbacks.Callback_ProvStateBroadcast(6);
        callbacks.Callback_SendSyncProvData();
        // All three callbacks arrive in the order they were called.
        assertEquals(List.of("set5", "broadcast6", "sync"), heard);
    }

    @Test
    public void plugAndChargeAndChargeProgramNotificationsReachCallbackAndListener() throws Exception {
        PlugAndChargeManager pnc = (PlugAndChargeManager) gateway.getSoaGatewayManager("chargeandplug");
        List<Object> heard = new ArrayList<>();
        // The listener records the first argument and the registered callback records the second,
        // so each one leaves a distinct trace.
        pnc.setPlugAndChargeListener((a, b, c, d) -> heard.add(a));
        IPlugAndChargeCallback.Stub own = new IPlugAndChargeCallback.Stub() {
            @Override public void NeedDisplayNotify(PncRequestType a, PncStationType b,
                    PncAuthorizationError c, PncPaymentSummaryReq d) {
                heard.add(b);
            }
        };
        pnc.RegisterCallback("app", own);
        PncRequestType type = new PncRequestType();
        PncStationType station = new PncStationType();
        pnc.SendSoaHmiPncMessage(type, station, null, null);
        assertSame(station, service.last("SendSoaHmiPncMessage")[2]);
        service.plugAndCharge.notify(type, station, null, null);
        assertEquals(2, heard.size());
        // The comparison uses sets because the order in which the listener and the registered
        // callback are reached is not fixed here.
        assertEquals(new java.util.HashSet<>(List.of(type, station)), new java.util.HashSet<>(heard));

        ChargeProgramManager program = (ChargeProgramManager) gateway.getSoaGatewayManager("chargeprogram");
        List<Object> records = new ArrayList<>();
        program.setChargeProgramListener((t, r) -> records.add(t));
        program.RegisterCallback(new IChargeProgramMsgCallback.Stub() {
            @Override public void OnChargeProgramInfo(int t, List<EvChargeLocationRecord> r) {
                records.add(r);
            }
        });
        List<EvChargeLocationRecord> list = Collections.singletonList(new EvChargeLocationRecord(1, "Home"));
        program.SendChargeLocationlableMessage(2, list);
        assertArrayEquals(new Object[] {"SendChargeLocationlableMessage", 2, list},
                service.last("SendChargeLocationlableMessage"));
        service.chargeProgram.notify(9, list);
        // Here the order is fixed: the listener adds the type 9 first, then the registered
        // callback adds the list.
        assertEquals(List.of(9, list), records);
    }

    @Test
    public void wlanRequestsReachTheServiceAndAnswersTheAppCallback() throws Exception {
        WirWlanConnectivitySettingsManager manager =
                (WirWlanConnectivitySettingsManager) gateway.getSoaGatewayManager("wirwlanconn");
        // A one-element array lets the anonymous callback write the result back to the test.
        int[] status = {-1};
        IWirWlanConnectivitySettingsCallback app = new IWirWlanConnectivitySettingsCallback.Default() {
            @Override public void wifiOnResp(int s) { status[0] = s; }
        };
        manager.initialize("settings", app);
        manager.wifiOn();
        manager.wifiOff();
        manager.getWifiState();
        manager.scanAPs();
        manager.cancelScanAPs();
        WlanProfileData profile = new WlanProfileData();
        manager.connectAP(profile);
        manager.cancelConnectAP();
        manager.disconnectAP();
        ApInfoData ap = new ApInfoData();
        manager.forgetAP(ap);
        manager.getWpsPin();
        manager.getNetworkDetails();
        manager.wifiNotifOn();
        manager.wifiNotifOff();
        manager.getWifiNotifStatus();
        // close is forwarded even though its name differs from the one given to initialize.
        manager.close("other");
        List<String> names = new ArrayList<>();
        // service.requests holds every call in arrival order, each with its method name first.
        for (Object[] r : service.requests) names.add((String) r[0]);
        assertEquals(List.of("initialize", "wifiOn", "wifiOff", "getWifiState", "scanAPs", "cancelScanAPs",
                "connectAP", "cancelConnectAP", "disconnectAP", "forgetAP", "getWpsPin", "getNetworkDetails",
                "wifiNotifOn", "wifiNotifOff", "getWifiNotifStatus", "close"), names);
        assertSame(profile, service.last("connectAP")[1]);
        assertSame(ap, service.last("forgetAP")[1]);

        service.wirWlan.callbacks.get("settings").wifiOnResp(0);
        assertEquals(0, status[0]);
    }
}
