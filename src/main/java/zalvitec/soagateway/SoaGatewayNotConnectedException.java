/*
 * Checked exception with only a no-argument constructor, so it has no message or cause.
 */
package zalvitec.soagateway;

/**
 * Thrown when a call cannot reach the SoaGateway service because the connection is lost.
 */
public class SoaGatewayNotConnectedException extends Exception {
    public SoaGatewayNotConnectedException() {
    }
}
