package com.evsara.golfapp.presentation.ui.home.commons.navigation

/**
 * Navigation out of the Home tab.
 */
interface HomeNavigator {
    fun navigateToHomeTab()

    fun navigateToFacilityDetails()

    fun navigateToNotifications()

    /** The chat's channel list. */
    fun navigateToChat()

    fun openLeaderboard()
}
