/*
 * Supplies one process-wide TabNavigator whose selectTab does nothing; it is built on the first
 * read of navigator, and that same instance is returned afterwards.
 */
package com.evsara.golfapp.presentation.ui.commons

import com.evsara.golfapp.presentation.ui.main.commons.navigation.TabNavigator
import tabs.TabScreen

private val navigatorLazy = lazy {
    object : TabNavigator {
        override fun selectTab(tabScreen: TabScreen) {
            // no-op
        }
    }
}

val navigator: TabNavigator
    get() = navigatorLazy.value
