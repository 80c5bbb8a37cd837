package com.evsara.shared.presentation.ui.app.state

import com.evsara.shared.common.models.exceptions.ApiException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the app-wide [AppState]: Idle normally, Resumed while an optional update is offered and
 * Stopped once the backend refuses this app version (a mandatory update).
 */
@Singleton
open class AppStateHandler @Inject constructor() {

    private val state = MutableStateFlow<AppState>(AppState.Idle.INSTANCE)

    /**
     * Set by updateState and kept for the whole process, so the offer comes back on each start
     * after it was dismissed.
     */
    private var updateAvailable = false

    fun observe(): StateFlow<AppState> = state

    /**
     * Only the backend's "upgrade required" error is handled: it stops the app and returns true.
     * Every other error returns false and is left to the caller.
     */
    suspend fun handleError(throwable: Throwable): Boolean {
        if (throwable !is ApiException || throwable.errorCode != UPGRADE_REQUIRED_CODE) return false
        state.emit(AppState.Stopped.INSTANCE)
        return true
    }

    /**
     * Offers the optional update.
     */
    suspend fun updateState() {
        updateAvailable = true
        refreshState()
    }

    /**
     * Offers the optional update again if one is available. A stopped app stays stopped.
     */
    suspend fun refreshState() {
        if (updateAvailable && state.value != AppState.Stopped.INSTANCE) {
            state.emit(AppState.Resumed.INSTANCE)
        }
    }

    /**
     * Dismisses what is shown and goes back to Idle.
     */
    suspend fun reset() {
        state.emit(AppState.Idle.INSTANCE)
    }

    private companion object {
        /** HTTP's "426 Upgrade Required", as the backend reports it for an outdated app. */
        const val UPGRADE_REQUIRED_CODE = 426
    }
}
