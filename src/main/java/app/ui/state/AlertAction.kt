/*
 * Lists the actions an alert can emit: singleton objects carry no data, and data classes carry the
 * payload that action needs, such as terms text or a channel id.
 */
package app.ui.state

import com.evsara.shared.presentation.ui.common.views.alerts.AlertDefaults

sealed interface AlertAction{
    object Dismiss: AlertAction
    object Retry: AlertAction
    data class CancelSuccess(
        val alertUI: AlertDefaults
    ): AlertAction
    object Cancel: AlertAction

    data class OpenTerms(val terms: String): AlertAction

    data class Share(val description: String): AlertAction

    data class ToChat(val channelId : String): AlertAction

    object ContactSupport: AlertAction
}
