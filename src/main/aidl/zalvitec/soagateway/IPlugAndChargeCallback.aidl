package zalvitec.soagateway;

import zalvitec.soagateway.PncAuthorizationError;
import zalvitec.soagateway.PncPaymentSummaryReq;
import zalvitec.soagateway.PncRequestType;
import zalvitec.soagateway.PncStationType;

interface IPlugAndChargeCallback {
    void NeedDisplayNotify(in PncRequestType PncReqType, in PncStationType PncStationType,
            in PncAuthorizationError PncAuthorizationStatus, in PncPaymentSummaryReq PncPaymentSummaryReq);
}
