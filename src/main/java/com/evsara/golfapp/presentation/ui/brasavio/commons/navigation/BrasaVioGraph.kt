/*
 * Registers a nested navigation graph for the BrasaVio flow, with the tab route as its start
 * destination. The caller's transitions are attached to the graph itself. Any destination below
 * that sets its own transitions has those used instead of the graph's. Each screen receives the
 * feature navigator, the app-wide navigator, both or neither, and that choice decides which
 * navigator its navigation calls can reach.
 */
package com.evsara.golfapp.presentation.ui.brasavio.commons.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.evsara.golfapp.presentation.ui.commons.navigation.AppNavigator
import com.evsara.golfapp.presentation.ui.commons.navigation.NavRoutes
import com.evsara.golfapp.presentation.ui.brasavio.expiring.ExpiringBrasaVioScreen
import com.evsara.golfapp.presentation.ui.brasavio.pay.PayBrasaVioScreen
import com.evsara.golfapp.presentation.ui.brasavio.paymentcode.PaymentCodeScreen
import com.evsara.golfapp.presentation.ui.brasavio.reload.ReloadBrasaVioScreen
import com.evsara.golfapp.presentation.ui.brasavio.scan.ScanPaymentScreen
import com.evsara.golfapp.presentation.ui.brasavio.send.SendBrasaVioScreen
import com.evsara.golfapp.presentation.ui.brasavio.tab.BrasaVioScreen
import com.evsara.golfapp.presentation.ui.brasavio.whotopay.WhoToPayScreen
import com.evsara.shared.presentation.ui.common.utils.enterFadeRightSpec
import com.evsara.shared.presentation.ui.common.utils.enterScaleIn
import com.evsara.shared.presentation.ui.common.utils.enterScaleInLarge
import com.evsara.shared.presentation.ui.common.utils.enterSlideLeftSpec
import com.evsara.shared.presentation.ui.common.utils.exitFadeLeftSpec
import com.evsara.shared.presentation.ui.common.utils.exitScaleOut
import com.evsara.shared.presentation.ui.common.utils.exitScaleOutLarge
import com.evsara.shared.presentation.ui.common.utils.exitSlideRightSpec

/**
 * Builds the nested BrasaVio graph. If the pop transitions are not passed, they default to the
 * given enter and exit transitions rather than to null, so passing only enterTransition and
 * exitTransition also animates back navigation.
 */
fun NavGraphBuilder.brasaVioGraph(
    navigator: BrasaVioNavigator,
    commonNavigator: AppNavigator,
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? =
        null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? =
        null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? =
        enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? =
        exitTransition
) {
    // The graph route and the start destination are different routes, so navigating to the graph
    // route opens the tab screen.
    navigation(
        startDestination = NavRoutes.BrasaVioRoutes.TabRoute.route,
        route = NavRoutes.BrasaVioRoutes.route,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition
    ) {
        // No transitions are set on this entry, so it animates with what Navigation Compose falls
        // back to, which is the enclosing graph's lambdas passed into brasaVioGraph.
        composable(route = NavRoutes.BrasaVioRoutes.TabRoute.route) {
            // The tab screen is the only destination that is handed both navigators.
            BrasaVioScreen(navigator, commonNavigator)
        }

        // The enter and exit lambdas read the neighbouring back stack entry each time a transition
        // runs, so one destination can animate in different ways. For example, going from tab to
        // this route picks the large scale-in, while navigating forward here from the scan route
        // picks the normal one.
        composable(
            NavRoutes.BrasaVioRoutes.BrasaVioHomeRoute.route,
            // Larger scale animation when coming from or going back to the tab screen
            enterTransition = {
                if (initialState.destination.route == NavRoutes.BrasaVioRoutes.TabRoute.route) {
                    enterScaleInLarge()
                } else {
                    enterScaleIn()
                }
            },
            exitTransition = {
                if (targetState.destination.route == NavRoutes.BrasaVioRoutes.TabRoute.route) {
                    // Leaving for the tab route uses the large scale-out, and every other forward
                    // target gets the normal one. Pop transitions below ignore the route entirely.
                    exitScaleOutLarge()
                } else {
                    // Any forward target other than the tab route gets this normal scale-out,
                    // including scan and payment code.
                    exitScaleOut()
                }
            },
            popEnterTransition = { enterScaleIn() },
            popExitTransition = { exitScaleOut() }
        ) {
            // The home route shows WhoToPayScreen, which is given only the feature navigator.
            WhoToPayScreen(navigator)
        }

        // Each destination from here on repeats the same four specs, sliding on forward navigation
        // and fading on back navigation. The helper functions run once, while the graph is built,
        // and the lambdas they return are what Navigation calls on each transition.
        composable(
            route = NavRoutes.BrasaVioRoutes.ScanRoute.route,
            popEnterTransition = enterFadeRightSpec(),
            popExitTransition = exitFadeLeftSpec(),
            enterTransition = enterSlideLeftSpec(),
            exitTransition = exitSlideRightSpec(),
        ) {
            ScanPaymentScreen(navigator)
        }

        composable(
            route = NavRoutes.BrasaVioRoutes.PaymentCodeRoute.route,
            popEnterTransition = enterFadeRightSpec(),
            popExitTransition = exitFadeLeftSpec(),
            enterTransition = enterSlideLeftSpec(),
            exitTransition = exitSlideRightSpec(),
        ) {
            // Scan and payment code both receive only the feature navigator.
            PaymentCodeScreen(navigator)
        }

        composable(
            NavRoutes.BrasaVioRoutes.BrasaVioSummaryRoute.route,
            popEnterTransition = enterFadeRightSpec(),
            popExitTransition = exitFadeLeftSpec(),
            enterTransition = enterSlideLeftSpec(),
            exitTransition = exitSlideRightSpec(),
        ) {
            // The summary screen is given only the app-wide navigator and is not handed
            // BrasaVioNavigator.
            PayBrasaVioScreen(commonNavigator)
        }

        // The route string here comes from a newly constructed BrasaVioDetailRoute instance rather
        // than from an object, and that string is the pattern registered for this destination.
        composable(
            NavRoutes.BrasaVioRoutes.BrasaVioDetailRoute().route,
            popEnterTransition = enterFadeRightSpec(),
            popExitTransition = exitFadeLeftSpec(),
            enterTransition = enterSlideLeftSpec(),
            exitTransition = exitSlideRightSpec(),
        ) {
            SendBrasaVioScreen(commonNavigator)
        }

        composable(
            route = NavRoutes.BrasaVioRoutes.BrasaVioExpiringRoute.route,
            popEnterTransition = enterFadeRightSpec(),
            popExitTransition = exitFadeLeftSpec(),
            enterTransition = enterSlideLeftSpec(),
            exitTransition = exitSlideRightSpec(),
        ) {
            // The expiring screen receives no navigator from this graph.
            ExpiringBrasaVioScreen()
        }

        // This destination uses the same slide and fade specs as its siblings.
        composable(
            route = NavRoutes.BrasaVioRoutes.ReloadRoute.route,
            popEnterTransition = enterFadeRightSpec(),
            popExitTransition = exitFadeLeftSpec(),
            enterTransition = enterSlideLeftSpec(),
            exitTransition = exitSlideRightSpec()
        ) {
            // Like the summary and detail screens, the reload screen gets only the app-wide
            // navigator.
            ReloadBrasaVioScreen(commonNavigator)
        }
    }
}
