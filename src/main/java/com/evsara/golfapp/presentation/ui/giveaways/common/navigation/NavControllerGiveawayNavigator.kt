/*
 * Implements GiveawayNavigator by turning each call into one NavHostController operation, with
 * route strings built from NavRoutes and the ids passed in. Despite the method names,
 * openGiveawayDetails leads to the Entries destination and openGiveawayEntries leads to Checkout.
 */
package com.evsara.golfapp.presentation.ui.giveaways.common.navigation

import analytics.EventParam
import androidx.navigation.NavHostController
import com.evsara.golfapp.presentation.ui.commons.navigation.NavRoutes

class NavControllerGiveawayNavigator(private val navController: NavHostController) : GiveawayNavigator {

    override fun openGiveawayDetails(id: Int) {
        navController.navigate(NavRoutes.Giveaways.Entries(id).route)
    }

    override fun openGiveawayEntries(giveawayId: Int, planId: Int, entryOptionId: Int) {
        navController.navigate(NavRoutes.Giveaways.Checkout(giveawayId, planId, entryOptionId).route)
    }

    override fun popBackStack() {
        // With inclusive set to false, this pops every entry above the giveaway list and keeps the
        // list itself. If the list route is not on the back stack, nothing is popped.
        navController.popBackStack(NavRoutes.Giveaways.GiveawayList.route, false)
    }

    override fun navigateWithResult(id: Int, accessPoint: EventParam.GiveawayParams.GiveawayTab) {
        // The access point travels inside the Details route together with the id.
        navController.navigate(NavRoutes.Giveaways.Details(id, accessPoint).route)
    }

    override fun toRedemptions() {
        navController.navigate(NavRoutes.Profile.Giveaways.route)
    }

    override fun navigateUp() {
        // Goes back to the previous destination on the back stack.
        navController.navigateUp()
    }

}
