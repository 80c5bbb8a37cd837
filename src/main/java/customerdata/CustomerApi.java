package customerdata;

/** The customer service, as NetworkServiceModule's provideMobileApiService2 and ServiceCFactory provide it. */
public interface CustomerApi extends customerapi.CustomerService {}
