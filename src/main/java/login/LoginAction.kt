package login

/**
 * The next sign-on step for an email, with the facility the account belongs to when known.
 */
data class LoginAction(
    val type: LoginActionType,
    val facilityName: String?,
    val sreKey: String? = null,
    val reEnrollment: Boolean = false,
)
