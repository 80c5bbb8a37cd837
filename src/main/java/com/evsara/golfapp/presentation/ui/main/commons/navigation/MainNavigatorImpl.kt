package com.evsara.golfapp.presentation.ui.main.commons.navigation

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import tabs.TabScreen

/**
 * Implementation of the TabNavigator for navigating between main app screens.
 */
class MainNavigatorImpl(
    private val navController: NavHostController
) : TabNavigator {

    /**
     * Navigate to a specific tab in the bottom navigation
     */
    override fun selectTab(tabScreen: TabScreen) {
        navController.navigate(tabScreen.route) {
            // Pops everything up to and including the start destination, so the chosen tab becomes
            // the root of the back stack.
            popUpTo(navController.graph.findStartDestination().id) {
                inclusive = true
                saveState = true
            }
            // Tapping the current tab again reuses its entry instead of pushing a copy.
            launchSingleTop = true
            restoreState = true
        }
    }
}
