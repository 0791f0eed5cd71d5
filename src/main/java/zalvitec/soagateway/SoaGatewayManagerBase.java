package zalvitec.soagateway;

/**
 * What every manager that SoaGateway hands out implements.
 */
public interface SoaGatewayManagerBase {
    /** Called when SoaGateway drops its connection and forgets this manager. */
    void onSoaGatewayDisconnected();
}
