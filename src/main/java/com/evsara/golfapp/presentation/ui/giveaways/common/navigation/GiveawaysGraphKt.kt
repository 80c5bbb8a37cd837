/*
 * Registers the giveaways nested navigation graph on a NavGraphBuilder. It holds four destinations
 * (list, details, entries and checkout) under the Giveaways route, and the list is the start
 * destination. Each destination renders its screen with the shared GiveawayNavigator, and the
 * entries and checkout screens also receive the app-wide AppNavigator. The caller supplies the
 * transitions for the graph as a whole. Each destination replaces them with the default
 * transitions, except that the entries destination picks its pop-enter animation from the route
 * being popped.
 */
package com.evsara.golfapp.presentation.ui.giveaways.common.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.evsara.golfapp.presentation.ui.commons.navigation.AppNavigator
import com.evsara.golfapp.presentation.ui.commons.navigation.NavRoutes
import com.evsara.golfapp.presentation.ui.commons.utils.defaultEnterTransition
import com.evsara.golfapp.presentation.ui.commons.utils.defaultExitTransition
import com.evsara.golfapp.presentation.ui.commons.utils.defaultPopEnterTransition
import com.evsara.golfapp.presentation.ui.commons.utils.defaultPopExitTransition
import com.evsara.golfapp.presentation.ui.giveaways.checkout.GiveawayCheckoutScreen
import com.evsara.golfapp.presentation.ui.giveaways.details.GiveawayDetailsScreen
import com.evsara.golfapp.presentation.ui.giveaways.entries.GiveawayEntriesScreen
import com.evsara.golfapp.presentation.ui.giveaways.list.GiveawayListScreen
import com.evsara.shared.presentation.ui.common.utils.enterFadeRightSpec
import com.evsara.shared.presentation.ui.common.utils.enterScaleIn
import com.evsara.shared.presentation.ui.common.utils.enterScaleInLarge
import com.evsara.shared.presentation.ui.common.utils.enterSlideLeftSpec
import com.evsara.shared.presentation.ui.common.utils.exitFadeLeftSpec
import com.evsara.shared.presentation.ui.common.utils.exitSlideRightSpec

/**
 * The pop transitions default to the enter and exit parameters. A caller that passes only
 * enterTransition and exitTransition therefore gets the same animations when navigating back.
 * Leaving all four null gives the graph no transitions of its own.
 */
fun NavGraphBuilder.giveawaysGraph(
    navigator: GiveawayNavigator,
    commonNavigator: AppNavigator,
    enterTransition: ((AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition)? = null,
    exitTransition: ((AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition)? = null,
    popEnterTransition: ((AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition)? = enterTransition,
    popExitTransition: ((AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition)? = exitTransition
) = navigation(
    startDestination = NavRoutes.Giveaways.GiveawayList.route,
    route = NavRoutes.Giveaways.route,
    enterTransition = enterTransition,
    exitTransition = exitTransition,
    popEnterTransition = popEnterTransition,
    popExitTransition = popExitTransition
) {

    // The list route is also the graph's startDestination, so entering the Giveaways route shows
    // this screen first.
    composable(
        route = NavRoutes.Giveaways.GiveawayList.route,
        enterTransition = defaultEnterTransition,
        exitTransition = defaultExitTransition,
        popEnterTransition = defaultPopEnterTransition,
        popExitTransition = defaultPopExitTransition
    ) {
        GiveawayListScreen(navigator = navigator)
    }

    // Details and Entries are built here without arguments to obtain the route that this
    // destination is registered under. The navigator builds the same types with ids when it
    // navigates.
    composable(
        route = NavRoutes.Giveaways.Details().route,
        enterTransition = defaultEnterTransition,
        exitTransition = defaultExitTransition,
        popEnterTransition = defaultPopEnterTransition,
        popExitTransition = defaultPopExitTransition
    ) {
        GiveawayDetailsScreen(navigator = navigator)
    }

    // Entries passes commonNavigator as well as the giveaway navigator. Only its
    // popEnterTransition differs from the default set.
    composable(
        route = NavRoutes.Giveaways.Entries().route,
        enterTransition = defaultEnterTransition,
        exitTransition = defaultExitTransition,
        // The animation depends on the screen that is being popped
        popEnterTransition = {
            val route = initialState.destination.route
            when {
                // During a pop, initialState is the entry being left. Returning from checkout
                // therefore scales in, and because this branch is tested first it wins even if the
                // checkout route is also in partialRoutes.
                route == NavRoutes.Giveaways.Checkout().route -> enterScaleIn()
                // Returning from any route in partialRoutes only fades in. Every other route uses
                // the larger scale-in.
                route in NavRoutes.RouteGroups.partialRoutes -> fadeIn()
                else -> enterScaleInLarge()
            }

        },
        popExitTransition = defaultPopExitTransition
    ) {
        GiveawayEntriesScreen(
            navigator = navigator,
            commonNavigator = commonNavigator
        )
    }

    // Checkout also takes commonNavigator and uses only the default transitions.
    composable(
        route = NavRoutes.Giveaways.Checkout().route,
        enterTransition = defaultEnterTransition,
        exitTransition = defaultExitTransition,
        popEnterTransition = defaultPopEnterTransition,
        popExitTransition = defaultPopExitTransition
    ) {
        GiveawayCheckoutScreen(
            navigator = navigator,
            commonNavigator = commonNavigator
        )
    }
}
