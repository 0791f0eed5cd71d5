package zalvitec.soagateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Hosts;
import standin.SoaGatewayStandIn;

@RunWith(RobolectricTestRunner.class)
public class SoaGatewayTest {
    private Application app;
    private SoaGatewayStandIn service;
    /**
     * The listener sets this flag on connect and clears it on disconnect, so tests can see which
     * callbacks ran.
     */
    private boolean connected;

    private final ServiceConnection listener = new ServiceConnection() {
        @Override public void onServiceConnected(ComponentName name, IBinder binder) {
            connected = true;
        }
        @Override public void onServiceDisconnected(ComponentName name) {
            connected = false;
        }
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        service = Hosts.soaGateway(app);
    }

    private SoaGateway connect() {
        SoaGateway gateway = SoaGateway.createSoaGateway(app, listener);
        gateway.connect();
        Hosts.idle();
        return gateway;
    }

    @Test
    public void connectsHandsOutOneManagerPerNameAndDisconnects() throws Exception {
        SoaGateway gateway = connect();
        assertTrue(connected);
        assertTrue(gateway.isConnected());

        Object common = gateway.getSoaGatewayManager(SoaGateway.COMMON_SERVICE);
        assertTrue(common instanceof SoaGatewayCommonManager);
        // A second lookup with the same name returns the same cached manager.
        assertSame(common, gateway.getSoaGatewayManager(SoaGateway.COMMON_SERVICE));
        assertTrue(gateway.getSoaGatewayManager("bezeldiagnostics") instanceof BezelDiagnosticsMsgManager);
        assertTrue(gateway.getSoaGatewayManager("ivi_provisiong") instanceof ProvisioningMsgManager);
        assertTrue(gateway.getSoaGatewayManager("wirwlanconn") instanceof WirWlanConnectivitySettingsManager);
        assertTrue(gateway.getSoaGatewayManager("ipptclientFactory") instanceof IpptClientFactoryManager);
        assertTrue(gateway.getSoaGatewayManager("chargeandplug") instanceof PlugAndChargeManager);
        assertTrue(gateway.getSoaGatewayManager("chargeprogram") instanceof ChargeProgramManager);
        // An unknown name gives null, and so does IPPTCLIENTCS_SERVICE, even though it is a
        // declared constant.
        assertNull(gateway.getSoaGatewayManager("nosuchservice"));
        assertNull(gateway.getSoaGatewayManager(SoaGateway.IPPTCLIENTCS_SERVICE));

        // Calling connect while already connected throws IllegalStateException.
        try {
            gateway.connect();
            fail("a second connect must throw");
        } catch (IllegalStateException expected) {
        }

        gateway.disconnect();
        assertTrue(!gateway.isConnected());
        // After disconnect, asking for a manager throws instead of returning a stale one.
        try {
            gateway.getSoaGatewayManager(SoaGateway.COMMON_SERVICE);
            fail("no manager without a connection");
        } catch (IllegalStateException expected) {
        }
        gateway.connect();
        Hosts.idle();
        // Reconnecting discards the old managers, so the same name yields a new instance.
        assertNotSame(common, gateway.getSoaGatewayManager(SoaGateway.COMMON_SERVICE));
    }

    @Test
    public void aDyingServiceTearsDownTheManagersAndUnbinds() throws Exception {
        SoaGateway gateway = connect();
        Object common = gateway.getSoaGatewayManager(SoaGateway.COMMON_SERVICE);
        // This is the connection Robolectric recorded for the bind. Because Hosts turns off the
        // unbind callback, calling onServiceDisconnected here can only mean the service died.
        ServiceConnection bound = org.robolectric.Shadows.shadowOf(app).getBoundServiceConnections().get(0);
        bound.onServiceDisconnected(new ComponentName("com.zalvitec.soagateway",
                "com.zalvitec.soagateway.SoaGatewayService"));
        assertTrue(!connected);
        // The gateway unbinds by itself after the service dies.
        assertTrue(org.robolectric.Shadows.shadowOf(app).getUnboundServiceConnections().contains(bound));
        // After the death, connect succeeds without the second-connect IllegalStateException.
        gateway.connect();
        Hosts.idle();
        assertNotSame(common, gateway.getSoaGatewayManager(SoaGateway.COMMON_SERVICE));
    }

    @Test
    public void noGatewayWithoutTheAutomotiveFeature() {
        org.robolectric.Shadows.shadowOf(app.getPackageManager())
                .setSystemFeature(android.content.pm.PackageManager.FEATURE_AUTOMOTIVE, false);
        // Without the automotive feature, no gateway is created at all.
        assertNull(SoaGateway.createSoaGateway(app, listener));
    }

