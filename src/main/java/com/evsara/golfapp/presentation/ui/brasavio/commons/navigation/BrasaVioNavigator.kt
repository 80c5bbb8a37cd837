package com.evsara.golfapp.presentation.ui.brasavio.commons.navigation

/**
 * Navigation inside the BrasaVio (wallet) tab.
 */
interface BrasaVioNavigator {
    fun navigateBack()

    /** Sending BrasaVio to the customer with this id. */
    fun navigateToBrasaVioDetail(id: Int)

    /** Paying the amount of the current payment request. */
    fun navigateToBrasaVioSummary()
    fun navigateToBrasaVioPayment()
    fun navigateToBrasaVioTransfer()
    fun navigateToBrasaVioExpiring()

    /** Choosing whom to pay. */
    fun navigateToBrasaVioHome()
    fun navigateToBrasaVioSettings()
    fun navigateToReload()
    fun navigateToScan()

    /** Entering a payment code by hand. */
    fun navigateToPaymentCode()

    /** Opens the wallet tab. */
    fun openBrasaVio()
}
