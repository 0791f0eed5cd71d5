package com.ixdevia.libdatabus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.os.Looper;

import com.melbevan.vendor.FordHardKeyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

import java.time.Duration;

import java.util.ArrayList;
import java.util.List;

import standin.DataBusStandIn;
import standin.Hosts;
import zalvitec.adapter.app.databus.ISvDataBusDispatcher;
import zalvitec.adapter.app.databus.ISvMessageDispatcher;
import zalvitec.adapter.app.databus.SvDataBusManager;

@RunWith(RobolectricTestRunner.class)
public class DataBusTest {
    private DataBusStandIn bus;
    private SvDataBusManager manager;
    /**
     * Shared log of every callback. Each test asserts its exact contents and order, so a listener
     * that fires twice, fires late or fires for the wrong id changes the list.
     */
    private final List<String> heard = new ArrayList<>();

    /**
     * Builds a data listener that logs its name, the id and the int under key. For example, name
     * d, id 7 and v=3 log d7=3, and a bundle without the key logs 0 because Bundle.getInt defaults
     * to 0.
     */
    private ISvDataBusDispatcher.Stub listener(String name, String key) {
        return new ISvDataBusDispatcher.Stub() {
            @Override public void onDataChanged(int id, Bundle bundle) {
                heard.add(name + id + "=" + bundle.getInt(key));
            }
        };
    }

    @Before
    public void setUp() {
        // Stays ahead of SvDataBusManager.get, because the manager looks the bus up when it is
        // created, as the first test shows by hiding the service before building one.
        bus = Hosts.dataBus();
        manager = SvDataBusManager.get(RuntimeEnvironment.getApplication());
    }

    @Test
    public void callsWhileTheBusIsAbsentDoNothingUntilTheRetryFindsIt() {
        // Hides the bus from the service lookup and drops the cached manager, so get builds a new
        // manager that starts without a bus.
        ShadowServiceManager.setServiceAvailability("dsv_data_bus", false);
        Hosts.clearSingleton(SvDataBusManager.class, "sSvDataBusManager");
        SvDataBusManager absent = SvDataBusManager.get(RuntimeEnvironment.getApplication());
        Bundle bundle = new Bundle();
        bundle.putInt("v", 4);
        // With no bus these writes and messages have no visible effect, and reads return null.
        absent.setData(7, bundle);
        absent.sendMessage(7, bundle);
        assertNull(absent.getData(7));

        ShadowServiceManager.setServiceAvailability("dsv_data_bus", true);
        // Runs main-looper work that falls due within one second, which lets the manager's delayed
        // retry find the bus now that it is visible again.
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        absent.setData(7, bundle);
        assertEquals(4, absent.getData(7).getInt("v"));
    }

    @Test
    public void dataAndMessagesGoThroughTheBus() {
        // get hands back the one cached manager, and nothing has been stored under id 7 yet.
        assertSame(manager, SvDataBusManager.get(RuntimeEnvironment.getApplication()));
        assertNull(manager.getData(7));
        Bundle bundle = new Bundle();
        ISvDataBusDispatcher.Stub data = listener("d", "v");
        manager.registerDataBusListener(7, data);
        bundle.putInt("v", 3);
        manager.setData(7, bundle);
        assertEquals(3, manager.getData(7).getInt("v"));
        assertEquals(List.of("d7=3"), heard);
        // After unregistering, a further write to id 7 reaches no listener, so the log stays at
        // one entry.
        manager.unregisterDataBusListener(7, data);
        manager.setData(7, bundle);
        assertEquals(1, heard.size());

        ISvMessageDispatcher.Stub message = new ISvMessageDispatcher.Stub() {
            @Override public void onMessage(int id, Bundle b) {
                heard.add("m" + id + b.getInt("v"));
            }
        };
        manager.registerMessageBusListener(8, message);
        manager.sendMessage(8, bundle);
        // Id 9 has no listener, and id 8 is unregistered before the last send, so only one message
        // entry, m83, is logged.
        manager.sendMessage(9, bundle);
        manager.unregisterMessageBusListener(8, message);
        manager.sendMessage(8, bundle);
        assertEquals(List.of("d7=3", "m83"), heard);
    }

    @Test
    public void commonStatusesAreSetReadAndHeard() {
        IxdeviaCommonManager common = new IxdeviaCommonManager(manager);
        // Both getters read -1 before anything is written, which is how these managers report an
        // id with no stored value.
        assertEquals(-1, common.getPowerState());
        assertEquals(-1, common.getDayAndNightMode());
        common.registerPowerStateListener(listener("power", IxdeviaCommonManager.POWER_STATE));
        common.registerDayAndNightModeListener(listener("mode", IxdeviaCommonManager.DAY_AND_NIGHT_MODE));
        common.setPowerState(IxdeviaCommonManager.STATE_NORMAL_WORK);
        common.setDayAndNightMode(IxdeviaCommonManager.GET_NIGHT_MODE);
        common.setLocationSharing(IxdeviaCommonManager.GET_NO_LOCATION_SHARING);
        common.setDataSharing(IxdeviaCommonManager.GET_HAVA_DATA_SHARING);
        assertEquals(IxdeviaCommonManager.STATE_NORMAL_WORK, common.getPowerState());
        assertEquals(IxdeviaCommonManager.GET_NIGHT_MODE, common.getDayAndNightMode());
        assertEquals(IxdeviaCommonManager.GET_NO_LOCATION_SHARING, common.getLocationSharing());
        assertEquals(IxdeviaCommonManager.GET_HAVA_DATA_SHARING, common.getDataSharing());
        // Only the two ids with listeners are heard: power state on 65542, reading 105, and day
        // and night mode on 65543, reading 1. The sharing setters store values without logging.
        assertEquals(List.of("power65542=105", "mode65543=1"), heard);
    }

