package facility;

/** The API that NetworkServiceModule's provideApiService2 and ServiceEFactory provide; no line calls a member of it. */
public interface FacilityApi {}
