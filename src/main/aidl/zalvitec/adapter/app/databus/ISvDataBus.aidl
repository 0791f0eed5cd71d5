package zalvitec.adapter.app.databus;

import zalvitec.adapter.app.databus.ISvDataBusDispatcher;
import zalvitec.adapter.app.databus.ISvMessageDispatcher;

/** The data bus service "dsv_data_bus": data kept per id, and messages handed on per id. */
interface ISvDataBus {
    void sendMessage(int msgid, in Bundle data);
    void registerToMessageBus(int msgid, ISvMessageDispatcher imsgd);
    void unregisterToMessageBus(int msgid, ISvMessageDispatcher imsgd);
    void setData(int msgid, in Bundle bundle);
    Bundle getData(int msgid);
    void registerToDataBus(int msgid, ISvDataBusDispatcher idbd);
    void unregisterToDataBus(int msgid, ISvDataBusDispatcher idbd);
}
