package accountui

/**
 * Confirmations the account screen asks for; None when no dialog is shown.
 */
sealed class AccountEvent {
    object None : AccountEvent()
    object ConfirmLogout : AccountEvent()
    object ConfirmDeleteAccount : AccountEvent()
}