    @Test
    public void commonManagerFansOutMessagesPerTypeInOrder() throws Exception {
        SoaGatewayCommonManager manager =
                (SoaGatewayCommonManager) connect().getSoaGatewayManager(SoaGateway.COMMON_SERVICE);
        StringBuilder heard = new StringBuilder();
        SoaGatewayCommonManager.IMessageListener first = (type, m) -> heard.append("1:").append(type).append(m.getSubtype()).append(' ');
        SoaGatewayCommonManager.IMessageListener second = (type, m) -> heard.append("2:").append(type).append(' ');
        manager.subscribeMessage(7, first);
        manager.subscribeMessage(7, second);
        manager.subscribeMessage(8, second);
        // Two local listeners on type 7 share a single remote subscription.
        assertEquals(1, service.common.subscribers.get(7).size());

        CommonMessage message = new CommonMessage(3, "trip");
        service.common.notify(7, message);
        service.common.notify(8, message);
        // Trace: notify(7) runs first, which appends "1:" plus type 7 plus subtype 3, then second
        // appends "2:7 ". notify(8) reaches only second, which appends "2:8 ".
        assertEquals("1:73 2:7 2:8 ", heard.toString());

        manager.unsubscribeMessage(7, first);
        // The remote subscription is dropped only when the last local listener for the type
        // leaves.
        assertEquals(1, service.common.subscribers.get(7).size());
        manager.unsubscribeMessage(7, second);
        assertTrue(service.common.subscribers.get(7).isEmpty());
        service.common.notify(7, message);
        // After the last listener is gone, notifying type 7 reaches no one.
        assertEquals("1:73 2:7 2:8 ", heard.toString());

        byte[] bytes = {1, 2};
        manager.setTripInfoStructure(bytes);
        manager.setTripStatus(bytes);
        manager.setConnectorType(bytes);
        manager.setBatteryPackType(bytes);
        for (String name : new String[] {"setTripInfoStructure", "setTripStatus", "setConnectorType", "setBatteryPackType"}) {
            // Each setter passes the caller's array, and the assertion checks it is that same
            // array, first argument after the name.
            assertSame(bytes, service.last(name)[1]);
        }
    }

    @Test
    public void remoteFailuresBecomeNotConnected() throws Exception {
        // Every call on this ICommon binder fails, as a dead remote would.
        ICommon failing = new ICommon.Stub() {
            @Override public void subscribeMessage(int t, ICommonCallback c) throws android.os.RemoteException { throw new android.os.RemoteException(); }
            @Override public void unsubscribeMessage(int t, ICommonCallback c) throws android.os.RemoteException { throw new android.os.RemoteException(); }
            @Override public void setTripInfoStructure(byte[] b) throws android.os.RemoteException { throw new android.os.RemoteException(); }
            @Override public void setTripStatus(byte[] b) throws android.os.RemoteException { throw new android.os.RemoteException(); }
            @Override public void setConnectorType(byte[] b) throws android.os.RemoteException { throw new android.os.RemoteException(); }
            @Override public void setBatteryPackType(byte[] b) throws android.os.RemoteException { throw new android.os.RemoteException(); }
        };
        // This constructor takes the gateway binder directly, so no bind or looper idle is needed.
        SoaGateway gateway = new SoaGateway(app, new ISoaGateway.Stub() {
            @Override public IBinder getSoaGatewayService(String name) {
                return failing.asBinder();
            }
        }, null);
        SoaGatewayCommonManager manager = (SoaGatewayCommonManager) gateway.getSoaGatewayManager("common");
        // The RemoteException from the binder reaches the caller as the checked
        // SoaGatewayNotConnectedException.
        try {
            manager.subscribeMessage(1, (t, m) -> { });
            fail();
        } catch (SoaGatewayNotConnectedException expected) {
        }
        try {
            manager.setTripStatus(new byte[1]);
            fail();
        } catch (SoaGatewayNotConnectedException expected) {
        }

        // A gateway whose own service fails drops the connection.
        SoaGateway broken = new SoaGateway(app, new ISoaGateway.Stub() {
            @Override public IBinder getSoaGatewayService(String name) throws android.os.RemoteException {
                throw new android.os.RemoteException();
            }
        }, null);
        // A RemoteException from getSoaGatewayService gives a null manager and leaves the gateway
        // marked not connected.
        assertNull(broken.getSoaGatewayManager("common"));
        assertTrue(!broken.isConnected());
    }

    @Test
    public void notConnectedMarkerMessageIsTurnedIntoTheCheckedException() {
        try {
            // An IllegalStateException carrying the marker message becomes
            // SoaGatewayNotConnectedException. Any other exception is rethrown as the same
            // instance.
            SoaGateway.checkSoaGatewayNotConnectedExceptionFromCarService(
                    new IllegalStateException(SoaGateway.SOAGATEWAY_NOT_CONNECTED_EXCEPTION_MSG));
            fail();
        } catch (SoaGatewayNotConnectedException expected) {
        }
        IllegalStateException other = new IllegalStateException("other");
        try {
            SoaGateway.checkSoaGatewayNotConnectedExceptionFromCarService(other);
            fail();
        } catch (SoaGatewayNotConnectedException e) {
            fail();
        } catch (IllegalStateException e) {
            assertSame(other, e);
        }
        // The hide variant silently swallows the marker exception but rethrows any other.
        SoaGateway.hideSoaGatewayNotConnectedExceptionFromSoaGatewayService(
                new IllegalStateException(SoaGateway.SOAGATEWAY_NOT_CONNECTED_EXCEPTION_MSG));
        try {
            SoaGateway.hideSoaGatewayNotConnectedExceptionFromSoaGatewayService(other);
            fail();
        } catch (IllegalStateException e) {
            assertSame(other, e);
        }
    }
}
