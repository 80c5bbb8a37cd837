/*
 * Turns BrasaVio navigation requests into NavHostController calls, each one resolving a route
 * string from NavRoutes.BrasaVioRoutes. Most methods push the target onto the back stack with no
 * options, so calling one twice stacks two copies of that screen. The summary call trims the back
 * stack first, and navigateBack pops one entry.
 */
package com.evsara.golfapp.presentation.ui.brasavio.commons.navigation

import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import com.evsara.golfapp.presentation.ui.commons.navigation.NavRoutes

class NavControllerBrasaVioNavigator(
    private val navController: NavHostController
) : BrasaVioNavigator {

    override fun navigateBack() {
        // The Boolean result of popBackStack is ignored, so a pop on a stack with nothing to pop
        // goes unreported to callers.
        navController.popBackStack()
    }

    override fun navigateToBrasaVioDetail(id: Int) {
        // The Int id is turned into a string because the detail route is built from text, e.g. id
        // 42 fills the route with "42".
        navController.navigate(NavRoutes.BrasaVioRoutes.BrasaVioDetailRoute(id = id.toString()).route)
    }

    override fun navigateToBrasaVioSummary() {
        navController.navigate(
            route = NavRoutes.BrasaVioRoutes.BrasaVioSummaryRoute.route,
            navOptions {
                // Pops entries above the home route but keeps home (inclusive false) and drops the
                // popped entries' saved state, so back from summary returns to home.
                popUpTo(
                    route = NavRoutes.BrasaVioRoutes.BrasaVioHomeRoute.route,
                    popUpToBuilder = {
                        saveState = false
                        inclusive = false
                    },
                )
            }
        )
    }

    override fun navigateToBrasaVioPayment() {
        navController.navigate(NavRoutes.BrasaVioRoutes.BrasaVioPaymentRoute.route)
    }

    override fun navigateToBrasaVioTransfer() {
        navController.navigate(NavRoutes.BrasaVioRoutes.BrasaVioTransferRoute.route)
    }

    override fun navigateToBrasaVioExpiring() {
        navController.navigate(NavRoutes.BrasaVioRoutes.BrasaVioExpiringRoute.route)
    }

    override fun navigateToBrasaVioHome() {
        navController.navigate(NavRoutes.BrasaVioRoutes.BrasaVioHomeRoute.route)
    }

    override fun navigateToBrasaVioSettings() {
        navController.navigate(NavRoutes.BrasaVioRoutes.BrasaVioSettingsRoute.route)
    }

    override fun navigateToReload() {
        navController.navigate(NavRoutes.BrasaVioRoutes.ReloadRoute.route)
    }

    override fun navigateToScan() {
        navController.navigate(NavRoutes.BrasaVioRoutes.ScanRoute.route)
    }

    override fun navigateToPaymentCode() {
        navController.navigate(NavRoutes.BrasaVioRoutes.PaymentCodeRoute.route)
    }

    override fun openBrasaVio() {
        // Targets the BrasaVioRoutes object's own route rather than one of its individual screens.
        navController.navigate(NavRoutes.BrasaVioRoutes.route)
    }

}
