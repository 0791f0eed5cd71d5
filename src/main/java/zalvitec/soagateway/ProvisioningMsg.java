/*
 * Groups two enums, neither of which declares any constants.
 */
package zalvitec.soagateway;

/**
 * Holder of the provisioning types that SyncProvData uses.
 */
public class ProvisioningMsg {
    public enum ProvState {
    }

    public enum PayloadType {
    }
}
