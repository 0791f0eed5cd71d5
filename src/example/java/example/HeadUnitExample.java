/*
 * Walks one app through four parts of the library inside a single Robolectric test: EV charging
 * through FordEVChargeManager, a day/night value over the data bus through IxdeviaCommonManager, a
 * manager lookup on SoaGateway, and a frame stream from FordEVSCameraManager. All hosts are set up
 * through Hosts before any manager is created. The objects kept from that setup are what the test
 * reads afterwards to show which requests the managers sent. The camera section ends with
 * stopStream and then closeCamera on the camera it opened.
 */
package example;

import android.app.Application;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.ixdevia.libdatabus.IxdeviaCommonManager;
import com.melbevan.base.FordBaseManager;
import com.melbevan.camera.CameraDesc;
import com.melbevan.camera.FordEVSCameraManager;
import com.melbevan.vendor.FordEVChargeManager;
import com.melbevan.vendor.ChargeLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import standin.Hosts;
import standin.SoaGatewayStandIn;
import standin.VehicleAccessStandIn;
import zalvitec.adapter.app.databus.SvDataBusManager;
import zalvitec.soagateway.SoaGateway;

/**
 * How an app uses the library, here on the stand-in hosts under Robolectric. Run it with
 * `mvn -q test -Pexample`; it prints what comes back and checks nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class HeadUnitExample {
    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Only vehicle and soa are kept, because later steps read their requests lists; the
        // car-service and data-bus setups are called for their effect alone.
        VehicleAccessStandIn vehicle = Hosts.vehicleAccess(app);
        Hosts.carService(app);
        SoaGatewayStandIn soa = Hosts.soaGateway(app);
        Hosts.dataBus();

        // EV charging over the vehicle access service.
        FordEVChargeManager ev = FordEVChargeManager.getInstance(app);
        // The listener is registered before the frame below is delivered, so a location reported
        // by that frame can reach it; only the unsaved callback prints.
        ev.addIChargeLocationRxListener(new FordEVChargeManager.IChargeLocationRx() {
            @Override public void onUnSavedChargeLoactionRx(ChargeLocation l) {
                System.out.println("unsaved charge location " + l.getId() + ": " + l.getLatitude() + ", " + l.getLongitude());
            }
            @Override public void onSavedChargeLoactionRx(ChargeLocation l) { }
        });
        ev.connect(new FordBaseManager.ConnectionCallback() {
            @Override public void onConnect() { System.out.println("EV charge manager connected"); }
            @Override public void onDisConnect() { }
        });
        // Hosts.idle() follows each connect and comes before the step that reads its results.
        Hosts.idle();
        vehicle.deliver(0x7352, Hosts.frame(3, 31, 0, 0x70, 0x82, 0x03, 121, 1, 0x20, 0xA1, 0x07));
        ev.setChargPlanSwitch(true);
        // The last entry is read right after setChargPlanSwitch, so it is the request that call
        // recorded; were the list empty, size() - 1 would be -1 and get would throw.
        VehicleAccessStandIn.Request sent = vehicle.requests.get(vehicle.requests.size() - 1);
        System.out.println("sent command 0x" + Integer.toHexString(sent.message.commandId)
                + " with charge-now value " + sent.message.request[16] + ", reply under 0x" + Integer.toHexString(sent.responseId));

        // A status over the data bus.
        IxdeviaCommonManager common = new IxdeviaCommonManager(SvDataBusManager.get(app));
        // Read once before any set to show the starting value, then again after setDayAndNightMode
        // to show the change.
        System.out.println("day/night mode before any: " + common.getDayAndNightMode());
        common.setDayAndNightMode(IxdeviaCommonManager.GET_NIGHT_MODE);
        System.out.println("day/night mode: " + common.getDayAndNightMode());

        // A manager of the SOA gateway.
        SoaGateway gateway = SoaGateway.createSoaGateway(app, new ServiceConnection() {
            @Override public void onServiceConnected(ComponentName name, IBinder service) {
                System.out.println("SOA gateway connected");
            }
            @Override public void onServiceDisconnected(ComponentName name) { }
        });
        gateway.connect();
        Hosts.idle();
        // A null from getSoaGatewayManager would throw at getClass().
        System.out.println("chargeprogram manager: " + gateway.getSoaGatewayManager(SoaGateway.CHARGEPROGRAM_SERVICE).getClass().getSimpleName());
        ev.transmitLocationNamesList(1, java.util.Collections.emptyList());
        // get(0) assumes the gateway recorded at least one request; with none it throws
        // IndexOutOfBoundsException.
        System.out.println("SOA gateway received " + soa.requests.size() + " request(s): " + soa.requests.get(0)[0]);

        // The EVS camera.
        FordEVSCameraManager camera = FordEVSCameraManager.getInstance();
        camera.initCameraService();
        for (CameraDesc desc : camera.getCameraList()) System.out.println("camera " + desc.getCameraId());
        // A count of one lets the first frame release the await below; later frames count down a
        // latch already at zero, which does nothing.
        CountDownLatch frame = new CountDownLatch(1);
        camera.openCamera(0, new FordEVSCameraManager.CameraCallback() {
            @Override public void postFrameFromNative(byte[] data, long timestamp, int index) {
                System.out.println("frame of " + data.length + " bytes in buffer " + index + " at " + timestamp);
                camera.doneWithFrame(index);
                frame.countDown();
            }
            @Override public void postEventFromNative(int event, int time) { }
        });
        camera.startStream(0);
        // await returns false after five seconds without a frame, and that result is ignored, so
        // stopStream and closeCamera run either way.
        frame.await(5, TimeUnit.SECONDS);
        camera.stopStream(0);
        camera.closeCamera(0);
    }
}
