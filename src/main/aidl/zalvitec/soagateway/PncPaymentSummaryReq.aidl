package zalvitec.soagateway;

parcelable PncPaymentSummaryReq;
