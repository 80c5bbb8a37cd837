package app.model

/**
 * Who is signing in, by email or by phone; type carries the same choice to the backend.
 */
sealed class LoginInput(val type: String) {
    data class Email(val email: String) : LoginInput(AccountRequest.TYPE_EMAIL)

    data class Phone(val phone: String) : LoginInput(AccountRequest.TYPE_PHONE)
}
