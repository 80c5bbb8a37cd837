package com.evsara.golfapp.presentation.ui.main

import analytics.AnalyticsEvent
import app.analytics.events.EventProperty
import com.evsara.golfapp.presentation.ui.commons.navigation.MainNavigator

class MainNotificationLaterAction(
    private val viewModel: MainViewModel,
    private val navigator: MainNavigator,
) {
    /**
     * Like the dismiss action, this ends by acknowledging the yards alert, but it closes the
     * dialog instead of navigating.
     */
    fun run() {
        viewModel.trackEvent(
            AnalyticsEvent.Yards.OpenHowToEarn(EventProperty.StoreItemProperties.OpenLocation.OpenLocationSource.NOTIFICATION)
        )
        navigator.closeDialog()
        viewModel.acknowledgeYardsAlert()
    }
}
