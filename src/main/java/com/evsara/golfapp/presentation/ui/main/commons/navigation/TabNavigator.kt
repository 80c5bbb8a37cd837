package com.evsara.golfapp.presentation.ui.main.commons.navigation

import tabs.TabScreen

/**
 * Switches the main screen's bottom-bar tab.
 */
interface TabNavigator {
    fun selectTab(tabScreen: TabScreen)
}
