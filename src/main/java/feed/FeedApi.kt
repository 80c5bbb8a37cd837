package feed

/** NetworkServiceModule's name for the service that ServiceFFactory provides. */
typealias FeedApi = feedtee.FeedTeeService
