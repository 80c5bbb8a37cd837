/*
 * Handles the other choice on the yards reward notification. It logs an OpenHowToEarn analytics
 * event tagged with the notification source, closes the dialog through AppNavigator, and then
 * marks the yards reward as handled on MainViewModel.
 */
package com.evsara.golfapp.presentation.ui.main

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventProperty
import com.evsara.golfapp.presentation.ui.commons.navigation.AppNavigator

class MainNotificationLaterAction(
    private val viewModel: MainViewModel,
    private val navigator: AppNavigator,
) {
    fun run() {
        viewModel.trackEvent(
            AnalyticsEvent.Yards.OpenHowToEarn(EventProperty.StoreItemProperties.OpenLocation.OpenLocationSource.NOTIFICATION)
        )
        navigator.closeDialog()
        viewModel.onYardsRewardHandled()
    }
}
