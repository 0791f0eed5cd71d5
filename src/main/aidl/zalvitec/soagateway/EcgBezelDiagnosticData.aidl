package zalvitec.soagateway;

parcelable EcgBezelDiagnosticData;
