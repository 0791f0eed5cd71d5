/*
 * Checks that FordCeDTEManager, when built from an Activity, keeps the application context. It
 * also checks that each of the four byte-array setters reaches the common service method of the
 * same name. assertSame on argument index 1 proves the service receives the very array passed in.
 */
package com.melbevan.vendor;

import static org.junit.Assert.assertSame;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.Hosts;
import standin.SoaGatewayStandIn;

@RunWith(RobolectricTestRunner.class)
public class FordCeDTEManagerTest {
    @Test
    public void theFourSettersReachTheCommonService() throws Exception {
        SoaGatewayStandIn service = Hosts.soaGateway(RuntimeEnvironment.getApplication());
        Hosts.clearSingleton(FordCeDTEManager.class, "manager");
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        FordCeDTEManager manager = FordCeDTEManager.getInstance(activity);
        Hosts.idle();
        // The process-wide instance keeps the application, not the Activity.
        java.lang.reflect.Field context = FordCeDTEManager.class.getDeclaredField("mContext");
        context.setAccessible(true);
        assertSame(RuntimeEnvironment.getApplication(), context.get(manager));
        // Each array holds a distinct value, so a setter routed to the wrong service method would
        // fail its assert.
        byte[] trip = {1}, status = {2}, connector = {3}, pack = {4};
        manager.setTripInfoStructure(trip);
        manager.setTripStatus(status);
        manager.setConnectorType(connector);
        manager.setBatteryPackType(pack);
        assertSame(trip, service.last("setTripInfoStructure")[1]);
        assertSame(status, service.last("setTripStatus")[1]);
        assertSame(connector, service.last("setConnectorType")[1]);
        assertSame(pack, service.last("setBatteryPackType")[1]);
    }
}
