package notification

/** NetworkServiceModule's name for the service that ServiceKFactory provides. */
typealias NotificationApi = notificationmobile.NotificationMobileService
