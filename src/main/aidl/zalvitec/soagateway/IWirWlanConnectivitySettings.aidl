package zalvitec.soagateway;

import zalvitec.soagateway.ApInfoData;
import zalvitec.soagateway.IWirWlanConnectivitySettingsCallback;
import zalvitec.soagateway.WlanProfileData;

/** WLAN settings requests; each answer comes back through the matching Resp callback. */
interface IWirWlanConnectivitySettings {
    void initialize(String appId, IWirWlanConnectivitySettingsCallback cb);
    void close(String appId);
    void wifiOn();
    void wifiOff();
    void getWifiState();
    void scanAPs();
    void cancelScanAPs();
    void connectAP(in WlanProfileData apInfo);
    void cancelConnectAP();
    void disconnectAP();
    void forgetAP(in ApInfoData apInfoData);
    void getWpsPin();
    void getNetworkDetails();
    void wifiNotifOn();
    void wifiNotifOff();
    void getWifiNotifStatus();
}
