/*
 * Groups WLAN type names as nested enums and static classes, all with empty bodies: the enums have
 * no constants, so values() returns an empty array, and the classes carry no fields.
 */
package zalvitec.soagateway;

/**
 * Holder of the WLAN types that the security and address classes use.
 */
public class IWirWlanConnect {
    public enum PairwiseCipher {
    }

    public enum GroupCipher {
    }

    public enum EapType {
    }

    public enum WpsType {
    }

    public static class eapPeap {
    }

    public static class eapTls {
    }

    public static class eapTtls {
    }

    public static class eapSim {
    }

    public static class eapAka {
    }

    public static class eapAkaPrime {
    }

    public static class eapFast {
    }

    public static class ipv6Addr {
    }
}
