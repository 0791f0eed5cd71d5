package zalvitec.soagateway;

parcelable WlanProfileData;
