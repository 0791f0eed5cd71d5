package zalvitec.soagateway;

interface IProvisioningCallbacks {
    void Callback_SetProvState(int ProvState);
    void Callback_ProvStateBroadcast(int ECGProvState);
    void Callback_SendSyncProvData();
}
