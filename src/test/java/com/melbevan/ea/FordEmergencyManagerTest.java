/*
 * Drives FordEmergencyManager from three inputs and checks its getters and registered callbacks: a
 * vehicle frame under id 29533, an ignition sensor property and a power-state bundle on the data
 * bus. The first test follows all three inputs from their unread state, where everything reads -1,
 * to their delivered values. The second checks that connect and disConnect still work when no Car
 * exists or when the car service gives no sensor service. The first test clears the static manager
 * field so getInstance builds a fresh manager with empty state.
 */
package com.melbevan.ea;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.car.hardware.CarPropertyValue;
import android.car.hardware.CarSensorManager;
import android.os.Bundle;
import android.os.IBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.CarServiceStandIn;
import standin.DataBusStandIn;
import standin.Hosts;
import standin.VehicleAccessStandIn;
import zalvitec.adapter.app.databus.ISvDataBusDispatcher;

@RunWith(RobolectricTestRunner.class)
public class FordEmergencyManagerTest {
    @Test
    public void crashFrameIgnitionAndPowerStateReachTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        VehicleAccessStandIn vehicle = Hosts.vehicleAccess(app);
        CarServiceStandIn car = Hosts.carService(app);
        car.properties.addProperty(Integer.class, CarSensorManager.SENSOR_TYPE_IGNITION_STATE);
        DataBusStandIn bus = Hosts.dataBus();
        // Clearing the static field makes the next getInstance build a new manager, so no
        // listeners or cached values from another test leak in.
        Hosts.clearSingleton(FordEmergencyManager.class, "manager");
        FordEmergencyManager manager = FordEmergencyManager.getInstance(app);
        List<Object> heard = new ArrayList<>();
        manager.addListeners(new FordEmergencyManager.IRspCallback() {
            @Override public void changed(EmergencyAssistance_Rsp rsp) { heard.add(rsp); }
            @Override public void onSensorChange(int type, int[] ints, float[] floats) {
                heard.add(type + ":" + ints[0]);
            }
        });
        manager.connect(Hosts.CONNECTION);
        Hosts.idle();

        // Before any frame every crash field reads -1, and the 40-byte VEDS array is all 0xFF,
        // which is -1 as a signed byte.
        assertEquals(-1, manager.getCrashCan());
        byte[] none = new byte[40];
        Arrays.fill(none, (byte) -1);
        assertArrayEquals(none, manager.getVeds());

        // Signals are numbered 1 to 39 so each assert shows which position fed it: 1 to 4 go to
        // the four single fields, and 5 to 39 fill veds[0..34]. veds[35..39] drop from -1 to 0
        // because the frame carries nothing for them.
        int[] signals = new int[39];
        for (int i = 0; i < signals.length; i++) signals[i] = i + 1;
        vehicle.deliver(29533, Hosts.frame(signals));
        assertEquals(1, manager.getCrashCan());
        assertEquals(2, manager.getDrStatDrv_B_Actl());
        assertEquals(3, manager.getIgnKeyType_D_Actl());
        assertEquals(4, manager.getMyKey_e911Override_St());
        byte[] veds = manager.getVeds();
        assertEquals(5, veds[0]);
        assertEquals(39, veds[34]);
        assertEquals(0, veds[35]);
        // The frame also reaches the callback as an EmergencyAssistance_Rsp, and that is the first
        // thing heard.
        assertSame(EmergencyAssistance_Rsp.class, heard.get(0).getClass());

        // Ignition value 4 arrives as a property change and goes to onSensorChange tagged
        // EVENT_TYPE_IGNITION. The same value is cached for getIgnition_Status.
        car.properties.send(new CarPropertyValue<>(CarSensorManager.SENSOR_TYPE_IGNITION_STATE, 0, 4));
        Hosts.idle();
        assertEquals(FordEmergencyManager.EVENT_TYPE_IGNITION + ":4", heard.get(1));
        assertEquals(4, manager.getIgnition_Status());

        assertEquals(-1, manager.getPOWER_MODE());
        int[] power = {0};
        manager.registerPowerStateListener(new ISvDataBusDispatcher.Stub() {
            @Override public void onDataChanged(int id, Bundle data) {
                power[0] = data.getInt(FordEmergencyManager.POWER_STATE);
            }
        });
        Bundle state = new Bundle();
        state.putInt(FordEmergencyManager.POWER_STATE, FordEmergencyManager.STATE_STANDBY);
        // One bus write under id 65542 updates the cached POWER_MODE and also reaches the
        // registered dispatcher, which reads the same POWER_STATE key.
        bus.setData(65542, state);
        assertEquals(FordEmergencyManager.STATE_STANDBY, manager.getPOWER_MODE());
        assertEquals(FordEmergencyManager.STATE_STANDBY, power[0]);
    }

    @Test
    public void withoutACarOrItsSensorServiceTheManagerStillConnectsAndDisconnects() {
        Application app = RuntimeEnvironment.getApplication();
        VehicleAccessStandIn vehicle = Hosts.vehicleAccess(app);
        Hosts.dataBus();
        // Without the automotive feature no Car is created.
        FordEmergencyManager noCar = new FordEmergencyManager(app);
        noCar.connect(Hosts.CONNECTION);
        Hosts.idle();
        // connect registers a vehicle callback under key 1003 even without a Car, and disConnect
        // removes it again.
        assertTrue(vehicle.callbacks.containsKey(1003));
        noCar.disConnect();
        assertNull(vehicle.callbacks.get(1003));

        // This car service returns null for every service name, so the manager gets no sensor
        // service. Ignition stays -1, and disConnect must still complete.
        Hosts.carService(app, new CarServiceStandIn() {
            @Override public IBinder getCarService(String serviceName) {
                return null;
            }
        });
        FordEmergencyManager noSensor = new FordEmergencyManager(app);
        noSensor.connect(Hosts.CONNECTION);
        Hosts.idle();
        assertEquals(-1, noSensor.getIgnition_Status());
        noSensor.disConnect();
    }
}
