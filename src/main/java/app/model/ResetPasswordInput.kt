package app.model

/**
 * Whose password to reset, by email or by phone.
 */
sealed class ResetPasswordInput(val type: String) {
    data class Email(val email: String) : ResetPasswordInput(AccountRequest.TYPE_EMAIL)

    data class Phone(val phone: String) : ResetPasswordInput(AccountRequest.TYPE_PHONE)
}
