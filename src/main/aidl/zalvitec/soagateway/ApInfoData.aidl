package zalvitec.soagateway;

parcelable ApInfoData;
