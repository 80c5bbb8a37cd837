/*
 * Handles the store choice on the yards reward notification. It logs an OpenStore analytics event
 * tagged with the notification source, navigates to settings through AppNavigator, and then marks
 * the yards reward as handled on MainViewModel.
 */
package com.evsara.golfapp.presentation.ui.main

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventProperty
import com.evsara.golfapp.presentation.ui.commons.navigation.AppNavigator

class MainNotificationDismissAction(
    private val viewModel: MainViewModel,
    private val navigator: AppNavigator,
) {
    fun run() {
        viewModel.trackEvent(
            AnalyticsEvent.Yards.OpenStore(EventProperty.StoreItemProperties.OpenLocation.OpenLocationSource.NOTIFICATION)
        )
        navigator.navigateToSettings()
        viewModel.onYardsRewardHandled()
    }
}
