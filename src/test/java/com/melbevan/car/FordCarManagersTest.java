package com.melbevan.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemProperties;

import com.ixdevia.libdatabus.IxdeviaCommonManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.DataBusStandIn;
import standin.Hosts;
import standin.VehicleAccessStandIn;
import zalvitec.adapter.app.databus.ISvDataBusDispatcher;

@RunWith(RobolectricTestRunner.class)
public class FordCarManagersTest {
    private Application app;
    private DataBusStandIn bus;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        bus = Hosts.dataBus();
    }

    @Test
    public void carInfoComesFromConfigPropertiesAndTheBus() {
        Hosts.clearSingleton(FordCarInfoManager.class, "manager");
        FordCarInfoManager info = FordCarInfoManager.getInstance(app);
        // Before any vehicle property is set, the getters return fixed defaults: an empty ESN,
        // fixed part numbers, a VIN of seventeen zeros and no 360 camera.
        assertEquals("", info.getESN());
        assertEquals("LV4T-14H179-EB", info.getPCBANumber());
        assertEquals("LV4T-14H158-ED", info.getAssemblyNumber());
        assertEquals("LV4T-14H174-EE", info.getVMCUVersion());
        assertEquals("00000000000000000", info.getVinCode());
        assertFalse(info.has360Camera());
        // These are set after the manager exists, so the getters below must read the properties at
        // call time.
        SystemProperties.set("persist.vehicle.nameplate_id", "12");
        SystemProperties.set("persist.vehicle.body_style", "3");
        SystemProperties.set("persist.vehicle.series_trim", "5");
        SystemProperties.set("persist.vehicle.color_code", "200");
        SystemProperties.set("persist.sys.vin", "LVSHFFAL0JF000001");
        SystemProperties.set("persist.car.360camera", "true");
        assertEquals(12, info.getCarModel());
        assertEquals("3", info.getCarType());
        assertEquals("5", info.getCarStyle());
        // Colour code 200 reads back as -56, which is 200 taken as a signed byte (200 - 256).
        assertEquals("-56", info.getCarColor());
        assertEquals("LVSHFFAL0JF000001", info.getVinCode());
        assertTrue(info.has360Camera());
        assertEquals("robolectric", info.getSystemModel());
        // Build identity comes straight from the ro.* properties, so the test compares against
        // whatever Robolectric reports for them.
        assertEquals(SystemProperties.get("ro.serialno"), info.getSerialNo());
        assertEquals(SystemProperties.get("ro.build.id"), info.getSystemVersion());
        assertEquals(SystemProperties.get("ro.build.type"), info.getSystemType());

        // Active status lives on the data bus: it is -1 until written, and the value set here is
        // what IxdeviaCommonManager reports as the provision state.
        assertEquals(-1, info.getActiveStatus());
        info.setActiveStatus(2);
        assertEquals(2, info.getActiveStatus());
        assertEquals(2, new IxdeviaCommonManager(
                zalvitec.adapter.app.databus.SvDataBusManager.get(app)).getProvisionState());
    }

    @Test
    public void climateFramesFeedTheGettersAndRequestsAreSent() throws Exception {
        VehicleAccessStandIn vehicle = Hosts.vehicleAccess(app);
        Hosts.clearSingleton(FordCarClimmateManager.class, "manager");
        FordCarClimmateManager climate = FordCarClimmateManager.getInstance(app);
        // Connects, then idles the main looper so registration completes before any frame is
        // delivered.
        climate.onConnect(Hosts.CONNECTION);
        Hosts.idle();
        // Every value reads -1 until a frame carrying it arrives.
        assertEquals(-1, climate.getNewAirRefresh());
        assertEquals(-1, climate.getGlobalProperty(FordCarClimmateManager.TYPE_PMCABN_CONC_ACTL));
        assertEquals(-1, climate.getGlobalProperty1(FordCarClimmateManager.TYPE_PMCABN02MNTE_CONC_ACTL));

        climate.setNewAirRefresh();
        // setNewAirRefresh sends one request whose reply is expected on id 29526, with 0x23 in
        // request word 2.
        assertEquals(29526, vehicle.requests.get(0).responseId);
        assertEquals(0x23, vehicle.requests.get(0).message.request[2]);
        climate.setGlobalProperty(FordCarClimmateManager.TYPE_PMCABN_D_STAT, 7);
        climate.setGlobalProperty(FordCarClimmateManager.TYPE_PMCABNLVL_D_STAT, 8);
        int[] dStat = vehicle.requests.get(1).message.request;
        int[] level = vehicle.requests.get(2).message.request;
        // Both D_STAT setters send command 29259 with reply id 29527. Each fills only its own
        // word, 9 for D_STAT and 10 for the level, and leaves 0xFF in the other.
        assertEquals(29259, vehicle.requests.get(1).message.commandId);
        assertEquals(29527, vehicle.requests.get(1).responseId);
        assertEquals(7, dStat[9]);
        assertEquals(0xFF, dStat[10]);
        assertEquals(0xFF, level[9]);
        assertEquals(8, level[10]);

        vehicle.deliver(29526, Hosts.frame(1));
        // A reply on 29526 updates the fresh-air value to the frame's first value, 1.
        assertEquals(1, climate.getNewAirRefresh());
        List<String> heard = new ArrayList<>();
        climate.addIRemainMileageListenerListener((type, value, temperature) -> heard.add(type + "=" + value[0]));
        // One reply on 29527 carries thirteen values, and the listener hears the first three as
        // types 2, 1 and 3, in that order.
        vehicle.deliver(29527, Hosts.frame(10, 11, 12, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29));
        assertEquals(List.of("2=10", "1=11", "3=12"), heard);
        assertEquals(10, climate.getGlobalProperty(FordCarClimmateManager.TYPE_CCM_MESSAGE_MISSING));
        assertEquals(11, climate.getGlobalProperty(FordCarClimmateManager.TYPE_PM_MESSAGE_MISSING));
        assertEquals(10, climate.getGlobalProperty(FordCarClimmateManager.TYPE_PMCABN_CONC_ACTL));
        assertEquals(12, climate.getGlobalProperty(FordCarClimmateManager.TYPE_PMSNSCABN_D_STAT));
        // getGlobalProperty and getGlobalProperty1 each answer only their own set of types and
        // return -1 for a type from the other set. So the 2- and 20-minute concentrations, 20 and
        // 29, are reachable only through getGlobalProperty1.
        assertEquals(-1, climate.getGlobalProperty(FordCarClimmateManager.TYPE_PMCABN02MNTE_CONC_ACTL));
        assertEquals(20, climate.getGlobalProperty1(FordCarClimmateManager.TYPE_PMCABN02MNTE_CONC_ACTL));
        assertEquals(29, climate.getGlobalProperty1(FordCarClimmateManager.TYPE_PMCABN20MNTE_CONC_ACTL));
        assertEquals(-1, climate.getGlobalProperty1(FordCarClimmateManager.TYPE_PMCABN_CONC_ACTL));

        assertEquals(-1, climate.getAcConfig());
        SystemProperties.set("persist.vehicle.climate_domain", "2");
        // The AC config is read from persist.vehicle.climate_domain on each call, so setting the
        // property changes the result from -1 to 2.
        assertEquals(2, climate.getAcConfig());
    }

    @Test
    public void vendorExtensionReachesSystemAndBus() {
        Hosts.clearSingleton(FordCarVendorExtensionManager.class, "manager");
        FordCarVendorExtensionManager vendor = FordCarVendorExtensionManager.getInstance(app);
        Intent intent = new Intent("com.example.START").setPackage("com.example");
        vendor.startServiceAsUser(intent);
        // The intent is started through the application context, where the Robolectric shadow
        // records it.
        assertEquals("com.example.START", shadowOf(app).getNextStartedService().getAction());
        // With no setup, the boot animation reads stopped and the USB volume state reads unknown;
        // the login-check flag round-trips through its setter.
        assertEquals("stopped", vendor.getBootAnimIsStopped());
        vendor.setNeedLoginCheck("1");
        assertEquals("1", vendor.getNeedLoginCheck());
        assertEquals("unknown", vendor.getVolumeState(FordCarVendorExtensionManager.STORAGE_USB));

        List<String> heard = new ArrayList<>();
        ISvDataBusDispatcher.Stub listener = new ISvDataBusDispatcher.Stub() {
            @Override public void onDataChanged(int id, Bundle data) { heard.add(String.valueOf(id)); }
        };
        // The same listener is registered for both ids, so its log shows which id fired.
        vendor.registerDayAndNightModeListener(listener);
        vendor.registerPowerStateListener(listener);
        assertEquals(-1, vendor.getDayAndNightMode());
        IxdeviaCommonManager common = new IxdeviaCommonManager(zalvitec.adapter.app.databus.SvDataBusManager.get(app));
        // Writes go through IxdeviaCommonManager on the shared bus, and the vendor manager reads
        // the same entries back.
        common.setDayAndNightMode(FordCarVendorExtensionManager.GET_NIGHT_MODE);
        common.setPowerState(FordCarVendorExtensionManager.STATE_SLEEP);
        assertEquals(FordCarVendorExtensionManager.GET_NIGHT_MODE, vendor.getDayAndNightMode());
        assertEquals(FordCarVendorExtensionManager.STATE_SLEEP, vendor.getPowerState());
        vendor.unregisterPowerStateListener(listener);
        common.setPowerState(FordCarVendorExtensionManager.STATE_OTA);
        // Night mode on 65543 and sleep on 65542 are heard, but the OTA power state written after
        // unregistering is not.
        assertEquals(List.of("65543", "65542"), heard);
    }

    @Test
    public void hvacManagerIsOneInstanceWithItsListeners() {
        FordCarHvacManager hvac = FordCarHvacManager.getInstance(app);
        // The singleton is not cleared here, so both calls return the one cached instance.
        assertSame(hvac, FordCarHvacManager.getInstance(app));
        FordCarHvacManager.ClimateChangeListener listener = new FordCarHvacManager.ClimateChangeListener() {
            @Override public void onOpenStatusChange(int type, boolean open, int zone) { }
            @Override public void onCycleModeChange(int mode) { }
            @Override public void onError(int code) { }
        };
        hvac.addListener(listener);
        hvac.removeListener(listener);
        hvac.clearListeners();
        // Adding, removing and clearing listeners only has to complete; the getters then report
        // closed and cycle mode 0.
        assertFalse(hvac.isCarFrontClimateOpen());
        assertEquals(0, hvac.getCarClimateCycleMode());
    }
}
