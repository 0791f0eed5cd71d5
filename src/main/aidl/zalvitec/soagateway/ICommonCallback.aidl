package zalvitec.soagateway;

import zalvitec.soagateway.CommonMessage;

interface ICommonCallback {
    void onMessage(int msgType, in CommonMessage message);
}
