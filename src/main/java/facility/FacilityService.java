package facility;

/** The facility service, as NetworkServiceModule's provideMobileApiService3 and ServiceDFactory provide it. */
public interface FacilityService extends service.FacilityService {}
