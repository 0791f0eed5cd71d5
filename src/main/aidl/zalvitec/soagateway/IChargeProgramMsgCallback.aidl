package zalvitec.soagateway;

import zalvitec.soagateway.EvChargeLocationRecord;

interface IChargeProgramMsgCallback {
    void OnChargeProgramInfo(int requestType, in List<EvChargeLocationRecord> locationRec);
}
