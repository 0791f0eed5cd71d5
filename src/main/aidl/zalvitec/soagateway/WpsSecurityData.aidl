package zalvitec.soagateway;

parcelable WpsSecurityData;
