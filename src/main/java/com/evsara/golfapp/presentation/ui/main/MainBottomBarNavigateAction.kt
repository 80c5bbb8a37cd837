/*
 * Binds one tab to a TabNavigator so that a bottom-bar click can switch to it through navigate(),
 * with no arguments.
 */
package com.evsara.golfapp.presentation.ui.main

import com.evsara.golfapp.presentation.ui.main.commons.navigation.TabNavigator
import tabs.TabScreen

class MainBottomBarNavigateAction(
    private val navigator: TabNavigator,
    private val tab: TabScreen,
) {
    fun navigate() = navigator.selectTab(tab)
}
