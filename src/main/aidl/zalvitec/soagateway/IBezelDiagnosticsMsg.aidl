package zalvitec.soagateway;

import zalvitec.soagateway.EcgBezelDiagnosticData;
import zalvitec.soagateway.TcuBezelDiagnosticData;

interface IBezelDiagnosticsMsg {
    TcuBezelDiagnosticData getTcuBezelDiagnosticData();
    EcgBezelDiagnosticData getEcgBezelDiagnosticData();
}
