package zalvitec.adapter.app.databus;

/** Called by the data bus when the data of the id this dispatcher is registered for is set. */
interface ISvDataBusDispatcher {
    void onDataChanged(int msgid, in Bundle bundle);
}
