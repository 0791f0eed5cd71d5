package zalvitec.soagateway;

/** Entry point of the SOA gateway service: hands out the binder of each sub-service by name. */
interface ISoaGateway {
    IBinder getSoaGatewayService(String serviceName);
}
