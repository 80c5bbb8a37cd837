package com.evsara.golfapp.presentation.ui.profile.commons.navigation

/**
 * Navigation out of the profile tab's screens.
 */
interface ProfileNavigator {
    fun toEditProfile()
    fun toBuddyList()
    fun toUpdateEmail()
    fun toConfirmEmailUpdate(email: String)
    fun toChangePassword()
    fun toLinkedFacilities()
    fun toPaymentMethods()
    fun navigateToBooking(id: String)
    fun openProfile(customer: Int)

    /** Opens the given route. */
    fun navigate(destination: String)

    /** Leaves the email update flow, back to the edit screen; success tells whether the email changed. */
    fun finishWithResult(success: Boolean)

    fun openSettings()
    fun openEditProfile()
    fun navigateUp()
}
