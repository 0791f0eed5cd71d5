package com.melbevan.car;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.car.hardware.CarPropertyValue;
import android.car.hardware.CarSensorManager;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.CarServiceStandIn;
import standin.Hosts;
import standin.VehicleAccessStandIn;

@RunWith(RobolectricTestRunner.class)
public class FordCarSensorManagerTest {
    @Test
    public void sensorEventsTemperatureFrameAndNavigationRequest() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        VehicleAccessStandIn vehicle = Hosts.vehicleAccess(app);
        CarServiceStandIn car = Hosts.carService(app);
        // Declares each sensor with its value type: speed, odometer and fuel as Float, and gear
        // and ignition as Integer.
        car.properties.addProperty(Float.class, CarSensorManager.SENSOR_TYPE_CAR_SPEED);
        car.properties.addProperty(Float.class, CarSensorManager.SENSOR_TYPE_ODOMETER);
        car.properties.addProperty(Float.class, CarSensorManager.SENSOR_TYPE_FUEL_LEVEL);
        car.properties.addProperty(Integer.class, CarSensorManager.SENSOR_TYPE_GEAR);
        car.properties.addProperty(Integer.class, CarSensorManager.SENSOR_TYPE_IGNITION_STATE);
        Hosts.clearSingleton(FordCarSensorManager.class, "manager");
        FordCarSensorManager manager = FordCarSensorManager.getInstance(app);
        List<String> heard = new ArrayList<>();
        manager.addListener((type, ints, floats) -> heard.add(type + ":"
                + (ints.length > 0 ? String.valueOf(ints[0]) : String.valueOf(floats[0]))));
        manager.connect(Hosts.CONNECTION);
        Hosts.idle();

        car.properties.send(new CarPropertyValue<>(CarSensorManager.SENSOR_TYPE_CAR_SPEED, 0, 42.5f));
        Hosts.idle();
        assertEquals(42.5f, manager.getCarSpeed(), 0f);
        car.properties.send(new CarPropertyValue<>(CarSensorManager.SENSOR_TYPE_ODOMETER, 0, 1000f));
        Hosts.idle();
        assertEquals(1000f, manager.getCarEnduranceMileage(), 0f);
        assertEquals(0f, manager.getCarSpeed(), 0f);
        car.properties.send(new CarPropertyValue<>(CarSensorManager.SENSOR_TYPE_FUEL_LEVEL, 0, 30f));
        car.properties.send(new CarPropertyValue<>(CarSensorManager.SENSOR_TYPE_GEAR, 0, 8));
        Hosts.idle();
        assertEquals(8, manager.getCarGear());
        car.properties.send(new CarPropertyValue<>(CarSensorManager.SENSOR_TYPE_IGNITION_STATE, 0, 4));
        Hosts.idle();
        // Events are heard in send order, with the three Float sensors logged as floats and gear
        // and ignition as ints.
        assertEquals(List.of(FordCarSensorManager.EVENT_TYPE_SPEED_VALUE + ":42.5",
                FordCarSensorManager.EVENT_TYPE_MILEAGE_VALUE + ":1000.0",
                FordCarSensorManager.EVENT_TYPE_FUEL + ":30.0",
                FordCarSensorManager.EVENT_TYPE_GEAR + ":8",
                FordCarSensorManager.EVENT_TYPE_IGNITION + ":4"), heard);

        assertEquals(-1f, manager.getOutCarTemperature(), 0f);
        // 29551 is 0x736F. The frame's first value, 21, becomes the outside temperature, and the
        // listener hears it as the sixth event.
        vehicle.deliver(29551, Hosts.frame(21));
        assertEquals(21f, manager.getOutCarTemperature(), 0f);
        assertEquals(FordCarSensorManager.EVENT_TYPE_TEMPERATURE + ":21", heard.get(5));
        car.properties.send(new CarPropertyValue<>(CarSensorManager.SENSOR_TYPE_GEAR, 0, 3));
        Hosts.idle();
        // A later temperature frame leaves the gear, which comes from the car service, unchanged
        // at 3.
        vehicle.deliver(29551, Hosts.frame(22));
        assertEquals(3, manager.getCarGear());

        // Only three of the navigation keys are set. sendNaviToTCU lays the fields out as a
        // 28-word request for reply id 29285, with the GPS status at word 0, latitude degrees at
        // word 5 and LocationServices_Data2 at word 27.
        Bundle navi = new Bundle();
        navi.putInt("GPSActualVsInferredPosition_St", 3);
        navi.putInt("LatitudeDegrees", 31);
        navi.putInt("LocationServices_Data2", 9);
        manager.sendNaviToTCU(navi);
        VehicleAccessStandIn.Request request = vehicle.last(29285);
        assertEquals(28, request.message.request.length);
        assertEquals(3, request.message.request[0]);
        assertEquals(31, request.message.request[5]);
        assertEquals(9, request.message.request[27]);
        // A null bundle sends nothing, so the navigation request stays the only one recorded.
        manager.sendNaviToTCU(null);
        assertEquals(1, vehicle.requests.size());
    }
}
