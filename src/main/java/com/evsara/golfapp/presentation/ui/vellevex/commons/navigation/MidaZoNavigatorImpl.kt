/*
 * Turns each MidaZoNavigator call into a navigate or pop on the held NavHostController, with every
 * destination taken from NavRoutes. The BookMidaZo route it pops to is the route of the nested
 * booking graph declared in VelleVexGraph.
 */
package com.evsara.golfapp.presentation.ui.vellevex.commons.navigation

import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import com.evsara.golfapp.presentation.ui.commons.navigation.NavRoutes

/**
 * Maps MidaZoNavigator actions onto routes of the given NavHostController.
 */
internal class MidaZoNavigatorImpl(private val navController: NavHostController) : MidaZoNavigator {

    override fun openMidaZo(midaZoId: Int) {
        navController.navigate(
            NavRoutes.Screens.BookingDetails(
                midaZoId.toString()
            ).route,
            navOptions {
                // Popping the booking graph inclusively drops details, add-ons and checkout, so
                // going back from the opened booking does not re-enter the flow.
                popUpTo(NavRoutes.Screens.BookMidaZo().route) {
                    inclusive = true
                    saveState = false
                }
            })
    }

    override fun openReservation(dealId: Long) {
        navController.navigate(NavRoutes.VelleVex.DailyDeals(dealId).route)
    }

    override fun navigateToCheckout(
        id: String,
        priceId: String,
        price: String,
        accessedFrom: NavRoutes.Screens.Destination.AccessSource,
    ) {
        navController.navigate(
            NavRoutes.Screens.BookMidaZo(
                id, priceId, price, accessedFrom
            ).route
        )
    }

    /**
     * Pops the whole booking graph at once, returning to whatever entry sits below the flow.
     */
    override fun onBack() {
        navController.popBackStack(NavRoutes.Screens.BookMidaZo().route, true, saveState = false)
    }

    override fun openSearch() {
        navController.navigate(NavRoutes.Screens.AddOns.route)
    }

    override fun dismiss() {
        navController.navigate(NavRoutes.Screens.Checkout.route)
    }

}
