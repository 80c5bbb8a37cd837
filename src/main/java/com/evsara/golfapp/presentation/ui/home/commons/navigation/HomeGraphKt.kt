/*
 * Registers the home section as a nested navigation graph whose entry point is the home tab, plus
 * two pushed screens and the booking subgraph. Navigators from the caller are handed down to the
 * screens. The transitions given here are defaults for the nested graph, while the pushed screens
 * and the subgraph set their own slide-in and fade-back animations.
 */
package com.evsara.golfapp.presentation.ui.home.commons.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.evsara.golfapp.presentation.ui.commons.navigation.AppNavigator
import com.evsara.golfapp.presentation.ui.commons.navigation.NavRoutes
import com.evsara.golfapp.presentation.ui.home.facilitydetails.FacilityDetailsScreen
import com.evsara.golfapp.presentation.ui.home.tab.HomeTab
import com.evsara.golfapp.presentation.ui.main.commons.navigation.TabNavigator
import com.evsara.golfapp.presentation.ui.notifications.NotificationsScreen
import com.evsara.golfapp.presentation.ui.vellevex.commons.navigation.MidaZoNavigator
import com.evsara.golfapp.presentation.ui.vellevex.commons.navigation.bookMidaZoGraph
import com.evsara.golfapp.presentation.ui.yards.commons.navigation.YardsNavigator
import com.evsara.shared.presentation.ui.common.utils.enterFadeRightSpec
import com.evsara.shared.presentation.ui.common.utils.enterSlideLeftSpec
import com.evsara.shared.presentation.ui.common.utils.exitFadeLeftSpec
import com.evsara.shared.presentation.ui.common.utils.exitSlideRightSpec
import scoring.ScoringNavigator

/**
 * popEnterTransition and popExitTransition default to whatever was given for enterTransition and
 * exitTransition. A caller that passes only the forward pair therefore gets the same animations on
 * back navigation, and leaving all four null lets the enclosing host decide.
 */
fun NavGraphBuilder.homeGraph(
    navigator: HomeNavigator,
    commonNavigator: AppNavigator,
    tabNavigator: TabNavigator,
    midaZoNavigator: MidaZoNavigator,
    scoringNavigator: ScoringNavigator,
    yardsNavigator: YardsNavigator,
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = exitTransition
) {
    // Navigating to NavRoutes.Home.route lands on Home.Tab because it is the start destination.
    // These four transitions apply to destinations inside that set none of their own.
    navigation(
        startDestination = NavRoutes.Home.Tab.route,
        route = NavRoutes.Home.route,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition
    ) {
        // No transitions are set, so the tab animates with the graph-level ones.
        composable(
            route = NavRoutes.Home.Tab.route
        ) {
            // Only the tab receives the tab, booking, scoring and yards navigators; the other
            // screens in this graph get just commonNavigator.
            HomeTab(
                homeNavigator = navigator,
                commonNavigator = commonNavigator,
                tabNavigator = tabNavigator,
                midaZoNavigator = midaZoNavigator,
                scoringNavigator = scoringNavigator,
                yardsNavigator = yardsNavigator
            )
        }

        // These specs override the graph-level transitions for this route only, with a slide when
        // pushed and a fade when shown again after a pop.
        composable(
            route = NavRoutes.Home.FacilityDetails.route,
            enterTransition = enterSlideLeftSpec(),
            exitTransition = exitSlideRightSpec(),
            popEnterTransition = enterFadeRightSpec(),
            popExitTransition = exitFadeLeftSpec()
        ) {
            FacilityDetailsScreen(
                commonNavigator = commonNavigator
            )
        }

        // Uses the same four specs as FacilityDetails, so both pushed screens animate alike.
        composable(
            route = NavRoutes.Home.Notifications.route,
            enterTransition = enterSlideLeftSpec(),
            exitTransition = exitSlideRightSpec(),
            popEnterTransition = enterFadeRightSpec(),
            popExitTransition = exitFadeLeftSpec()
        ) {
            NotificationsScreen(
                commonNavigator = commonNavigator
            )
        }

        // Declared inside the home graph, so its destinations sit under NavRoutes.Home; it
        // receives the same four specs as the pushed screens as arguments.
        bookMidaZoGraph(
            midaZoNavigator = midaZoNavigator,
            commonNavigator = commonNavigator,
            enterTransition = enterSlideLeftSpec(),
            exitTransition = exitSlideRightSpec(),
            popEnterTransition = enterFadeRightSpec(),
            popExitTransition = exitFadeLeftSpec()
        )
    }
}
