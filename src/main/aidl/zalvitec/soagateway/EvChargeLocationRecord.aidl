package zalvitec.soagateway;

parcelable EvChargeLocationRecord;
