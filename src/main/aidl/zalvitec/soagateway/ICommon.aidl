package zalvitec.soagateway;

import zalvitec.soagateway.ICommonCallback;

interface ICommon {
    void subscribeMessage(int msgType, ICommonCallback callback);
    void unsubscribeMessage(int msgType, ICommonCallback callback);
    void setTripInfoStructure(in byte[] tripInfoStructure);
    void setTripStatus(in byte[] tripStatus);
    void setConnectorType(in byte[] connectorType);
    void setBatteryPackType(in byte[] batteryPackType);
}
