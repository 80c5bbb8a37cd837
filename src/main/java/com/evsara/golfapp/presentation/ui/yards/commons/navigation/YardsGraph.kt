/*
 * Registers the Yards section as a nested navigation graph under NavRoutes.Yards.route. It maps
 * five routes to their screens and hands each screen the navigators it uses. Callers supply
 * graph-level transitions, which apply when navigation enters or leaves the graph as a whole, and
 * the pop variants fall back to the enter and exit ones. Inside the graph every destination uses
 * the shared NavTransitions set, so moves between Yards screens animate the same way whatever the
 * caller passes.
 */
package com.evsara.golfapp.presentation.ui.yards.commons.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.evsara.golfapp.presentation.ui.commons.navigation.AppNavigator
import com.evsara.golfapp.presentation.ui.commons.navigation.NavRoutes
import com.evsara.golfapp.presentation.ui.commons.utils.NavTransitions
import com.evsara.shared.presentation.ui.common.utils.enterFadeRightSpec
import com.evsara.shared.presentation.ui.common.utils.enterSlideLeftSpec
import com.evsara.shared.presentation.ui.common.utils.exitFadeLeftSpec
import com.evsara.shared.presentation.ui.common.utils.exitSlideRightSpec
import com.evsara.golfapp.presentation.ui.main.commons.navigation.TabNavigator
import com.evsara.golfapp.presentation.ui.rewards.list.RewardListScreen
import com.evsara.golfapp.presentation.ui.yards.earn.EarnYardsScreen
import com.evsara.golfapp.presentation.ui.yards.history.SolbeZoScreen
import com.evsara.golfapp.presentation.ui.yards.orders.YardsOrdersScreen
import com.evsara.golfapp.presentation.ui.yards.store.YardsStoreScreen

/**
 * The pop transition defaults read the earlier parameters, so a caller who passes only
 * enterTransition and exitTransition gets the same animations on back navigation. Passing null for
 * a pop transition explicitly drops that default.
 */
fun NavGraphBuilder.yardsGraph(
    navigator: YardsNavigator,
    commonNavigator: AppNavigator,
    tabNavigator: TabNavigator,
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = exitTransition
) {
    // Navigating to the Yards route lands on the Overview destination because it is the start
    // destination. The Yards route itself has no screen of its own.
    navigation(
        route = NavRoutes.Yards.route,
        startDestination = NavRoutes.Yards.Overview.route,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition
    ) {
        // Each destination sets its own transitions, which take precedence over the graph-level
        // ones for moves between screens inside the graph.
        composable(
            route = NavRoutes.Yards.Overview.route,
            enterTransition = NavTransitions.enterTransition,
            exitTransition = NavTransitions.exitTransition,
            popEnterTransition = NavTransitions.popEnterTransition,
            popExitTransition = NavTransitions.popExitTransition
        ) {
            // The Overview route shows the store screen, the only destination here that receives
            // all three navigators.
            YardsStoreScreen(navigator, tabNavigator, commonNavigator)
        }

        composable(
            route = NavRoutes.Yards.Earn.route,
            enterTransition = NavTransitions.enterTransition,
            exitTransition = NavTransitions.exitTransition,
            popEnterTransition = NavTransitions.popEnterTransition,
            popExitTransition = NavTransitions.popExitTransition
        ) {
            // Earn receives only the app-wide navigator and resolves its own view model through
            // the screen's default parameter.
            EarnYardsScreen(commonNavigator)
        }

        composable(
            route = NavRoutes.Yards.Rewards.route,
            enterTransition = NavTransitions.enterTransition,
            exitTransition = NavTransitions.exitTransition,
            popEnterTransition = NavTransitions.popEnterTransition,
            popExitTransition = NavTransitions.popExitTransition
        ) {
            // The Rewards screen is built with no arguments from this graph.
            RewardListScreen()
        }

        composable(
            route = NavRoutes.Yards.Orders.route,
            enterTransition = NavTransitions.enterTransition,
            exitTransition = NavTransitions.exitTransition,
            popEnterTransition = NavTransitions.popEnterTransition,
            popExitTransition = NavTransitions.popExitTransition
        ) {
            // Orders receives the tab navigator and the app-wide one, but not the Yards navigator.
            YardsOrdersScreen(tabNavigator, commonNavigator)
        }

        composable(
            route = NavRoutes.Yards.History.route,
            enterTransition = NavTransitions.enterTransition,
            exitTransition = NavTransitions.exitTransition,
            popEnterTransition = NavTransitions.popEnterTransition,
            popExitTransition = NavTransitions.popExitTransition
        ) {
            // The History route shows SolbeZoScreen, which is also built with no arguments.
            SolbeZoScreen()
        }
    }
}
