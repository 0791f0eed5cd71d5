/*
 * Groups four enums of status values under one outer class, which holds nothing else and serves
 * only as their namespace.
 */
package zalvitec.soagateway;

public class BezelDiagnosticsMsg {
    /**
     * Each enum's ordinal follows declaration order, so reordering constants changes any
     * ordinal-based value.
     */
    public enum ErrCode {
        NoError,
        Timeout,
        CancelTimeErr,
        Others,
    }

    public enum TcuProvisioningStatus {
        NoDataExists,
        FactoryMode,
        Unprovisioned,
        Provisioned,
    }

    public enum EcgProvisioningStatus {
        NoDataExists,
        Factory,
        Unprovisioned,
        WaitingECGprovisioningRes,
        WaitingTCUprovisioningRes,
        WaitingHomeURL,
        ConnectingtoHomeURL,
        WaitingAuth,
        Authorized,
    }

    public enum TcuServingCellIInfoRat {
        NoDataExists,
        LTE,
        UMTS,
        GSM,
        NoService,
    }

}
