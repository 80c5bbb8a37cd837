/*
 * Registers two nested navigation graphs. velleVexGraph starts on the tab screen, holds daily
 * deals, and nests bookMidaZoGraph, the booking flow of details, add-ons, checkout and booking
 * details. Each screen only receives the navigators and moves by calling them, so the order of
 * screens is set by those navigator calls rather than here. The optional transition lambdas
 * animate a graph as a whole, and the pop variants default to the plain enter and exit ones when
 * they are not given.
 */
package com.evsara.golfapp.presentation.ui.vellevex.commons.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.evsara.golfapp.presentation.ui.bookings.details.bookingDetailsScreen
import com.evsara.golfapp.presentation.ui.commons.navigation.AppNavigator
import com.evsara.golfapp.presentation.ui.commons.navigation.NavRoutes
import com.evsara.golfapp.presentation.ui.commons.utils.screenEnterTransition
import com.evsara.golfapp.presentation.ui.commons.utils.screenExitTransition
import com.evsara.golfapp.presentation.ui.commons.utils.screenPopEnterTransition
import com.evsara.golfapp.presentation.ui.commons.utils.screenPopExitTransition
import com.evsara.golfapp.presentation.ui.vellevex.addons.MidaZoAddOnProductsScreen
import com.evsara.golfapp.presentation.ui.vellevex.checkout.MidaZoCheckoutScreen
import com.evsara.golfapp.presentation.ui.vellevex.dailydeals.DailyDealsScreen
import com.evsara.golfapp.presentation.ui.vellevex.details.MidaZoDetailsScreen
import com.evsara.golfapp.presentation.ui.vellevex.tab.VelleVexScreen
import com.evsara.shared.presentation.ui.common.utils.enterFadeRightSpec
import com.evsara.shared.presentation.ui.common.utils.enterSlideLeftSpec
import com.evsara.shared.presentation.ui.common.utils.exitFadeLeftSpec
import com.evsara.shared.presentation.ui.common.utils.exitScaleOut
import com.evsara.shared.presentation.ui.common.utils.exitScaleOutLarge
import com.evsara.shared.presentation.ui.common.utils.exitSlideRightSpec

/**
 * velleVexGraph calls this with slide and fade specs. A caller passing nothing gets null
 * transitions for the graph itself, while each screen below still sets its own.
 */
fun NavGraphBuilder.bookMidaZoGraph(
    midaZoNavigator: MidaZoNavigator,
    commonNavigator: AppNavigator,
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = exitTransition,
) {
    // MidaZoNavigatorImpl pops up to this graph's route to leave the whole flow at once, so the
    // route here and there must stay the same.
    navigation(
        startDestination = NavRoutes.Screens.Destination.route,
        route = NavRoutes.Screens.BookMidaZo().route,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition
    ) {

        // This is the start destination, so navigating to the BookMidaZo route lands here first.
        composable(
            NavRoutes.Screens.Destination.route,
            enterTransition = { enterSlideLeftSpec() },
            exitTransition = { exitSlideRightSpec() },
            popEnterTransition = { enterFadeRightSpec() },
            popExitTransition = { exitFadeLeftSpec() }
        ) {
            MidaZoDetailsScreen(midaZoNavigator)
        }

        // Details and add-ons share the slide-in and fade-back specs, while checkout and booking
        // details use the screen transitions from commons.
        composable(
            NavRoutes.Screens.AddOns.route,
            enterTransition = { enterSlideLeftSpec() },
            exitTransition = { exitSlideRightSpec() },
            popEnterTransition = { enterFadeRightSpec() },
            popExitTransition = { exitFadeLeftSpec() }
        ) {
            MidaZoAddOnProductsScreen(midaZoNavigator)
        }

        composable(
            NavRoutes.Screens.Checkout.route,
            enterTransition = { screenEnterTransition() },
            // Leaving checkout for the booking details uses the larger scale-out
            exitTransition = {
                if (this.targetState.destination.route == NavRoutes.Screens.BookingDetails().route) {
                    // targetState is the entry being opened. The comparison matches because the
                    // booking details destination below is registered with the same no-argument
                    // BookingDetails().route, so any other target gets the smaller exitScaleOut.
                    exitScaleOutLarge()
                } else {
                    exitScaleOut()
                }
            },
            popEnterTransition = { screenPopEnterTransition() },
            popExitTransition = { screenPopExitTransition() }
        ) {
            MidaZoCheckoutScreen(midaZoNavigator, commonNavigator)
        }

        composable(
            NavRoutes.Screens.BookingDetails().route,
            enterTransition = { screenEnterTransition() },
            exitTransition = { screenExitTransition() },
            popEnterTransition = { screenPopEnterTransition() },
            popExitTransition = { screenPopExitTransition() }
        ) {
            // Reuses the booking details screen from the bookings package with only
            // commonNavigator, so moves from it go through AppNavigator rather than
            // MidaZoNavigator.
            bookingDetailsScreen(commonNavigator)
        }
    }
}

/**
 * The pop transitions follow enter and exit unless passed, as in bookMidaZoGraph.
 */
fun NavGraphBuilder.velleVexGraph(
    midaZoNavigator: MidaZoNavigator,
    commonNavigator: AppNavigator,
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = exitTransition,
) {
    navigation(
        startDestination = NavRoutes.VelleVex.Tab.route,
        route = NavRoutes.VelleVex.route,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition
    ) {

        // The tab passes no transitions of its own, so navigation-compose falls back to those
        // given to this graph, if any.
        composable(NavRoutes.VelleVex.Tab.route) { VelleVexScreen(midaZoNavigator, commonNavigator) }
        // Registered with the no-argument DailyDeals() route as its pattern; openReservation fills
        // in the deal id when navigating here.
        composable(
            NavRoutes.VelleVex.DailyDeals().route,
            enterTransition = { enterSlideLeftSpec() },
            exitTransition = { exitSlideRightSpec() },
            popEnterTransition = { enterFadeRightSpec() },
            popExitTransition = { exitFadeLeftSpec() }
        ) {
            DailyDealsScreen(midaZoNavigator)
        }

        // Nesting the booking flow inside this graph lets screens here reach it through
        // navigateToCheckout's BookMidaZo route. The four lambdas fill enter, exit, popEnter and
        // popExit in that order, matching the specs of the flow's first two screens.
        bookMidaZoGraph(
            midaZoNavigator,
            commonNavigator,
            { enterSlideLeftSpec() },
            { exitSlideRightSpec() },
            { enterFadeRightSpec() },
            { exitFadeLeftSpec() },
        )

    }
}
