package zalvitec.soagateway;

parcelable PncStationType;
