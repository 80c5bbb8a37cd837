package alert

import com.evsara.shared.presentation.ui.common.views.alerts.AlertDefaults

/**
 * A screen's general event: nothing pending, a request running, or an alert to show. View models
 * emit it and acknowledge it back to None once the screen has handled it.
 */
sealed class AlertState {
    /** Nothing to show; the initial value and the value after acknowledging. */
    data object None : AlertState()

    /** A request is running; screens show their spinner. */
    data object Loading : AlertState()

    /** An alert (usually an error) to show until acknowledged. */
    data class AlertDialogState(val alert: AlertDefaults) : AlertState() {
        /** The alert, as the screens that read it as alertDefaults or model name it. */
        val alertDefaults: AlertDefaults get() = alert
        val model: AlertDefaults get() = alert
    }

    /** A one-off result of an action, with an optional alert (e.g. a success message). */
    data class AlertEffect(val alert: AlertDefaults? = null) : AlertState()
}
