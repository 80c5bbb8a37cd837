package accountvalidation

/**
 * One-off events of the account-validation screen; the screen acknowledges each back to None.
 */
sealed class ValidateAccountEvent {
    object None : ValidateAccountEvent()

    /** A code is being sent. */
    object Loading : ValidateAccountEvent()

    /** Asks before another code is sent; message says where it goes. */
    data class ResendConfirmation(val message: String) : ValidateAccountEvent()
}
