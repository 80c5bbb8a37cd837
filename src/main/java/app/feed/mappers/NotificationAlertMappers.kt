package app.feed.mappers

import notifications.domain.NotificationModel

/** A notification's alert as its action: its title leading to its link; none without both. */
fun toFeedItemCounts(alertId: Int?, alertTitle: String?, alertUrl: String?): NotificationModel.Action? =
    if (alertId == null || alertTitle == null || alertUrl == null) null
    else NotificationModel.Action(alertTitle, NotificationModel.Destination.Url(alertUrl))
