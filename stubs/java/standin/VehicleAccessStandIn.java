package standin;

import android.os.RemoteException;

import com.dsv.vehicleaccessservice.IVehicleAccessService;
import com.dsv.vehicleaccessservice.ResponseCallback;
import com.dsv.vehicleaccessservice.bean.BaseReqMessage;
import com.dsv.vehicleaccessservice.bean.BaseResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the vehicle access service (a server that commands the vehicle's ECUs), bound as
 * com.dsv.vehicleaccessservice/.VehicleAccessService. It keeps each app's ResponseCallback and
 * subscribed notify ids, records every request with its ids, and hands a frame that its driver
 * gives it under an id to the apps subscribed to that id or that asked for that response id.
 */
public class VehicleAccessStandIn extends IVehicleAccessService.Stub {
    /** One sent request: who sent it, to what, the message and the response id (-1 for none). */
    public static class Request {
        public final int appId;
        public final int target;
        public final BaseReqMessage message;
        public final int responseId;

        Request(int appId, int target, BaseReqMessage message, int responseId) {
            this.appId = appId;
            this.target = target;
            this.message = message;
            this.responseId = responseId;
        }
    }

    public final Map<Integer, ResponseCallback> callbacks = new HashMap<>();
    public final Map<Integer, Set<Integer>> subscriptions = new HashMap<>();
    public final List<Request> requests = new ArrayList<>();

    @Override
    public void connectVehicleService(int appid, ResponseCallback callback) {
        callbacks.put(appid, callback);
    }

    @Override
    public void disconnectVehicleService(int appid, ResponseCallback callback) {
        callbacks.remove(appid);
    }

    @Override
    public void addlistener(int appid, int notifymsgid) {
        subscriptions.computeIfAbsent(appid, k -> new HashSet<>()).add(notifymsgid);
    }

    @Override
    public void removelistener(int appid, int notifymsgid) {
        Set<Integer> ids = subscriptions.get(appid);
        if (ids != null) ids.remove(notifymsgid);
    }

    @Override
    public void sendReqWithRsp(int appid, int target, BaseReqMessage message, int respmsgid) {
        requests.add(new Request(appid, target, message, respmsgid));
    }

    @Override
    public void sendRequest(int appid, int target, BaseReqMessage message) {
        requests.add(new Request(appid, target, message, -1));
    }

    /** The last request with that command id, or null. */
    public Request last(int commandId) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).message.commandId == commandId) return requests.get(i);
        }
        return null;
    }

    /** Hands the frame to every app subscribed to the id or waiting for it as a response. */
    public void deliver(int id, BaseResponse frame) throws RemoteException {
        for (Map.Entry<Integer, ResponseCallback> app : new ArrayList<>(callbacks.entrySet())) {
            boolean wanted = subscriptions.getOrDefault(app.getKey(), new HashSet<>()).contains(id);
            for (Request request : requests) {
                wanted |= request.appId == app.getKey() && request.responseId == id;
            }
            if (wanted) app.getValue().changed(id, frame);
        }
    }
}
