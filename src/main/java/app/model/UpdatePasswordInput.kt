package app.model

/**
 * A new password with the reset token sent to the email.
 */
data class UpdatePasswordInput(
    val password: String,
    val token: String,
    val email: String,
)
