package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.dsv.vehicleaccessservice.bean.BaseResponse;
import com.melbevan.base.FordBaseManager;

import org.robolectric.shadows.ShadowServiceManager;

import java.lang.reflect.Field;

import zalvitec.adapter.app.databus.ISvDataBus;
import zalvitec.adapter.app.databus.SvDataBusManager;
import zalvitec.soagateway.SoaGateway;

/** Puts the stand-in hosts in place under Robolectric, as the head unit would have them. */
public final class Hosts {
    private Hosts() {
    }

    /** An app's connection callback that does nothing. */
    public static final FordBaseManager.ConnectionCallback CONNECTION = new FordBaseManager.ConnectionCallback() {
        @Override public void onConnect() { }
        @Override public void onDisConnect() { }
    };

    public static SoaGatewayStandIn soaGateway(Application app) {
        // Without this feature, createSoaGateway returns null, as SoaGatewayTest checks.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_AUTOMOTIVE, true);
        SoaGatewayStandIn standIn = new SoaGatewayStandIn();
        // As on a device, unbinding does not call onServiceDisconnected; only a dying service does.
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        Intent intent = new Intent(SoaGateway.SOAGATEWAY_SERVICE_INTERFACE_NAME)
                .setPackage("com.zalvitec.soagateway");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName("com.zalvitec.soagateway", "com.zalvitec.soagateway.SoaGatewayService"),
                standIn);
        return standIn;
    }

    public static CarServiceStandIn carService(Application app) {
        return carService(app, new CarServiceStandIn());
    }

    public static CarServiceStandIn carService(Application app, CarServiceStandIn standIn) {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_AUTOMOTIVE, true);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("android.car.ICar").setPackage("com.android.car"),
                new ComponentName("com.android.car", "com.android.car.CarService"), standIn);
        return standIn;
    }

    public static VehicleAccessStandIn vehicleAccess(Application app) {
        VehicleAccessStandIn standIn = new VehicleAccessStandIn();
        // As on a device, unbinding does not call onServiceDisconnected; only a dying service does.
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        // Binds are matched by component here rather than by intent, and no automotive feature is
        // set.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(
                "com.dsv.vehicleaccessservice", "com.dsv.vehicleaccessservice.VehicleAccessService"), standIn);
        return standIn;
    }

    /** A frame: the header byte, then one byte per signal. */
    public static BaseResponse frame(int... signals) {
        // The header byte is left at 0. For example, frame(5, 7) gives response {0, 5, 7} with
        // response_len 3. Each signal is narrowed to a byte, so 200 is stored as -56.
        BaseResponse frame = new BaseResponse();
        frame.response = new byte[signals.length + 1];
        for (int i = 0; i < signals.length; i++) {
            frame.response[i + 1] = (byte) signals[i];
        }
        frame.response_len = frame.response.length;
        return frame;
    }

    public static DataBusStandIn dataBus() {
        DataBusStandIn standIn = new DataBusStandIn();
        ShadowServiceManager.addBinderService("dsv_data_bus", ISvDataBus.class, standIn);
        // Clearing the cached manager makes the next getter look up the binder registered above,
        // instead of reusing one from an earlier test.
        clearSingleton(SvDataBusManager.class, "sSvDataBusManager");
        return standIn;
    }

    /** Forgets a process-wide instance, so each test builds its manager on its own hosts. */
    public static void clearSingleton(Class<?> type, String field) {
        try {
            // getDeclaredField sees only fields declared on this exact class. A missing field, or
            // a failed set, becomes an AssertionError that fails the test.
            Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            // A null receiver works only for a static field.
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void idle() {
        // This runs every task queued on the main looper, such as the onServiceConnected call that
        // a bind posts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
