package zalvitec.soagateway;

import zalvitec.soagateway.ApInfoData;
import zalvitec.soagateway.MacAddrIndData;
import zalvitec.soagateway.ScanResultsData;
import zalvitec.soagateway.WlanProfileData;
import zalvitec.soagateway.WpsSecurityData;

interface IWirWlanConnectivitySettingsCallback {
    void initializeResp(int status);
    void wifiOnResp(int status);
    void wifiOffResp(int status);
    void getWifiStateResp(int status, boolean state);
    void scanAPsResp(int status, in ScanResultsData scanResultsData);
    void cancelScanAPsResp(int status);
    void connectAPResp(int status, in ApInfoData apInfoData);
    void cancelConnectAPResp(int status);
    void disconnectAPResp(int status);
    void forgetAPResp(int status);
    void getWpsPinResp(int status, in WpsSecurityData security);
    void getNetworkDetailsResp(int status, in WlanProfileData netInfo);
    void getWifiNotifStatusResp(int status, boolean notifStatus);
    void onWifiReady();
    void onWifiAvailable();
    void onWifiUnavailable();
    void onWifiConnected(in WlanProfileData info);
    void onWifiDisconnected();
    void onWifiSignalStrength(int rssi);
    void onNetworkAvailable();
    void onNetworkAvailableCount(int count);
    void onWifiMacAddress(char macAddr);
    void onWifiMacAddressInd(in MacAddrIndData macAddrIndData);
}
