/*
 * Sealed set of buddy dialog states, so a when over them can be exhaustive.
 */
package app.buddy

import com.evsara.shared.presentation.ui.common.views.alerts.AlertDefaults

sealed interface BuddyDialogState {
    object NoOpDialogState : BuddyDialogState

    data class Success(
        val alert: AlertDefaults,
        val buddyId: Int?,
    ) : BuddyDialogState

    /**
     * Carries the buddy's id and name plus a loading flag.
     */
    data class RemoveBuddyConfirmation(
        val buddyId: Int,
        val buddyName: String,
        val loading: Boolean,
    ) : BuddyDialogState
}
