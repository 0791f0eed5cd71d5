package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.robolectric.shadows.ShadowServiceManager;

import java.lang.reflect.Field;

import zalvitec.adapter.app.databus.ISvDataBus;
import zalvitec.adapter.app.databus.SvDataBusManager;
import zalvitec.soagateway.SoaGateway;

/** Puts the stand-in hosts in place under Robolectric, as the head unit would have them. */
public final class Hosts {
    private Hosts() {
    }

    public static SoaGatewayStandIn soaGateway(Application app) {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_AUTOMOTIVE, true);
        SoaGatewayStandIn standIn = new SoaGatewayStandIn();
        Intent intent = new Intent(SoaGateway.SOAGATEWAY_SERVICE_INTERFACE_NAME)
                .setPackage("com.zalvitec.soagateway");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName("com.zalvitec.soagateway", "com.zalvitec.soagateway.SoaGatewayService"),
                standIn);
        return standIn;
    }

    public static DataBusStandIn dataBus() {
        DataBusStandIn standIn = new DataBusStandIn();
        ShadowServiceManager.addBinderService("dsv_data_bus", ISvDataBus.class, standIn);
        clearSingleton(SvDataBusManager.class, "sSvDataBusManager");
        return standIn;
    }

    /** Forgets a process-wide instance, so each test builds its manager on its own hosts. */
    public static void clearSingleton(Class<?> type, String field) {
        try {
            Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
