package zalvitec.soagateway;

import zalvitec.soagateway.IPlugAndChargeCallback;
import zalvitec.soagateway.PncAuthorizationError;
import zalvitec.soagateway.PncPaymentSummaryReq;
import zalvitec.soagateway.PncRequestType;
import zalvitec.soagateway.PncStationType;

interface IPlugAndCharge {
    int RegisterCallback(String userName, IPlugAndChargeCallback pcallback);
    int UnRegisterCallback(String userName, IPlugAndChargeCallback pcallback);
    int SendSoaHmiPncMessage(in PncRequestType PncReqType, in PncStationType PncStationType,
            in PncAuthorizationError PncAuthorizationStatus, in PncPaymentSummaryReq PncPaymentSummaryReq);
}
