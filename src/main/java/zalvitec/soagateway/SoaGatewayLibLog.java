/*
 * Holds the log tag strings that the library passes to android.util.Log, one per feature area.
 */
package zalvitec.soagateway;

public class SoaGatewayLibLog {

    // log For SoaGateway
    public static final String TAG_SOAGATEWAY = "CL.L";
    /**
     * Every feature tag starts with the TAG_SOAGATEWAY text plus a dot, so a single prefix filter
     * matches all of them.
     */
    public static final String TAG_AUDIO = "CL.L.AUDIO";
    public static final String TAG_DISPLAY = "CL.L.DISPLAY";
    public static final String TAG_BEZELDIAGNOSTICS = "CL.L.RVC";
    public static final String TAG_PROVISIONING = "CL.L.PROVISIONING";
    public static final String TAG_COMM = "CL.L.COMM";
    public static final String TAG_CHARGEPLUG = "CL.L.chargeplug";
    public static final String TAG_CHARGPROGRAM = "CL.L.chargeprogram";
}
