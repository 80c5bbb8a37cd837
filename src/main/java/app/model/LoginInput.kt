package app.model

/**
 * Who is signing in, by email or by phone; type carries the same choice to the backend. Without a
 * password the backend accepts only an email or phone that a one-time code has just verified.
 */
sealed class LoginInput(val type: String) {
    data class Email(val email: String, val password: String? = null) : LoginInput(AccountRequest.TYPE_EMAIL)

    data class Phone(val phone: String, val password: String? = null) : LoginInput(AccountRequest.TYPE_PHONE)
}
