package feed;

/** The API that NetworkServiceModule's provideApiService6 and ServiceOFactory provide; no line calls a member of it. */
public interface FeedService {}
