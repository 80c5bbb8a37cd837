/*
 * Switches to the tab at the given index through AppNavigator, then acknowledges the current event
 * on MainViewModel.
 */
package com.evsara.golfapp.presentation.ui.main

import com.evsara.golfapp.presentation.ui.commons.navigation.AppNavigator

class MainTabSelectedAction(
    private val navigator: AppNavigator,
    private val viewModel: MainViewModel,
) {
    fun onTabSelected(index: Int) {
        navigator.navigateToTab(index)
        viewModel.onEventHandled()
    }
}
