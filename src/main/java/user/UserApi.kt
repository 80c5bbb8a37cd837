package user

/** NetworkServiceModule's name for the API that ServiceOFactory provides. */
typealias UserApi = feed.FeedService
