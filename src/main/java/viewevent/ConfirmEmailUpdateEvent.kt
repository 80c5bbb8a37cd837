package viewevent

import confirmemail.ResendCodeInfo

/**
 * One-off events of the confirm-email screen; the screen acknowledges each back to None.
 */
sealed class ConfirmEmailUpdateEvent {
    object None : ConfirmEmailUpdateEvent()

    /** A code is being sent to the new address. */
    object SendingCode : ConfirmEmailUpdateEvent()

    data class ShowResendCode(val info: ResendCodeInfo) : ConfirmEmailUpdateEvent()

    /** Back after a code from a link: the email flow ends. */
    object Close : ConfirmEmailUpdateEvent()

    object NavigateBack : ConfirmEmailUpdateEvent()

    object EmailUpdated : ConfirmEmailUpdateEvent()

    data class Error(val message: String) : ConfirmEmailUpdateEvent()
}
