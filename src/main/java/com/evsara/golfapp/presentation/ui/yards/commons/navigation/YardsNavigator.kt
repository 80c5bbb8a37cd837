package com.evsara.golfapp.presentation.ui.yards.commons.navigation

/**
 * Moves between the screens of the yards graph.
 */
interface YardsNavigator {
    fun navigateToEarn()

    fun navigateToRewards()

    fun navigateToOrders()

    fun navigateToOverview()

    fun navigateToHistory()

    /** The ways to earn yards. */
    fun navigateToYards()

    /** The yards home: the store, where the yards screens start. */
    fun navigateToHome()
}
