package zalvitec.soagateway;

parcelable ScanResultsData;
