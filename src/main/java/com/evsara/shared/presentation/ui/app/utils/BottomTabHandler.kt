package com.evsara.shared.presentation.ui.app.utils

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Whether the main screen shows its bottom bar. Screens hide it while they show something over
 * the tabs and select it back afterwards; it starts visible.
 */
@Singleton
class BottomTabHandler @Inject constructor() {
    private val visible = MutableStateFlow(true)

    fun observeVisible(): StateFlow<Boolean> = visible

    fun select(visible: Boolean) {
        this.visible.value = visible
    }
}
