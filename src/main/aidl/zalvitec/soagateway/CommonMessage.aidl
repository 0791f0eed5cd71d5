package zalvitec.soagateway;

parcelable CommonMessage;
