package app.buddy

import com.evsara.shared.presentation.ui.common.views.alerts.AlertDefaults

sealed interface BuddyDialogState {
    object NoOpDialogState : BuddyDialogState

    /**
     * buddyId may be null, so a Success need not name a buddy.
     */
    data class Success(
        val alertUI: AlertDefaults,
        val buddyId: Int?,
    ) : BuddyDialogState

    data class RemoveBuddyConfirmation(
        val id: Int,
        val name: String,
        val isLoading: Boolean,
    ) : BuddyDialogState
}
