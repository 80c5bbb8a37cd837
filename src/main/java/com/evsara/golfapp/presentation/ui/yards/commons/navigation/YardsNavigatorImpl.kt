/*
 * Implements YardsNavigator by calling navigate on the held controller with a fixed Yards route
 * per method. No pop or single-top options are set, so each call pushes a new back stack entry.
 */
package com.evsara.golfapp.presentation.ui.yards.commons.navigation

import androidx.navigation.NavHostController
import com.evsara.golfapp.presentation.ui.commons.navigation.NavRoutes

internal class YardsNavigatorImpl(private val navController: NavHostController) : YardsNavigator {

    override fun navigateToEarn() {
        navController.navigate(NavRoutes.Yards.Earn.route)
    }

    override fun navigateToRewards() {
        navController.navigate(NavRoutes.Yards.Rewards.route)
    }

    override fun navigateToOrders() {
        navController.navigate(NavRoutes.Yards.Orders.route)
    }

    override fun navigateToOverview() {
        navController.navigate(NavRoutes.Yards.Overview.route)
    }

    override fun navigateToHistory() {
        navController.navigate(NavRoutes.Yards.History.route)
    }

    /**
     * Opens the Earn destination, the same as navigateToEarn.
     */
    override fun navigateToYards() {
        navController.navigate(NavRoutes.Yards.Earn.route)
    }

    /**
     * Pushes Overview, the same as navigateToOverview.
     */
    override fun navigateToHome() {
        navController.navigate(NavRoutes.Yards.Overview.route)
    }

}
