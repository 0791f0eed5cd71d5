package zalvitec.soagateway;

parcelable PncRequestType;
