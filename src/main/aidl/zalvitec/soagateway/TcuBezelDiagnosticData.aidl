package zalvitec.soagateway;

parcelable TcuBezelDiagnosticData;
