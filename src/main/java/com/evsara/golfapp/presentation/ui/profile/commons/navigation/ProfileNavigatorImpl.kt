/*
 * Implements ProfileNavigator on a NavHostController. Most methods push a NavRoutes route or one
 * of the fixed routes in the companion. Several methods share a destination, and two open legal
 * pages through navigateToUrl. finishWithResult hands a result back to the edit screen through its
 * back-stack entry before returning to it, and it is the only method here that pops the back
 * stack.
 */
package com.evsara.golfapp.presentation.ui.profile.commons.navigation

import android.content.Intent
import android.net.Uri
import androidx.navigation.NavHostController
import bottomnav.BottomNavTab
import com.evsara.golfapp.presentation.ui.commons.navigation.NavRoutes
import com.evsara.shared.repository.common.utils.LegalUrls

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
        // The Int id goes into the route as its decimal string, so 42 becomes "42".
        navController.navigate(NavRoutes.Profile.BuddyProfile(customer.toString()).route)
    }

    override fun navigate(destination: String) {
        navController.navigate(destination)
    }

    override fun finishWithResult(success: Boolean) {
        // The edit screen below the email flow reads the result from its saved state.
        val editEntry = runCatching { navController.getBackStackEntry(NavRoutes.Profile.Edit.route) }.getOrNull()
        // getBackStackEntry throws when the edit screen is not on the stack; runCatching turns
        // that into null, and then no result is stored.
        editEntry?.savedStateHandle?.set(EMAIL_UPDATED_RESULT, success)
        // popBackStack returns false when it pops nothing; in that case, or with no edit entry,
        // only the top screen is popped. With Edit, EmailUpdate and EmailConfirm on the stack,
        // both email screens go and Edit shows.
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

    /**
     * Pushes SETTINGS_ROUTE as a new destination rather than going back.
     */
    override fun navigateUp() {
        navController.navigate(SETTINGS_ROUTE)
    }

    override fun navigateToHome() {
        navController.navigate(NavRoutes.MainRoutes.Detail(BottomNavTab.APPLICATION).route)
    }

    override fun navigateToTab() {
        navigateToUrl(LegalUrls.getPrivacyPolicyUrl())
    }

    override fun navigateToMatch() {
        navigateToUrl(LegalUrls.getTermsOfServiceUrl())
    }

    override fun navigateToSearch() {
        navController.navigate(NavRoutes.MainRoutes.Detail(BottomNavTab.COURSE).route)
    }

    override fun navigateToCourse() {
        // navigateToCourse, navigateToSheet and openSettings all push the same Account route.
        navController.navigate(NavRoutes.Profile.Account.route)
    }

    override fun navigateToSheet() {
        navController.navigate(NavRoutes.Profile.Account.route)
    }

    /** In the browser; a device without one stays where it is. */
    override fun navigateToUrl(url: String) {
        // runCatching drops the failure when no app can handle the intent, so the call then does
        // nothing.
        runCatching {
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the controller's context is not
            // an Activity.
            navController.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    companion object {
        /**
         * The key under which finishWithResult stores the result in the edit entry's saved state;
         * the edit screen has to read the same key.
         */
        const val EMAIL_UPDATED_RESULT = "emailUpdated"
        const val CHANGE_PASSWORD_ROUTE = "profile-graph/change-password"
        const val PAYMENT_METHODS_ROUTE = "profile-graph/payment-methods"
        const val SETTINGS_ROUTE = "profile-graph/settings"
    }
}
