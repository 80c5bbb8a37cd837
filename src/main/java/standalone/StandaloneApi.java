package standalone;

/** The deals service, as NetworkServiceModule's provideMobileApiService7 and ServiceJFactory provide it. */
public interface StandaloneApi extends app.midazo.api.MidaZoApi {}
