/*
 * Tests FordEnhanceMemoryManager across several jobs. It sends profile, vehicle-setting and
 * feature requests and decodes the answer frames into listeners and cached getters. It also stores
 * radio presets, switches theme overlays, drives speed-volume compensation through the DSP service
 * and reads HVAC temperature from car properties. A repeated frame with equal values never
 * notifies twice. The active profile from the profile frame is reused in later feature requests,
 * so frame order matters. setUp clears the manager singleton and the DSP service field, so each
 * test decides for itself whether a DSP is registered.
 */
package com.melbevan.vendor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.car.VehiclePropertyIds;
import android.car.hardware.CarPropertyValue;
import android.hardware.dsp.V1_0.IDspHwDevice;

import com.melbevan.vendor.bean.RadioStation;
import com.melbevan.vendor.bean.ShellUtils;
import com.melbevan.vendor.bean.ThemeBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.CarServiceStandIn;
import standin.DspStandIn;
import standin.Hosts;
import standin.VehicleAccessStandIn;

@RunWith(RobolectricTestRunner.class)
public class FordEnhanceMemoryManagerTest {
    private Application app;
    private VehicleAccessStandIn vehicle;
    private CarServiceStandIn car;
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        vehicle = Hosts.vehicleAccess(app);
        car = Hosts.carService(app);
        Hosts.clearSingleton(IDspHwDevice.Stub.class, "sService");
        Hosts.clearSingleton(FordEnhanceMemoryManager.class, "manager");
    }

    /**
     * Gets the process-wide manager and connects it before any request is sent or any frame is
     * delivered.
     */
    private FordEnhanceMemoryManager connect() {
        FordEnhanceMemoryManager manager = FordEnhanceMemoryManager.getInstance(app);
        manager.connect(Hosts.CONNECTION);
        Hosts.idle();
        return manager;
    }

    /**
     * Reads the latest request for a command and checks the frame id that answers it; -1 marks a
     * request that expects no answer.
     */
    private int[] sent(int commandId, int responseId) {
        VehicleAccessStandIn.Request last = vehicle.last(commandId);
        assertEquals(responseId, last.responseId);
        return last.message.request;
    }

    @Test
    public void profileRequestsAndTheProfileFrame() throws Exception {
        FordEnhanceMemoryManager manager = connect();
        // All profile requests share one 29294 layout. Each call fills only its own slots and
        // sends 0xff in the others, as the 0xff around the pairing and opt-in values shows.
        manager.sendInfotainmentRecall_Rq((byte) 2);
        assertEquals(2, sent(29294, 29550)[4]);
        manager.sendEnhancedMemory_St((byte) 1);
        assertEquals(1, sent(29294, 29550)[9]);
        manager.sendEnMemProfilePairing_Rq((byte) 1, (byte) 2, (byte) 3);
        assertArrayEquals(new int[] {1, 2, 3, 0xff}, Arrays.copyOf(sent(29294, 29550), 4));
        manager.sendFeature_Rq((byte) 1, 0x0901, 2, (byte) 3);
        assertArrayEquals(new int[] {1, 0x0901, 2, 3, 0xff}, Arrays.copyOfRange(sent(29294, 29550), 10, 15));
        manager.sendInfotainmentPersStore_Rq((byte) 4);
        assertEquals(4, sent(29294, 29550)[3]);
        manager.sendPersOptInSt(new byte[] {5, 6, 7, 8});
        assertArrayEquals(new int[] {0xff, 5, 6, 7, 8, 0xff}, Arrays.copyOfRange(sent(29294, 29550), 4, 10));

        manager.addIOnProfileActiveListener(n -> heard.add("profile " + n));
        manager.addIPaakConnectionChangedListener(c -> heard.add("paak " + c));
        manager.addIEMButtonPairingStListener(b -> heard.add("button " + b));
        manager.addIInfotainmentPersStoreStListener(s -> heard.add("store " + s));
        manager.addIEnMemKeyPairingStListener((n, k) -> heard.add("key " + n + k));
        manager.addIPersPhonePairingStListener(p -> heard.add("phones " + Arrays.toString(p)));
        manager.addIPersKeyPairingStListener(k -> heard.add("keys " + Arrays.toString(k)));
        assertFalse(manager.getPaaKConnection_St());
        // Delivered twice with equal values, the frame notifies each listener once. The key
        // listener concatenates its two arguments, so "key 34" means it received 3 and 4.
        int[] profile = {1, 2, 3, 4, 0, 1, 0, 0, 0, 0, 1, 0, 2, 0, 0, 0, 2};
        vehicle.deliver(29550, Hosts.frame(profile));
        vehicle.deliver(29550, Hosts.frame(profile));
        assertTrue(manager.getPaaKConnection_St());
        assertEquals(List.of("profile 2", "paak true", "button 1", "store 2", "key 34",
                "phones [0, 0, 1, 0]", "keys [0, 1, 0, 0]"), heard);
        // The active profile is put into the later feature requests.
        manager.getMeasureUnit();
        // Slot 4 of a feature request holds the active profile. It is 2 after this frame, while
        // the settings test, which has no profile frame, sees 4 there.
        assertEquals(2, sent(29274, 29537)[4]);
    }

    @Test
    public void vehicleSettingsRequestsAndFrames() throws Exception {
        FordEnhanceMemoryManager manager = connect();
        // Setting requests go out on 29256 as a 35-int request with each value in its own slot:
        // distance 16, temperature 7, color 6, brightness 5.
        manager.setDistanceUnit(1);
        assertEquals(1, sent(29256, 29521)[16]);
        manager.setTemperatureUnit(2);
        assertEquals(2, sent(29256, 29521)[7]);
        manager.setAmbientColor(3);
        assertEquals(3, sent(29256, 29521)[6]);
        manager.setAmbientBrightness(4);
        int[] brightness = sent(29256, 29521);
        assertEquals(4, brightness[5]);
        assertEquals(35, brightness.length);

        manager.addIDistanceUnitChangeListener(u -> heard.add("distance " + u));
        manager.addITemperatureUnitChangeListener(u -> heard.add("temperature " + u));
        manager.addIAmbientColorChangeListener(c -> heard.add("color " + c));
        manager.addIAmbientBrightnessChangeListener(b -> heard.add("brightness " + b));
        // The answer frame uses a different layout from the request: distance from byte 12,
        // temperature from 4, color from 3 and brightness from 2.
        int[] settings = new int[20];
        settings[12] = 1;
        settings[4] = 2;
        settings[3] = 200;
        settings[2] = 7;
        vehicle.deliver(29521, Hosts.frame(settings));
        vehicle.deliver(29521, Hosts.frame(settings));
        assertEquals(List.of("distance 1", "temperature 2", "color 200", "brightness 7"), heard);
        assertEquals(1, manager.getDistanceUnit());
        assertEquals(2, manager.getTemperatureUnit());
        assertEquals(200, manager.getAmbientColor());
        assertEquals(7, manager.getAmbientBrightness());

        // Feature requests run {994, 1 for get or 2 for set, feature code, 0xff or the value,
        // profile}. Sets expect no answer, hence -1.
        manager.getTyreUnit();
        assertArrayEquals(new int[] {994, 1, 0x0908, 0xff, 4}, sent(29274, 29537));
        manager.getAmbientLampSwitch();
        assertEquals(0x0946, sent(29274, 29537)[2]);
        manager.setMeasureUnit(1);
        assertArrayEquals(new int[] {994, 2, 0x0901, 1, 4}, sent(29274, -1));
        manager.setTyreUnit(2);
        manager.setAmbientLampSwitch(1);
        assertEquals(0x0946, sent(29274, -1)[2]);

        heard.clear();
        manager.addIMeasureUnitChangeListener(c -> heard.add("measure " + c));
        manager.addIAmbientLampSwitchChangeListener(c -> heard.add("lamp " + c));
        manager.addISeatAndMirrorChangeListener(c -> heard.add("seat " + c));
        manager.addITyreUnitChangeListener(c -> heard.add("tyre " + c));
        // Answer frames carry the feature code low byte first, so 0x01, 0x09 is 0x0901 (measure)
        // and 0x46, 0x09 is 0x0946 (lamp). 0x0999 matches no listener and is dropped.
        vehicle.deliver(29537, Hosts.frame(0x01, 0x09, 1));
        vehicle.deliver(29537, Hosts.frame(0x46, 0x09, 0));
        vehicle.deliver(29537, Hosts.frame(0x02, 0x07, 3));
        vehicle.deliver(29537, Hosts.frame(0x08, 0x09, 2));
        vehicle.deliver(29537, Hosts.frame(0x99, 0x09, 5));
        assertEquals(List.of("measure 1", "lamp 0", "seat 3", "tyre 2"), heard);

        heard.clear();
        manager.addIReverseImageDelayChangeListener(d -> heard.add("delay " + d));
        // Sending the request leaves the cached value alone; getReverseImageDelay stays false
        // until a 29525 frame reports the change.
        manager.setReverseImageDelay(true);
        assertArrayEquals(new int[] {0x02, 0x080a, 1, 4, 0x00}, sent(29258, 29525));
        assertFalse(manager.getReverseImageDelay());
        vehicle.deliver(29525, Hosts.frame(0x0a, 0x08, 1));
        assertTrue(manager.getReverseImageDelay());
        vehicle.deliver(29525, Hosts.frame(0x0a, 0x08, 0));
        assertFalse(manager.getReverseImageDelay());
        assertEquals(List.of("delay true", "delay false"), heard);

        heard.clear();
        manager.addIOnGearChangedListener(g -> heard.add("gear " + g));
        // Gear reads -2 until a 29511 frame arrives, and the repeated frame 3 is heard only once.
        assertEquals(-2, manager.getGear());
        vehicle.deliver(29511, Hosts.frame(3));
        vehicle.deliver(29511, Hosts.frame(3));
        assertEquals(3, manager.getGear());
        assertEquals(List.of("gear 3"), heard);

        // Drive mode goes out on 29281 with no answer id: the value followed by three 0xff.
        manager.setDriveMode(2);
        assertArrayEquals(new int[] {2, 0xff, 0xff, 0xff}, sent(29281, -1));
    }

    @Test
    public void radiosRoundTripThroughTheDatabase() {
        FordEnhanceMemoryManager manager = connect();
        List<List<RadioStation>> collected = new ArrayList<>();
        List<List<RadioStation>> saved = new ArrayList<>();
        manager.addICollectedRadiosChangeListener(collected::add);
        manager.addIAutoSavedRadiosChangeListener(saved::add);
        // Collected presets merge by frequency. The second call renames 8790 to Uno and keeps
        // 10110, so two remain, and the listener's latest list also has two.
        manager.setCollectRadios(Arrays.asList(new RadioStation(8790, "One"), new RadioStation(10110, "Two")));
        manager.setCollectRadios(List.of(new RadioStation(8790, "Uno")));
        Hosts.idle();
        List<RadioStation> presets = manager.getCollectRadios();
        assertEquals(2, presets.size());
        assertEquals("Uno", presets.get(0).getName());
        assertEquals(10110, presets.get(1).getFrequency());
        assertEquals(2, collected.get(collected.size() - 1).size());

        // Auto-saved lists are kept per band, and each call replaces that band's whole list. Band
        // 0 ends with just C, while band 1 keeps 531.
        manager.setAutoSavedRadios(1, Arrays.asList(new RadioStation(531, "AM")));
        manager.setAutoSavedRadios(0, Arrays.asList(new RadioStation(8800, "A"), new RadioStation(9000, "B")));
        manager.setAutoSavedRadios(0, Arrays.asList(new RadioStation(9100, "C")));
        Hosts.idle();
        assertEquals("C", manager.getAutoSavedRadios(0).get(0).getName());
        assertEquals(1, manager.getAutoSavedRadios(0).size());
        assertEquals(531, manager.getAutoSavedRadios(1).get(0).getFrequency());
        assertEquals("C", saved.get(saved.size() - 1).get(0).getName());
    }

    @Test
    public void themesFollowTheEnabledOverlay() throws Exception {
        // Each OVERLAYS line gives package, target and enabled flag. Blue is the only enabled
        // launcher overlay, so getCurrentTheme returns its list index 1. A target with no entry
        // returns the default argument unchanged.
        Files.write(Paths.get(System.getenv("OVERLAYS")), List.of(
                "com.theme.blue com.launcher true",
                "com.theme.red com.launcher false",
                "com.theme.icons android true"));
        FordEnhanceMemoryManager manager = connect();
        List<ThemeBean> themes = List.of(new ThemeBean("com.theme.red", "com.launcher"),
                new ThemeBean("com.theme.blue", "com.launcher"));
        assertEquals(1, manager.getCurrentTheme("com.launcher", themes, 0));
        assertEquals(7, manager.getCurrentTheme("com.other", themes, 7));

        manager.addIThemeChangeListener(i -> heard.add("theme " + i));
        // Enabling red fires the theme listener with its index 0, after which the overlay dump
        // shows an enabled entry.
        manager.setTheme(themes.get(0), themes, 0);
        assertEquals(List.of("theme 0"), heard);
        assertEquals(0, manager.getCurrentTheme("com.launcher", themes, 5));
        assertTrue(ShellUtils.exuseCmd("dumpsys overlay").contains("mIsEnabled.........: true"));

        // A theme with no matching overlay changes nothing: the listener is not called and only a
        // toast appears.
        manager.setTheme(new ThemeBean("com.theme.green", "com.launcher"), themes, 0);
        assertEquals(1, heard.size());
        assertEquals("皮肤apk未生效", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void overlayParsingKeepsOnlyTheTargetPackage() {
        String dump = "com.a:0 {\n  mPackageName.......: com.a\n  mTargetPackageName.: pkg\n"
                + "  mIsEnabled.........: true\n}\ncom.b:0 {\n  mPackageName.......: com.b\n"
                + "  mTargetPackageName.: other\n  mIsEnabled.........: true\n}\ncom.c:0 {\n"
                + "  mPackageName.......: com.c\n  mTargetPackageName.: pkg\n  mIsEnabled.........: false\n}\n";
        List<String> found = new ArrayList<>();
        // Only blocks whose target is pkg are kept, in dump order, each with its enabled flag. An
        // empty dump yields an empty list.
        ShellUtils.convertOverlay(dump, "pkg").forEach(o -> found.add(o.getPackageName() + " " + o.ismIsEnabled()));
        assertEquals(List.of("com.a true", "com.c false"), found);
        assertTrue(ShellUtils.convertOverlay("", "pkg").isEmpty());
    }

    @Test
    public void speedVolumeGoesThroughTheDsp() {
        // With no DSP service registered, the set is lost and the getter returns 0. A manager
        // built after one is registered keeps the level and notifies its listener.
        FordEnhanceMemoryManager without = connect();
        without.setSpeedVolCompensation(3);
        assertEquals(0, without.getSpeedVolCompensation());

        new DspStandIn().registerAsService("default");
        Hosts.clearSingleton(FordEnhanceMemoryManager.class, "manager");
        FordEnhanceMemoryManager manager = connect();
        manager.addISpeedVolCompensationChangeListener(l -> heard.add("level " + l));
        manager.setSpeedVolCompensation(4);
        assertEquals(4, manager.getSpeedVolCompensation());
        assertEquals(List.of("level 4"), heard);
    }

    @Test
    public void hvacChangeEventsGiveTheTemperatureFromItsDigits() throws Exception {
        car.properties.addProperty(Object[].class, VehiclePropertyIds.HVAC_TEMPERATURE_SET, 29526, 29527);
        // Before the car service has connected there is no HVAC manager to read from.
        assertEquals(-1f, FordEnhanceMemoryManager.getInstance(app).getAirConTemperature(), 0f);
        FordEnhanceMemoryManager manager = connect();
        manager.addIAirConTemperatureChangeListener(t -> heard.add("temperature " + t));
        Object[] digits = new Object[20];
        Arrays.fill(digits, 0);
        digits[0] = 2;
        digits[1] = 3;
        digits[2] = 15;
        // Two changes are sent, one per area id, yet only one temperature is heard, built from the
        // digits 2, 3 and 15.
        car.properties.send(new CarPropertyValue<>(VehiclePropertyIds.HVAC_TEMPERATURE_SET, 29527, digits));
        car.properties.send(new CarPropertyValue<>(VehiclePropertyIds.HVAC_TEMPERATURE_SET, 29526, digits));
        Hosts.idle();
        assertEquals(List.of("temperature 24"), heard);
    }
}
