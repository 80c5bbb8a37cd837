package com.evsara.golfapp.presentation.ui.buddies.common.utils

import app.analytics.events.EventProperty.ActionProperties.ActionLocation.ActionLocationScreen
import app.analytics.events.EventProperty.ActionProperties.ProfileViewedLocation.ProfileViewedSource
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Where the current buddy action and profile view started, kept between screens so the buddy
 * analytics events can report it. Null until a screen sets it.
 */
@Singleton
class BuddiesAnalyticsDataHolder @Inject constructor() {
    var location: ActionLocationScreen? = null
    var source: ProfileViewedSource? = null
}
