/*
 * Tests FordEVChargeManager in both directions over the vehicle access host. Frames arriving under
 * 0x7352, 0x7353, 0x7354, 0x7370 and 0x7371 are decoded into listener calls and cached getters.
 * Every outgoing command leaves as a 17-int request under 0x7249, with a response id naming the
 * frame that answers it. Ignition comes from the car property service, and charge-location names
 * pass through the SOA gateway. setUp builds and connects a fresh manager before each test, so
 * listeners and cached values never carry over.
 */
package com.melbevan.vendor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.car.hardware.CarPropertyValue;
import android.car.hardware.CarSensorEvent;
import android.car.hardware.CarSensorManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.CarServiceStandIn;
import standin.Hosts;
import standin.SoaGatewayStandIn;
import standin.VehicleAccessStandIn;
import zalvitec.soagateway.EvChargeLocationRecord;

@RunWith(RobolectricTestRunner.class)
public class FordEVChargeManagerTest {
    private VehicleAccessStandIn vehicle;
    private CarServiceStandIn car;
    private SoaGatewayStandIn soa;
    private FordEVChargeManager manager;
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        vehicle = Hosts.vehicleAccess(app);
        car = Hosts.carService(app);
        car.properties.addProperty(Integer.class, CarSensorManager.SENSOR_TYPE_IGNITION_STATE);
        soa = Hosts.soaGateway(app);
        Hosts.clearSingleton(FordEVChargeManager.class, "manager");
        manager = FordEVChargeManager.getInstance(app);
        manager.connect(Hosts.CONNECTION);
        Hosts.idle();
    }

    /**
     * Renders a location as id, latitude and longitude, so sign and fraction decoding show up in
     * one comparable string.
     */
    private static String at(ChargeLocation l) {
        return l.getId() + " " + l.getLatitude() + " " + l.getLongitude();
    }

    /** A 0x7354 status frame: bytes 1..41, with the given ones set. */
    private static int[] status(int... indexAndValue) {
        int[] bytes = new int[41];
        // Index arguments are 1-based to match frame byte numbering: status(2, 80) sets bytes[1].
        // Arguments are read in pairs, so an odd count would read past the end.
        for (int i = 0; i < indexAndValue.length; i += 2) bytes[indexAndValue[i] - 1] = indexAndValue[i + 1];
        return bytes;
    }

    @Test
    public void incomingFramesReachListenersOnlyWhenAValueChanges() throws Exception {
        manager.addIChargeLocationRxListener(new FordEVChargeManager.IChargeLocationRx() {
            @Override public void onUnSavedChargeLoactionRx(ChargeLocation l) { heard.add("unsaved " + at(l)); }
            @Override public void onSavedChargeLoactionRx(ChargeLocation l) { heard.add("saved " + at(l)); }
        });
        manager.addIVehiclePosChangeListener(id -> heard.add("pos " + id));
        // Latitude 31 + 230000e-6 south (flag 0), longitude 121 + 500000e-6 east, fractions little-endian.
        int[] unsaved = {3, 31, 0, 0x70, 0x82, 0x03, 121, 1, 0x20, 0xA1, 0x07};
        // Worked example: 0x70, 0x82, 0x03 read little-endian is 0x038270 = 230000, which gives
        // 31.23. Likewise 0x20, 0xA1, 0x07 is 0x07A120 = 500000, which gives 121.5. The frame is
        // delivered twice but heard once because nothing changed.
        vehicle.deliver(0x7352, Hosts.frame(unsaved));
        vehicle.deliver(0x7352, Hosts.frame(unsaved));
        assertEquals(List.of("unsaved 3 -31.23 121.5"), heard);
        assertEquals("3 -31.23 121.5", at(manager.getUnsavedChargeLocations().get(0)));
        // The saved frame has flag 1 after latitude 10 and flag 0 after longitude 200, so it
        // decodes to 10.0 and -200.0. The position listener is told id 2 before the saved-location
        // callback fires.
        vehicle.deliver(0x7353, Hosts.frame(2, 10, 1, 0, 0, 0, 200, 0, 0, 0, 0));
        assertEquals(List.of("unsaved 3 -31.23 121.5", "pos 2", "saved 2 10.0 -200.0"), heard);

        heard.clear();
        manager.addIChargeTargetPercentListener(soc -> heard.add("target " + soc));
        manager.addIPlugConnectStatusListener(c -> heard.add("plug " + c));
        manager.addIChargeProcessChangeListener(soc -> heard.add("process " + soc));
        manager.addIChargeAndDepartConflictListener(v -> heard.add("conflict " + v));
        manager.addIChrgStatChangeListener(v -> heard.add("state " + v));
        manager.addIChargPlanSwitchChangeListener(v -> heard.add("plan " + v));
        manager.addIDepartAndComfortSwitchChangeListener(v -> heard.add("depart " + v));
        manager.addIDepartAndComfortListener(d -> heard.add("comfort " + d.getId() + " " + d.getHour() + ":" + d.getMinute() + " " + d.getComfortLevel()));
        manager.addIFullyChargeHoursListener(h -> heard.add("hours " + h));
        manager.addIRemainMileageListenerListener(m -> heard.add("range " + m));
        List<ChargePlan> plans = new ArrayList<>();
        manager.addIEditChargePlanListener(new FordEVChargeManager.IEditChargePlan() {
            @Override public void onDeleteChargePlan(int id) { }
            @Override public void onInsertChargePlan(int id) { }
            @Override public void onChargePlan(ChargePlan plan) { plans.add(plan); }
        });
        int[] frame = status(1, 90, 2, 80, 3, 1, 4, 0x0A, 6, 0x50, 12, 1, 16, 7, 17, 6, 18, 2, 19, 1, 20, 1,
                21, 45, 26, 151, 27, 1, 31, 3, 32, 2, 35, 0x29, 36, 0x09, 37, 80, 38, 0x2C, 39, 0x01, 40, 120);
        vehicle.deliver(0x7354, Hosts.frame(frame));
        assertEquals(List.of("target 80", "plug true", "process 75.0", "conflict 2", "state 3", "plan true",
                "depart true", "hours 4.5", "range 234", "comfort 1 7:30 2"), heard);
        // The plan listener receives a whole ChargePlan, and its first block holds the weekday
        // hours.
        ChargeBlock weekday = plans.get(0).getChargeBlocks()[0];
        assertArrayEquals(new int[] {1, 3, 20, 22}, new int[] {weekday.getStartHour1(), weekday.getEndHour1(),
                weekday.getStartHour2(), weekday.getEndHour2()});
        assertEquals(80, plans.get(0).getWeekdayCharge());
        // The same frame again changes no value, so none of the ten listener events and not the
        // single plan repeat.
        vehicle.deliver(0x7354, Hosts.frame(frame));
        assertEquals(10, heard.size());
        assertEquals(1, plans.size());

        // The getters read the cache filled by that one frame, so they agree with what the
        // listeners were told.
        assertEquals(75.0f, manager.getChargePercentage(), 0f);
        assertEquals(234, manager.getRemainingMileage());
        assertEquals(4.5f, manager.getfullyChargeHours(), 0f);
        // 300 is bytes 38 and 39 read little-endian, 0x2C + 0x01 * 256, while selector 0 gives
        // byte 40 = 120. Likewise the 4.5 hours is byte 21 = 45 in tenths.
        assertEquals(120, manager.getFastChargeEndMinutes((byte) 0));
        assertEquals(300, manager.getFastChargeEndMinutes((byte) 1));
        assertEquals(80, manager.getChargeTargetPercent());
        assertTrue(manager.getChargPlanSwitch() && manager.getDepartAndComfortSwitch());
        DepartAndComfort next = manager.getDepartAndComfort();
        assertEquals("1 7:30 2", next.getId() + " " + next.getHour() + ":" + next.getMinute() + " " + next.getComfortLevel());

        heard.clear();
        manager.addIChargeStartTimeListener(t -> heard.add("start " + t.getActChrgStrtYr_No_Actl() + "-"
                + t.getActChrgStrMnth_No_Actl() + "-" + t.getActChrgStrtDay_No_Actl() + " " + t.getActChrgStrtHr_No_Actl()
                + ":" + t.getActChrgStrtMin_No_Actl() + " " + t.getCAN_ID()));
        manager.addIChargeEndTimeListener(t -> heard.add("end " + t.getActChrgEndYr_No2_Actl() + "-"
                + t.getActChrgEndMnth_No_Actl() + "-" + t.getActChrgEndDay_No_Actl() + " " + t.getActChrgEndHr_No_Actl()));
        // The CAN_ID of 1280 is 0x0500: the first two bytes, 0x00 and 0x05, read little-endian.
        vehicle.deliver(0x7370, Hosts.frame(0x00, 0x05, 4, 9, 8, 30, 2, 9));
        vehicle.deliver(0x7371, Hosts.frame(0x72, 0x04, 10, 23, 15, 5, 3, 9));
        assertEquals(List.of("start 2019-5-10 8:30 1280", "end 2020-6-11 23"), heard);
        assertEquals(5, manager.getChargeStartTime().getActChrgStrMnth_No_Actl());
        assertEquals(23, manager.getChargeEndTime().getActChrgEndHr_No_Actl());

        heard.clear();
        manager.addIVehicleRunChangeListener(run -> heard.add("run " + run));
        // Ignition ON arrives from the car property service rather than as a frame and maps to
        // vehicle-run true.
        car.properties.send(new CarPropertyValue<>(CarSensorManager.SENSOR_TYPE_IGNITION_STATE, 0,
                CarSensorEvent.IGNITION_STATE_ON));
        Hosts.idle();
        assertEquals(List.of("run true"), heard);
        assertTrue(manager.isVehicleRun());
    }

    /**
     * Returns the latest request after checking its command id 0x7249, the expected answering
     * frame id, and the fixed 17-int length that every command here shares.
     */
    private int[] sent(int responseId) {
        VehicleAccessStandIn.Request last = vehicle.requests.get(vehicle.requests.size() - 1);
        assertEquals(0x7249, last.message.commandId);
        assertEquals(responseId, last.responseId);
        assertEquals(17, last.message.request.length);
        return last.message.request;
    }

    /**
     * Builds a two-block plan with id 2, weekday charge 80 and weekend charge 90. blocks[0] holds
     * the weekday hours and blocks[1] the weekend hours.
     */
    private static ChargePlan plan(int[] weekday, int[] weekend) {
        ChargePlan plan = new ChargePlan();
        plan.setId(2);
        plan.setWeekdayCharge((byte) 80);
        plan.setWeekendCharge((byte) 90);
        ChargeBlock[] blocks = {new ChargeBlock(), new ChargeBlock()};
        int[][] hours = {weekday, weekend};
        for (int i = 0; i < 2; i++) {
            blocks[i].setStartHour1(hours[i][0]);
            blocks[i].setEndHour1(hours[i][1]);
            blocks[i].setStartHour2(hours[i][2]);
            blocks[i].setEndHour2(hours[i][3]);
        }
        plan.setChargeBlocks(blocks);
        return plan;
    }

    @Test
    public void commandsCarryTheirValuesInTheirSlots() {
        // Field n of a comment (0x7249 being the first) is request[n - 2].
        manager.setChargPlanSwitch(true);
        // The switch goes out as 0x02 for on and 0x01 for off, not as 1 and 0.
        assertEquals(0x02, sent(0x7354)[16]);
        manager.setChargPlanSwitch(false);
        assertEquals(0x01, sent(0x7354)[16]);

        manager.insertChargePlan(plan(new int[] {1, 3, 20, 22}, new int[] {0, 2, 4, 6}));
        int[] insert = sent(0x7354);
        // Each hour adds 1 << hour to a day mask. Weekday {1, 3, 20, 22} gives 0x0A + 0x500000 =
        // 0x50000A, and weekend {0, 2, 4, 6} gives 1 + 4 + 16 + 64 = 85. Slot 2 is the id, slot 5
        // is 0xff, and slots 6 and 7 hold the two charge levels.
        assertArrayEquals(new int[] {2, 0x50000A, 85, 0xff, 80, 90}, new int[] {insert[2], insert[3], insert[4], insert[5], insert[6], insert[7]});
        // Equal hours add up and carry into the next bit.
        manager.updateChargePlan(plan(new int[] {5, 5, 7, 8}, new int[] {0, 0, 0, 0}));
        int[] update = sent(0x7354);
        // {5, 5, 7, 8} gives 32 + 32 = 64, plus 128 and 256. The all-zero weekend gives 1 * 4 = 4.
        assertEquals(64 + 128 + 256, update[3]);
        assertEquals(4, update[4]);
        // A plan with a single block makes neither insert nor update send anything, so the request
        // count does not move.
        int before = vehicle.requests.size();
        ChargePlan oneBlock = new ChargePlan();
        oneBlock.setChargeBlocks(new ChargeBlock[] {new ChargeBlock()});
        manager.insertChargePlan(oneBlock);
        manager.updateChargePlan(oneBlock);
        assertEquals(before, vehicle.requests.size());

        // Delete puts the plan id in slot 8 and 0x01 in slot 5, and it sends -1 in both day masks.
        manager.deleteChargePlan(5);
        int[] delete = sent(0x7354);
        assertEquals(5, delete[8]);
        assertEquals(0x01, delete[5]);
        assertArrayEquals(new int[] {-1, -1}, new int[] {delete[3], delete[4]});
        manager.setDepartAndComfortSwitch(false);
        assertEquals(0x01, sent(0x7354)[12]);

        DepartAndComfort departure = new DepartAndComfort();
        departure.setId((byte) 2);
        departure.setHour((byte) 7);
        departure.setMinute((byte) 30);
        departure.setComfortLevel((byte) 1);
        // A departure fills slots 8 to 13 in this order: id, 1, hour, minute, 0xFF and comfort
        // level.
        manager.saveDepartAndComforts(Collections.singletonList(departure));
        int[] save = sent(0x7354);
        assertArrayEquals(new int[] {2, 1, 7, 30, 0xFF, 1}, new int[] {save[8], save[9], save[10], save[11], save[12], save[13]});
        // Deleting one departure reuses slot 8 for its id and flags slot 14. Deleting all flags
        // slot 15 instead.
        manager.deleteDepartAndComforts(Collections.singletonList((byte) 3));
        int[] deleteOne = sent(0x7354);
        assertEquals(3, deleteOne[8]);
        assertEquals(0x01, deleteOne[14]);
        manager.deleteAllDepartAndComforts();
        assertEquals(0x01, sent(0x7354)[15]);

        // Unsaved-location commands are answered by 0x7352, the id on which unsaved frames arrive.
        // Slot 1 holds the id and slot 5 the delete flag.
        manager.deleteUnSavedChargeLocation(4);
        int[] unsaved = sent(0x7352);
        assertEquals(4, unsaved[1]);
        assertEquals(0x01, unsaved[5]);
        manager.sendOnbChrgPrflUpdate_B_Rq((byte) 7);
        assertEquals(7, sent(0x7354)[0]);
        manager.sendOnbChrgLocIdTrgt_No_Rq(2);
        assertEquals(2, sent(0x7353)[2]);
        // Both flag methods write slot 1, with 0x01 for true and 0x00 for false.
        manager.setUnsavedLocationSettingFlag(true);
        assertEquals(0x01, sent(0x7352)[1]);
        manager.sendUnsavedLocationSettingFlag(false);
        assertEquals(0x00, sent(0x7352)[1]);
        manager.sendOnbChrgGoTUpdate_B_Rq(true);
        assertEquals(0x01, sent(0x7354)[9]);
    }

    @Test
    public void chargeProgramGoesThroughTheSoaGateway() throws Exception {
        List<Object> heardRecords = new ArrayList<>();
        manager.addIChargeLocationInfoReqListener((id, records) -> heardRecords.add(id + " " + records.get(0).getLocationName()));
        List<EvChargeLocationRecord> records = Collections.singletonList(new EvChargeLocationRecord(1, "Home"));
        // A gateway notification with id 6 reaches the listener together with the same record
        // list.
        soa.chargeProgram.notify(6, records);
        assertEquals(List.of("6 Home"), heardRecords);
        // Outgoing names go back through the gateway as SendChargeLocationlableMessage, carrying
        // the id and the very list passed in.
        manager.transmitLocationNamesList(3, records);
        assertArrayEquals(new Object[] {"SendChargeLocationlableMessage", 3, records},
                soa.last("SendChargeLocationlableMessage"));
    }
}
