package buddytee;

/** The buddy service, as NetworkServiceModule's provideMobileApiService and ServiceBFactory provide it. */
public interface BuddyTeeService extends app.buddy.api.BuddyApi {}
