package zalvitec.soagateway;

parcelable SyncProvDataBean;
