/*
 * This Robolectric shadow replaces isDefined so that property IDs are recognised from
 * VehiclePropertyIds' static int fields even when they are not final.
 */
package standin;

import android.car.VehiclePropertyIds;

import com.android.car.internal.property.VehiclePropertyIdDebugUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Robolectric strips final from static fields, so the framework's lookup of VehiclePropertyIds
 * finds no "static final int" and counts no system property as defined. This accepts the static
 * int fields, as the device does with the final ones.
 */
@Implements(value = VehiclePropertyIdDebugUtils.class, isInAndroidSdk = false)
public class ShadowVehiclePropertyIdDebugUtils {
    @Implementation
    protected static boolean isDefined(int propertyId) throws IllegalAccessException {
        // getFields returns public fields, including inherited ones. The first field whose value
        // equals propertyId makes the answer true; if none match, the answer is false.
        for (Field field : VehiclePropertyIds.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == int.class
                    && field.getInt(null) == propertyId) {
                return true;
            }
        }
        return false;
    }
}
