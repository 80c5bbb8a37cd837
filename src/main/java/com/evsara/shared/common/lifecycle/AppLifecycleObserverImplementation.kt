package com.evsara.shared.common.lifecycle

import android.os.SystemClock
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import lifecycle.AppLifecycleObserver

/**
 * Follows the process lifecycle from its creation and keeps when the app last went to the
 * background.
 */
class AppLifecycleObserverImplementation : AppLifecycleObserver {

    private var stoppedAt: Long? = null

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        stoppedAt = null
    }

    override fun onStop(owner: LifecycleOwner) {
        stoppedAt = SystemClock.elapsedRealtime()
    }

    override fun backgroundMillis(): Long = stoppedAt?.let { SystemClock.elapsedRealtime() - it } ?: 0L
}
