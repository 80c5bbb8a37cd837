package notificationmobile;

/** The notifications service, as NetworkServiceModule's provideMobileApiService8 and ServiceKFactory provide it. */
public interface NotificationMobileService extends app.notifications.api.NotificationsApi {}
