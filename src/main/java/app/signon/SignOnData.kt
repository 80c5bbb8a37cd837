package app.signon

import login.LoginActionType

/**
 * The sign-on state saved by the onboarding store: the facility, the pending step and the email
 * it was asked for.
 */
data class SignOnData(
    val facilityName: String,
    val type: LoginActionType,
    val email: String?,
)
