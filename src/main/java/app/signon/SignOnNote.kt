/*
 * Sealed set of sign-on notes, where both data variants carry a LoginAction beside a facility name
 * or an email.
 */
package app.signon

import login.LoginAction

sealed interface SignOnNote {
    object NoOpNote : SignOnNote

    data class ShareAccountNote(
        val facilityName: String,
        val loginAction: LoginAction,
    ) : SignOnNote

    data class ToSignOn(
        val email: String,
        val loginAction: LoginAction,
    ) : SignOnNote
}
