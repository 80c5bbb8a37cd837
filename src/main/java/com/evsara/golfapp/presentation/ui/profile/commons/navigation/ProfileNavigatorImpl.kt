package com.evsara.golfapp.presentation.ui.profile.commons.navigation

import androidx.navigation.NavHostController
import com.evsara.golfapp.presentation.ui.commons.navigation.NavRoutes

class ProfileNavigatorImpl(
    private val navController: NavHostController
) : ProfileNavigator {

    override fun toEditProfile() {
        navController.navigate(NavRoutes.Profile.Edit.route)
    }

    override fun toBuddyList() {
        navController.navigate(NavRoutes.Profile.BuddiesList.route)
    }

    override fun toUpdateEmail() {
        navController.navigate(NavRoutes.Profile.EmailUpdate.route)
    }

    override fun toConfirmEmailUpdate(email: String) {
        navController.navigate(NavRoutes.Profile.EmailConfirm(email).route)
    }

    override fun toChangePassword() {
        navController.navigate(CHANGE_PASSWORD_ROUTE)
    }

    override fun toLinkedFacilities() {
        navController.navigate(NavRoutes.Profile.Facilities.route)
    }

    override fun toPaymentMethods() {
        navController.navigate(PAYMENT_METHODS_ROUTE)
    }

    override fun navigateToBooking(id: String) {
        navController.navigate(NavRoutes.Profile.BookingDetails(id).route)
    }

    override fun openProfile(customer: Int) {
        navController.navigate(NavRoutes.Profile.BuddyProfile(customer.toString()).route)
    }

    override fun navigate(destination: String) {
        navController.navigate(destination)
    }

    override fun finishWithResult(success: Boolean) {
        // The edit screen below the email flow reads the result from its saved state.
        val editEntry = runCatching { navController.getBackStackEntry(NavRoutes.Profile.Edit.route) }.getOrNull()
        editEntry?.savedStateHandle?.set(EMAIL_UPDATED_RESULT, success)
        if (editEntry == null || !navController.popBackStack(NavRoutes.Profile.Edit.route, inclusive = false)) {
            navController.popBackStack()
        }
    }

    override fun openSettings() {
        navController.navigate(NavRoutes.Profile.Account.route)
    }

    override fun openEditProfile() {
        navController.navigate(NavRoutes.Profile.Edit.route)
    }

    override fun navigateUp() {
        navController.navigateUp()
    }

    companion object {
        const val EMAIL_UPDATED_RESULT = "emailUpdated"
        const val CHANGE_PASSWORD_ROUTE = "profile-graph/change-password"
        const val PAYMENT_METHODS_ROUTE = "profile-graph/payment-methods"
    }
}
