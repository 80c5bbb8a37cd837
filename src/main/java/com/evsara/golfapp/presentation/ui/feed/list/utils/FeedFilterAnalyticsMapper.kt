/*
 * Turns the feed list's filter choice into the analytics filter property, one to one by type.
 * Because the when has no else branch, it must cover every type to compile.
 */
package com.evsara.golfapp.presentation.ui.feed.list.utils

import app.analytics.events.EventProperty
import com.evsara.shared.presentation.ui.feed.list.models.FeedFilter

object FeedFilterAnalyticsMapper {
    fun map(filter: FeedFilter): EventProperty.FeedProperties.FeedFilter = when (filter.type) {
        FeedFilter.Type.ALL -> EventProperty.FeedProperties.FeedFilter.ALL
        FeedFilter.Type.COURSES -> EventProperty.FeedProperties.FeedFilter.COURSES
        FeedFilter.Type.BUDDIES -> EventProperty.FeedProperties.FeedFilter.BUDDIES
        FeedFilter.Type.GIVEAWAYS -> EventProperty.FeedProperties.FeedFilter.GIVEAWAYS
    }
}
