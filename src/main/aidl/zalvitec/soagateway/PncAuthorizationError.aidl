package zalvitec.soagateway;

parcelable PncAuthorizationError;
