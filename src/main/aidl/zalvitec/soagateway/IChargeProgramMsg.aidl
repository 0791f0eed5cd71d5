package zalvitec.soagateway;

import zalvitec.soagateway.EvChargeLocationRecord;
import zalvitec.soagateway.IChargeProgramMsgCallback;

interface IChargeProgramMsg {
    int RegisterCallback(IChargeProgramMsgCallback pcallback);
    int UnRegisterCallback(IChargeProgramMsgCallback pcallback);
    int SendChargeLocationlableMessage(int requestType, in List<EvChargeLocationRecord> locationRec);
}
