package standin;

import android.car.ICar;
import android.car.ICarResultReceiver;
import android.car.hardware.CarPropertyConfig;
import android.car.hardware.CarPropertyValue;
import android.car.hardware.property.CarPropertyEvent;
import android.car.hardware.property.ICarProperty;
import android.car.hardware.property.ICarPropertyEventListener;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.car.internal.ICarServiceHelper;
import com.android.car.internal.property.AsyncPropertyServiceRequestList;
import com.android.car.internal.property.CarPropertyConfigList;
import com.android.car.internal.property.CarSubscription;
import com.android.car.internal.property.GetPropertyConfigListResult;
import com.android.car.internal.property.IAsyncPropertyResultCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the car service of android.car (bound by Car.connect()). Its "sensor", "hvac" and
 * "property" services are one property service that holds the property configs and values its
 * driver gives it, keeps the values that are set, and sends the events its driver gives it to the
 * listeners subscribed to their property.
 */
public class CarServiceStandIn extends ICar.Stub {
    public final Properties properties = new Properties();

    @Override public void setSystemServerConnections(ICarServiceHelper helper, ICarResultReceiver receiver) { }
    /**
     * Every name but these three gives null here, whereas the real car service hands out a service
     * for each of its manager names.
     */
    @Override public IBinder getCarService(String serviceName) {
        switch (serviceName) {
            case "sensor":
            case "hvac":
            case "property":
                return properties;
            default:
                return null;
        }
    }
    @Override public int getCarConnectionType() { return 0; }
    @Override public boolean isFeatureEnabled(String featureName) { return false; }
    @Override public int enableFeature(String featureName) { return 0; }
    @Override public int disableFeature(String featureName) { return 0; }
    @Override public List<String> getAllEnabledFeatures() { return Collections.emptyList(); }
    @Override public List<String> getAllPendingDisabledFeatures() { return Collections.emptyList(); }
    @Override public List<String> getAllPendingEnabledFeatures() { return Collections.emptyList(); }
    @Override public String getCarManagerClassForFeature(String featureName) { return null; }

    public static class Properties extends ICarProperty.Stub {
        public final Map<Integer, CarPropertyConfig<?>> configs = new HashMap<>();
        public final Map<Integer, CarPropertyValue<?>> values = new HashMap<>();
        public final Map<Integer, List<ICarPropertyEventListener>> listeners = new HashMap<>();

        /** Makes an on-change property of that type known, in the given areas (area 0 if none). */
        public <T> void addProperty(Class<T> type, int propertyId, int... areaIds) {
            configs.put(propertyId, CarPropertyConfig.newBuilder(type, propertyId, 0)
                    .addAreas(areaIds.length == 0 ? new int[] {0} : areaIds)
                    .setAccess(CarPropertyConfig.VEHICLE_PROPERTY_ACCESS_READ_WRITE)
                    .setChangeMode(CarPropertyConfig.VEHICLE_PROPERTY_CHANGE_MODE_ONCHANGE).build());
        }

        /** Keeps the value and sends it as a change event to the listeners of its property. */
        public void send(CarPropertyValue<?> value) throws RemoteException {
            values.put(value.getPropertyId(), value);
            List<CarPropertyEvent> events = Collections.singletonList(
                    new CarPropertyEvent(CarPropertyEvent.PROPERTY_EVENT_PROPERTY_CHANGE, value));
            for (ICarPropertyEventListener listener :
                    new ArrayList<>(listeners.getOrDefault(value.getPropertyId(), new ArrayList<>()))) {
                listener.onEvent(events);
            }
        }

        /**
         * Ignores each subscription's areas and update rate, and sends no current value on
         * registering, unlike the real car service.
         */
        @Override public void registerListener(List<CarSubscription> subscriptions, ICarPropertyEventListener listener) {
            for (CarSubscription subscription : subscriptions) {
                List<ICarPropertyEventListener> list =
                        listeners.computeIfAbsent(subscription.propertyId, k -> new ArrayList<>());
                if (!list.contains(listener)) list.add(listener);
            }
        }
        @Override public void unregisterListener(int propertyId, ICarPropertyEventListener listener) {
            List<ICarPropertyEventListener> list = listeners.get(propertyId);
            if (list != null) list.remove(listener);
        }
        @Override public CarPropertyConfigList getPropertyList() {
            return new CarPropertyConfigList(new ArrayList<>(configs.values()));
        }
        /**
         * Ignores areaId and gives the last value kept for the property, or null; the real service
         * reads that area and rejects unknown properties.
         */
        @Override public CarPropertyValue getProperty(int propertyId, int areaId) {
            return values.get(propertyId);
        }
        /**
         * Sends no change event and ignores the listener, whereas the real service passes the
         * value on to the vehicle HAL.
         */
        @Override public void setProperty(CarPropertyValue value, ICarPropertyEventListener listener) {
            values.put(value.getPropertyId(), value);
        }
        @Override public String getReadPermission(int propertyId) { return ""; }
        @Override public String getWritePermission(int propertyId) { return ""; }
        @Override public GetPropertyConfigListResult getPropertyConfigList(int[] propertyIds) {
            List<CarPropertyConfig> found = new ArrayList<>();
            List<Integer> unsupported = new ArrayList<>();
            for (int id : propertyIds) {
                if (configs.containsKey(id)) found.add(configs.get(id));
                else unsupported.add(id);
            }
            GetPropertyConfigListResult result = new GetPropertyConfigListResult();
            result.carPropertyConfigList = new CarPropertyConfigList(found);
            result.missingPermissionPropIds = new int[0];
            result.unsupportedPropIds = unsupported.stream().mapToInt(Integer::intValue).toArray();
            return result;
        }
        /**
         * Never calls the callback, unlike the real service, which answers each request through
         * it.
         */
        @Override public void getPropertiesAsync(AsyncPropertyServiceRequestList requests,
                IAsyncPropertyResultCallback callback, long timeoutInMs) { }
        @Override public void cancelRequests(int[] serviceRequestIds) { }
        @Override public void setPropertiesAsync(AsyncPropertyServiceRequestList requests,
                IAsyncPropertyResultCallback callback, long timeoutInMs) { }
        @Override public int[] getSupportedNoReadPermPropIds(int[] propertyIds) { return new int[0]; }
        @Override public boolean isSupportedAndHasWritePermissionOnly(int propertyId) { return false; }
    }
}
