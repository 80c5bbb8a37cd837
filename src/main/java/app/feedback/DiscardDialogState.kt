/*
 * Tracks a discard dialog: asking for confirmation, with optional loading, then dismissed or
 * confirmed.
 */
package app.feedback

sealed interface DiscardDialogState {
    data class DiscardConfirmation(
        val isLoading: Boolean = false,
    ) : DiscardDialogState

    object DiscardDismissed : DiscardDialogState

    object DiscardConfirmed : DiscardDialogState
}
