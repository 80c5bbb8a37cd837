/*
 * Provides a base view model that turns failures in launched coroutines into one AlertState
 * stream. Subclasses start work through runSafely or one of its alias launchers, which can
 * schedule a delayed Loading state, catch throwables, give onError the first chance and otherwise
 * hand off to processError. processError logs and records the throwable, lets the app state
 * handler claim it, and emits an alert dialog built from localized strings when it is unhandled.
 * Where code may run before injection, members are checked with isInitialized, so tracking is
 * skipped and elapsed time reads zero.
 */
package com.evsara.shared.presentation.ui.common.viewmodel

import analytics.AnalyticsEvent
import analytics.ErrorAnalyticsEvent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.evsara.shared.common.analytics.Analytics
import com.evsara.shared.common.models.exceptions.ApiException
import com.evsara.shared.common.models.exceptions.NetworkConnectionException
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.app.state.AppState
import com.evsara.shared.presentation.ui.app.state.AppStateHandler
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider
import com.evsara.shared.presentation.ui.common.views.alerts.AlertDefaults
import alert.AlertState
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import lifecycle.AppLifecycleObserver
import timber.log.Timber
import java.util.concurrent.CancellationException

open class BaseSharedViewModel : ViewModel(), DefaultLifecycleObserver {

    @Inject
    protected lateinit var appLifecycleObserver: AppLifecycleObserver

    @Inject
    protected lateinit var appStateHandler: AppStateHandler

    @Inject
    protected lateinit var analyticsTracker: Analytics

    @Inject
    lateinit var resourceProvider: ResourceProvider
        protected set

    var errorCounter: Int = 0

    /**
     * Reads 0 until the lifecycle observer is injected, so processError does not return early
     * then.
     */
    private val appElapsedMillis: Long
        get() = if (::appLifecycleObserver.isInitialized) appLifecycleObserver.elapsedMillis() else 0L

    /**
     * Returns false when the handler is not injected, which makes processError show the dialog
     * itself.
     */
    private suspend fun handleErrorSuspend(throwable: Throwable): Boolean =
        if (::appStateHandler.isInitialized) appStateHandler.handleError(throwable) else false

    protected val mutableState = MutableStateFlow<AlertState>(AlertState.None)
    /**
     * Read-only view for the UI; subclasses write through mutableState.
     */
    val state: StateFlow<AlertState>
        get() = mutableState

    /**
     * Resets to None, clearing a shown alert or Loading; it is called once the UI consumes an
     * event and on every resume.
     */
    fun acknowledgeGeneralEvent() {
        viewModelScope.launch {
            mutableState.emit(AlertState.None)
        }
    }

    /**
     * Reads the lateinit handler without an isInitialized check, so calling this before injection
     * throws.
     */
    fun observeAppState(): StateFlow<AppState> {
        return appStateHandler.observe()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        acknowledgeGeneralEvent()
    }


    /**
     * Picks the message text: network failures get the internet message, an ApiException gets its
     * own message or the general one if that is null, and anything else gets the general message.
     */
    protected fun handleGenericError(throwable: Throwable) = when (throwable) {
        is NetworkConnectionException -> resourceProvider.getString(R.string.General_InternetError_Message)
        is ApiException -> throwable.message ?: resourceProvider.getString(R.string.General_Error_Message)
        else -> resourceProvider.getString(R.string.General_Error_Message)
    }


    /**
     * The SupervisorJob keeps one failing child from cancelling its siblings; with no dispatcher
     * given, launches run on Dispatchers.Default, and the scope is not tied to viewModelScope, so
     * the caller must cancel it.
     */
    protected fun createViewModelScope(): CoroutineScope {
        return CoroutineScope(SupervisorJob())
    }

    protected fun reportError(throwable: Throwable) {
        Timber.e(throwable)
        // Cancellation is only logged, never recorded or tracked.
        if (throwable is CancellationException) {
            return
        }
        recordCrash(throwable)
        // ApiExceptions reach Crashlytics but are not sent to analytics.
        if (throwable is ApiException) return
        if (::analyticsTracker.isInitialized) {
            analyticsTracker.trackAction(
                ErrorAnalyticsEvent(
                    handleGenericError(throwable),
                    details = throwable.message,
                    type = ErrorAnalyticsEvent.ErrorOrigin.LOCAL
                )
            )
        }
    }

