package zalvitec.soagateway;

parcelable MacAddrIndData;
