/*
 * Exercises three vendor managers against the Bluetooth HFP service and the vehicle access host.
 * FordBtManager relays calls only after initialize binds BluetoothManagerServiceProxy, and stops
 * after unBindServive. FordBluethoothManager relays calls made directly on BtHfpManager and reads
 * connect status and missed-call counts from the data bus. FordElectronicHorizonManager turns byte
 * arrays into vehicle requests. setUp clears the proxy and HFP singletons so every test starts
 * unbound.
 */
package com.melbevan.vendor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.ixdevia.libdatabus.IxdeviaBluetoothSwitchManager;
import com.ixdevia.libdatabus.IxdeviaMissCallManager;
import com.ixdevia_svautomotive.commonlib.SVCallInfo;
import com.ixdevia_svautomotive.commonlib.listener.IBtHfpListener;
import com.ixdevia_svautomotive.commonlib.manager.BluetoothManagerServiceProxy;
import com.ixdevia_svautomotive.commonlib.manager.BtHfpManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.Hosts;
import standin.VehicleAccessStandIn;

@RunWith(RobolectricTestRunner.class)
public class BluetoothAndHorizonTest {
    private Application app;
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Hosts.clearSingleton(BluetoothManagerServiceProxy.class, "sInstance");
        Hosts.clearSingleton(BtHfpManager.class, "sInstance");
    }

    /**
     * Formats a call as address, number and state, so a whole event sequence can be compared as a
     * list of strings.
     */
    private static String call(SVCallInfo call) {
        return call.getAddress() + " " + call.getNumber() + " " + call.getState();
    }

    @Test
    public void btManagerBindsAndRelaysThePhone() {
        Hosts.clearSingleton(FordBtManager.class, "manager");
        FordBtManager bt = FordBtManager.getInstance();
        IBtHfpListener.BtHfpListener phone = new IBtHfpListener.BtHfpListener() {
            @Override public void onPhoneCallStateChange(SVCallInfo info) { heard.add("phone " + call(info)); }
        };
        BtHfpManager.getInstance().registerPhoneCallback(phone);
        // Before initialize the dial goes nowhere; even a phone listener registered directly on
        // BtHfpManager hears nothing.
        bt.dial("AA", "123");
        assertTrue(heard.isEmpty());
        BtHfpManager.getInstance().unRegisterPhoneCallback(phone);

        bt.setBtHfpChangeListene(new FordBtManager.IBtHfpChangeListener() {
            @Override public void onPhoneCallAudioStatusChanged(String mac, int state) { heard.add("audio " + mac + " " + state); }
            @Override public void onHfpDeviceConnectedStatusChange(String mac, int state) { heard.add("hfp " + mac + " " + state); }
            @Override public void onPhoneCallStateChange(SVCallInfo info) { heard.add("call " + call(info)); }
        });
        bt.initialize(app);
        assertTrue(BluetoothManagerServiceProxy.getInstance().isServiceConnnected());
        // The expected sequence below is traced as follows. connect gives state 1, and dial gives
        // call state 2. Audio connect and disconnect give 1 then 0. terminateCall gives state 7
        // and still carries the number from the earlier dial. The empty address and the empty
        // number add no events.
        bt.connect("AA");
        bt.connect("");
        bt.dial("AA", "123");
        bt.dial("AA", "");
        bt.connectAudio("AA");
        bt.disconnectAudio("AA");
        bt.terminateCall("AA");
        assertEquals(List.of("hfp AA 1", "call AA 123 2", "audio AA 1", "audio AA 0", "call AA 123 7"), heard);

        // After unbinding, the proxy reports disconnected and a further dial adds no event, so the
        // count stays at 5.
        bt.unBindServive();
        assertFalse(BluetoothManagerServiceProxy.getInstance().isServiceConnnected());
        bt.dial("AA", "456");
        assertEquals(5, heard.size());
    }

    @Test
    public void bluetoothManagerRelaysCallsAndReadsTheBus() {
        Hosts.dataBus();
        Hosts.clearSingleton(FordBluethoothManager.class, "manager");
        FordBluethoothManager bt = FordBluethoothManager.getInstance(app);
        bt.setBtHfpChangeListene(info -> heard.add(call(info)));
        bt.initialize(app);
        // This dial bypasses FordBluethoothManager, yet its listener still hears it once
        // initialize has run.
        BtHfpManager.getInstance().dial("BB", "555");
        assertEquals(List.of("BB 555 2"), heard);

        // Both values read -1 until the bus holds data. The switch manager's BT_CONNECT write
        // reads back as 1, and a bundle under id 65537 supplies the missed-call count.
        assertEquals(-1, bt.getBluetoothConnectStatus());
        assertEquals(-1, bt.getMissCallsCounts());
        zalvitec.adapter.app.databus.SvDataBusManager bus = zalvitec.adapter.app.databus.SvDataBusManager.get(app);
        new IxdeviaBluetoothSwitchManager(bus).setBluetoothConnectStatus(IxdeviaBluetoothSwitchManager.BT_CONNECT);
        Bundle missed = new Bundle();
        missed.putInt(IxdeviaMissCallManager.MISS_CALLS_COUNTS, 3);
        bus.setData(65537, missed);
        assertEquals(1, bt.getBluetoothConnectStatus());
        assertEquals(3, bt.getMissCallsCounts());
    }

    @Test
    public void horizonRequestsCarryTheFirstEightBytes() {
        VehicleAccessStandIn vehicle = Hosts.vehicleAccess(app);
        Hosts.clearSingleton(FordElectronicHorizonManager.class, "manager");
        FordElectronicHorizonManager horizon = FordElectronicHorizonManager.getInstance(app);
        horizon.onConnect(Hosts.CONNECTION);
        Hosts.idle();
        // Only the first eight bytes go out, widened to int with the sign kept, so -8 stays -8.
        // The seven-byte array and null send nothing, which leaves exactly two requests, under ids
        // 29282 and 29283.
        horizon.sendAdasMapEH1(new byte[] {1, 2, 3, 4, 5, 6, 7, -8, 9});
        horizon.sendAdasMapEH2(new byte[] {8, 7, 6, 5, 4, 3, 2, 1});
        horizon.sendAdasMapEH1(new byte[7]);
        horizon.sendAdasMapEH2(null);
        assertEquals(2, vehicle.requests.size());
        assertArrayEquals(new int[] {1, 2, 3, 4, 5, 6, 7, -8}, vehicle.last(29282).message.request);
        assertArrayEquals(new int[] {8, 7, 6, 5, 4, 3, 2, 1}, vehicle.last(29283).message.request);
    }
}