    protected open fun processError(throwable: Throwable, overlay: Boolean = false) {
        if (appElapsedMillis > 15000) {
            return
        }
        reportError(throwable)
        // Handling and emission run later in viewModelScope, so the dialog appears after
        // processError returns, and the handler gets the first chance to claim the error.
        viewModelScope.launch {

            val handled = handleErrorSuspend(throwable)

            val alertDefaults = toAlertUI(throwable, overlay)

            if (!handled) {
                mutableState.emit(AlertState.AlertDialogState(alertDefaults))
            }
        }
    }

    protected fun recordCrash(throwable: Throwable) {
        FirebaseCrashlytics.getInstance()
            .recordException(throwable)
    }

    protected fun toAlertUI(throwable: Throwable, overlay: Boolean = false) = AlertDefaults(
        title = resourceProvider.getString(R.string.General_Error_Title),
        message = handleGenericError(throwable),
        overlay = overlay,
    )

    fun resetAppState() {
        viewModelScope.launch {
            appStateHandler.reset()
        }
    }

    /**
     * Returns the launched job so callers can cancel it; a cancelled block skips processError but
     * still reaches the loading cleanup.
     */
    protected fun runSafely(
        scope: CoroutineScope = viewModelScope,
        onError: (suspend (Throwable) -> Boolean)? = null,
        scheduleLoading: Boolean = false,
        overlayError: Boolean = false,
        block: suspend CoroutineScope.() -> Unit,
    ): Job {

        // Launched on viewModelScope even when the block runs on another scope.
        var loadingJob: Job? = null
        if (scheduleLoading) {
            loadingJob = scheduleLoading()
        }

        return scope.launch {
            try {
                block()
            } catch (ce: CancellationException) {
                // ignore error
            } catch (throwable: Throwable) {
                // A null onError counts as unhandled, so processError runs.
                val handled = onError?.invoke(throwable) ?: false
                if (!handled) {
                    processError(throwable, overlayError)
                }
            }
            // Read before cancel: completion here means the 500 ms delay already emitted Loading.
            // Example: work taking 800 ms shows Loading at 500 and clears it at 800, while work
            // taking 300 ms cancels the pending job, so Loading never appears.
            val loadingShown = loadingJob?.isCompleted == true
            loadingJob?.cancel()
            // Longer work leaves Loading shown, so clear it unless an alert has replaced it.
            if (loadingShown) {
                mutableState.compareAndSet(AlertState.Loading, AlertState.None)
            }
        }
    }

    // Other names callers use for runSafely; each runs the block exactly as runSafely does.
    protected fun launchSafely(
        scope: CoroutineScope = viewModelScope,
        onError: (suspend (Throwable) -> Boolean)? = null,
        scheduleLoading: Boolean = false,
        overlayError: Boolean = false,
        block: suspend CoroutineScope.() -> Unit,
    ): Job = runSafely(scope, onError, scheduleLoading, overlayError, block)

    protected fun launchTask(
        scope: CoroutineScope = viewModelScope,
        onError: (suspend (Throwable) -> Boolean)? = null,
        scheduleLoading: Boolean = false,
        overlayError: Boolean = false,
        block: suspend CoroutineScope.() -> Unit,
    ): Job = runSafely(scope, onError, scheduleLoading, overlayError, block)

    protected fun launchWithErrorHandling(
        scope: CoroutineScope = viewModelScope,
        onError: (suspend (Throwable) -> Boolean)? = null,
        scheduleLoading: Boolean = false,
        overlayError: Boolean = false,
        block: suspend CoroutineScope.() -> Unit,
    ): Job = runSafely(scope, onError, scheduleLoading, overlayError, block)

    protected fun launchRequest(
        scope: CoroutineScope = viewModelScope,
        onError: (suspend (Throwable) -> Boolean)? = null,
        scheduleLoading: Boolean = false,
        overlayError: Boolean = false,
        block: suspend CoroutineScope.() -> Unit,
    ): Job = runSafely(scope, onError, scheduleLoading, overlayError, block)

    // Shows the loading state only when the work takes longer than 500 ms
    protected fun scheduleLoading() = viewModelScope.launch {
        delay(500)
        mutableState.emit(AlertState.Loading)
    }

    fun trackEvent(event: AnalyticsEvent) {
        // A view model's constructor may track before its members are injected; that event is dropped
        if (!::analyticsTracker.isInitialized) return
        analyticsTracker.trackAction(event)
    }
}
