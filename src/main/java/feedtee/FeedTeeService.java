package feedtee;

/** The feed service, as NetworkServiceModule's provideMobileApiService4 and ServiceFFactory provide it. */
public interface FeedTeeService extends app.feed.api.FeedApi {}
