package zalvitec.adapter.app.databus;

/** Called by the data bus with a message sent to the id this dispatcher is registered for. */
interface ISvMessageDispatcher {
    void onMessage(int msgid, in Bundle bundle);
}
