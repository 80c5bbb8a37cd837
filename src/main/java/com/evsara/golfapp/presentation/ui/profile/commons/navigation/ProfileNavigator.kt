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

    /** The profile menu's Settings row: the app's settings. */
    fun navigateUp()

    /** The profile menu's Help row: feedback about the app. */
    fun navigateToHome()

    /** The profile menu's Privacy row: the privacy policy. */
    fun navigateToTab()

    /** The profile menu's Terms row: the terms of service. */
    fun navigateToMatch()

    /** The profile menu's Support row: a message to the course. */
    fun navigateToSearch()

    /** The profile menu's Logout row: the account screen, where logging out is confirmed. */
    fun navigateToCourse()

    /** The profile menu's About row: the account screen with the app's version. */
    fun navigateToSheet()

    /** Opens a web page. */
    fun navigateToUrl(url: String)
}
