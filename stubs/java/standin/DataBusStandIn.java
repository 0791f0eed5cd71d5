package standin;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zalvitec.adapter.app.databus.ISvDataBus;
import zalvitec.adapter.app.databus.ISvDataBusDispatcher;
import zalvitec.adapter.app.databus.ISvMessageDispatcher;

/**
 * Stand-in for the head unit's data bus service "dsv_data_bus". It keeps each id's Bundle, answers
 * getData with it (null for an id never set), calls the data listeners of an id when it is set,
 * and hands a sendMessage to the message listeners of that id.
 */
public class DataBusStandIn extends ISvDataBus.Stub {
    public final Map<Integer, Bundle> data = new HashMap<>();
    public final Map<Integer, List<ISvDataBusDispatcher>> dataListeners = new HashMap<>();
    public final Map<Integer, List<ISvMessageDispatcher>> messageListeners = new HashMap<>();

    @Override
    public void sendMessage(int msgid, Bundle bundle) throws RemoteException {
        for (ISvMessageDispatcher d : new ArrayList<>(messageListeners.getOrDefault(msgid, new ArrayList<>()))) {
            d.onMessage(msgid, bundle);
        }
    }

    @Override
    public void registerToMessageBus(int msgid, ISvMessageDispatcher imsgd) {
        List<ISvMessageDispatcher> list = messageListeners.computeIfAbsent(msgid, k -> new ArrayList<>());
        if (!list.contains(imsgd)) list.add(imsgd);
    }

    @Override
    public void unregisterToMessageBus(int msgid, ISvMessageDispatcher imsgd) {
        List<ISvMessageDispatcher> list = messageListeners.get(msgid);
        if (list != null) list.remove(imsgd);
    }

    @Override
    public void setData(int msgid, Bundle bundle) throws RemoteException {
        data.put(msgid, bundle);
        for (ISvDataBusDispatcher d : new ArrayList<>(dataListeners.getOrDefault(msgid, new ArrayList<>()))) {
            d.onDataChanged(msgid, bundle);
        }
    }

    @Override
    public Bundle getData(int msgid) {
        return data.get(msgid);
    }

    @Override
    public void registerToDataBus(int msgid, ISvDataBusDispatcher idbd) {
        List<ISvDataBusDispatcher> list = dataListeners.computeIfAbsent(msgid, k -> new ArrayList<>());
        if (!list.contains(idbd)) list.add(idbd);
    }

    @Override
    public void unregisterToDataBus(int msgid, ISvDataBusDispatcher idbd) {
        List<ISvDataBusDispatcher> list = dataListeners.get(msgid);
        if (list != null) list.remove(idbd);
    }
}
