package com.evsara.shared.presentation.ui.common.utils

import android.os.SystemClock
import androidx.compose.runtime.MutableState

/**
 * Drops clicks that come within INTERVAL_MILLIS of the last accepted one, so a double tap does
 * not run an action twice.
 */
object ClickThrottle {
    const val INTERVAL_MILLIS = 500L

    fun throttledClick(lastClickTime: MutableState<Long>, onClick: () -> Unit) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime.value < INTERVAL_MILLIS) return
        lastClickTime.value = now
        onClick()
    }
}