    @Test
    public void bluetoothStatusesAndMissedCallsAreSetReadAndHeard() {
        IxdeviaBluetoothSwitchManager bt = new IxdeviaBluetoothSwitchManager(manager);
        IxdeviaMissCallManager missed = new IxdeviaMissCallManager(manager);
        // All three getters start at -1, the same no-value result the common manager gives.
        assertEquals(-1, bt.getBluetoothSwitchStatus());
        assertEquals(-1, bt.getCallStatus());
        assertEquals(-1, missed.getMissCallsCounts());
        bt.registerCallStatusListener(listener("call", IxdeviaBluetoothSwitchManager.BT_CALL_STATUS));
        bt.setBluetoothSwitchStatus(IxdeviaBluetoothSwitchManager.SWITCH_ON);
        bt.setBluetoothConnectStatus(IxdeviaBluetoothSwitchManager.BT_CONNECT);
        bt.setCallStatus(IxdeviaBluetoothSwitchManager.CALL_STATE_DIALING);
        bt.setChargeStatus(IxdeviaBluetoothSwitchManager.GET_CHARGE_FAIL);
        assertEquals(1, bt.getBluetoothSwitchStatus());
        assertEquals(1, bt.getBluetoothConnectStatus());
        assertEquals(2, bt.getCallStatus());
        assertEquals(1, bt.getChargeStatus());
        // Only the call-status listener on id 65540 fires, and it reads CALL_STATE_DIALING back as
        // 2.
        assertEquals(List.of("call65540=2"), heard);

        Bundle counts = new Bundle();
        counts.putInt(IxdeviaMissCallManager.MISS_CALLS_COUNTS, 4);
        // Writes the missed-call count straight through the bus manager under id 65537, which
        // IxdeviaMissCallManager reads from.
        manager.setData(65537, counts);
        assertEquals(4, missed.getMissCallsCounts());
        // A bundle without the key reads as 0, not as the failure value.
        bus.data.put(65536, new Bundle());
        assertEquals(0, bt.getBluetoothSwitchStatus());
    }

    @Test
    public void keyEventsReachOnlyTheListenersOfTheirAppId() {
        // Drops FordHardKeyManager's cached instance so that key listeners from earlier tests are
        // gone.
        Hosts.clearSingleton(FordHardKeyManager.class, "manager");
        FordHardKeyManager ford = FordHardKeyManager.getInstance(RuntimeEnvironment.getApplication());
        IxdeviaHardKeyManager keys = new IxdeviaHardKeyManager(manager);
        FordHardKeyManager.IkeyEventListener radio = (code, action, value) -> heard.add("radio" + code + action + value);
        ford.registerKeyEvent(FordHardKeyManager.APP_ID_RADIO, radio);
        keys.registerKeyEvent(IxdeviaHardKeyManager.APP_ID_VR, (code, action, value) -> heard.add("vr" + code));

        // The radio listener registered on FordHardKeyManager hears an event sent through
        // IxdeviaHardKeyManager, logged as code 2001, action 1 and value x. The BT music event
        // below has no listener, so it is lost.
        keys.setHardkeyEvent(IxdeviaHardKeyManager.APP_ID_RADIO, IxdeviaHardKeyManager.KEYCODE_SWC_SEEK_PLUS,
                IxdeviaHardKeyManager.KEYACTION_DOWN, "x");
        keys.setHardkeyEvent(IxdeviaHardKeyManager.APP_ID_BT_MUSIC, 2000, 0, "");
        assertEquals(List.of("radio20011x"), heard);

        // A message that lacks the key code is dropped.
        Bundle noCode = new Bundle();
        noCode.putInt(IxdeviaHardKeyManager.KEYACTION, 1);
        // The app id is used as the message id, so this reaches the VR listener's channel, but it
        // carries no key code.
        manager.sendMessage(IxdeviaHardKeyManager.APP_ID_VR, noCode);
        assertEquals(1, heard.size());

        // Removing one of two listeners of an app id leaves the other hearing; removing the last
        // silences the app id.
        FordHardKeyManager.IkeyEventListener tuner = (code, action, value) -> heard.add("tuner" + code);
        ford.registerKeyEvent(FordHardKeyManager.APP_ID_RADIO, tuner);
        ford.unregisterKeyEvent(FordHardKeyManager.APP_ID_RADIO, radio);
        keys.setHardkeyEvent(IxdeviaHardKeyManager.APP_ID_RADIO, 2000, 0, "");
        ford.unregisterKeyEvent(FordHardKeyManager.APP_ID_RADIO, tuner);
        keys.setHardkeyEvent(IxdeviaHardKeyManager.APP_ID_RADIO, 2001, 0, "");
        keys.setHardkeyEvent(IxdeviaHardKeyManager.APP_ID_VR, 3000, 0, "");
        // tuner hears 2000 while radio is gone, 2001 goes unheard once both radio listeners are
        // removed, and VR still hears 3000.
        assertEquals(List.of("radio20011x", "tuner2000", "vr3000"), heard);
    }
}
