/*
 * Turns home-section navigation requests into NavHostController calls with fixed routes from
 * NavRoutes. Each method pushes its destination onto the controller's back stack, except
 * openLeaderboard, which can reuse a home tab already on top.
 */
package com.evsara.golfapp.presentation.ui.home.commons.navigation

import androidx.navigation.NavHostController
import com.evsara.golfapp.presentation.ui.commons.navigation.NavRoutes

class HomeNavigatorImpl(
    private val navController: NavHostController
) : HomeNavigator {
    override fun navigateToHomeTab() {
        navController.navigate(route = NavRoutes.MainRoutes.route)
    }

    override fun navigateToFacilityDetails() {
        navController.navigate(route = NavRoutes.Home.FacilityDetails.route)
    }

    override fun navigateToNotifications() {
        navController.navigate(route = NavRoutes.Home.Notifications.route)
    }

    override fun navigateToChat() {
        navController.navigate(route = NavRoutes.Chat.Main.route)
    }

    // No leaderboard screen of its own: the standings are the weekly yards streak on the Home tab
    override fun openLeaderboard() {
        // With launchSingleTop, if the home tab is already the top entry no second copy is pushed;
        // otherwise a new entry is added.
        navController.navigate(route = NavRoutes.Home.Tab.route) {
            launchSingleTop = true
        }
    }
}
