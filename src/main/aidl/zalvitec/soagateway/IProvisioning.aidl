package zalvitec.soagateway;

import zalvitec.soagateway.IProvisioningCallbacks;
import zalvitec.soagateway.SyncProvDataBean;

interface IProvisioning {
    int getSyncProvData(int msgType, in SyncProvDataBean provData);
    int sendSetProvStateResp(int msgType, int respCode);
    void registerProvisingMsgCallback(IProvisioningCallbacks callback);
    void unRegisterProvisingMsgCallback(IProvisioningCallbacks callback);
}
