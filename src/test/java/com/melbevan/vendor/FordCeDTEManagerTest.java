package com.melbevan.vendor;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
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
        FordCeDTEManager manager = FordCeDTEManager.getInstance(RuntimeEnvironment.getApplication());
        Hosts.idle();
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
