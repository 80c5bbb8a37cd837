package com.evsara.golfapp.presentation.ui.main

import com.evsara.golfapp.presentation.ui.commons.navigation.MainNavigator

class MainTabSelectedAction(
    private val navigator: MainNavigator,
    private val viewModel: MainViewModel,
) {
    fun onTabSelected(index: Int) {
        navigator.navigateToProfile(tabIndex = index)
        // Navigate to the chosen tab first, then acknowledge the deep-link event.
        viewModel.acknowledgeDeepLinkEvent()
    }
}
