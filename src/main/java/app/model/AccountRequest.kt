package app.model

/**
 * A create-account request; type tells the backend whether it identifies the user by email or
 * by phone.
 */
sealed class AccountRequest(val type: String) {
    data class WithEmailAndPassword(
        val email: String,
        val password: String,
        val passwordConfirmation: String,
        val firstName: String,
        val lastName: String,
    ) : AccountRequest(TYPE_EMAIL)

    /** The email was verified with the code sent to it, so no password is set. */
    data class WithEmail(
        val email: String,
        val code: String,
        val firstName: String,
        val lastName: String,
    ) : AccountRequest(TYPE_EMAIL)

    data class WithPhoneAndPassword(
        val phone: String,
        val password: String,
        val passwordConfirmation: String,
    ) : AccountRequest(TYPE_PHONE)

    data class WithPhone(val phone: String) : AccountRequest(TYPE_PHONE)

    companion object {
        const val TYPE_EMAIL = "email"
        const val TYPE_PHONE = "phone"
    }
}
