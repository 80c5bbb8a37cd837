package com.evsara.golfapp.presentation.ui.onboarding.commons.navigation

import android.net.Uri
import androidx.navigation.NavController
import com.evsara.golfapp.presentation.ui.commons.navigation.NavRoutes
import com.evsara.shared.presentation.ui.common.views.alerts.AlertActivity
import com.evsara.shared.presentation.ui.common.views.alerts.AlertDefaults

/**
 * Navigation for the onboarding screens (welcome, sign on, sign in, password). Routes are the
 * patterns of [NavRoutes]; argument values replace their "{name}" placeholders, URI-encoded.
 */
class OnboardingNavigator(private val navController: NavController) {

    /**
     * Opens sign on for the email the welcome screen checked. A null key is left out of the route.
     */
    fun navigateToSignOn(email: String, sreKey: String?, reEnrollment: Boolean) {
        navigate(
            NavRoutes.Login.SignOn().route,
            mapOf(
                NavRoutes.EMAIL_ARG to email,
                NavRoutes.SRE_KEY_ARG to sreKey,
                NavRoutes.RE_ENROLLMENT_ARG to reEnrollment.toString(),
            )
        )
    }

    /**
     * Opens account creation for the email; without a code the account gets a password.
     */
    fun navigateToCreateAccount(email: String, code: String?) {
        navigate(NavRoutes.Login.CreateAccount().route, mapOf(NavRoutes.EMAIL_ARG to email, NavRoutes.CODE_ARG to code))
    }

    fun navigateToResetPassword(email: String?) {
        navigate(NavRoutes.Login.ResetPassword().route, mapOf(NavRoutes.EMAIL_ARG to email))
    }

    /**
     * Opens the new-password form for the reset token sent to the email.
     */
    fun navigateToNewPassword(email: String, token: String) {
        navigate(NavRoutes.Login.NewPassword().route, mapOf(NavRoutes.EMAIL_ARG to email, NavRoutes.TOKEN_ARG to token))
    }

    fun navigate(route: String, args: Map<String, String?> = emptyMap()) {
        navController.navigate(fillArgs(route, args))
    }

    /**
     * Like [navigate]; a given [popUpTo] entry (pattern route) is taken off the back stack first, so
     * Back from the new screen skips it.
     */
    fun navigateTo(route: String, args: Map<String, String?> = emptyMap(), popUpTo: String? = null) =
        navigate(fillArgs(route, args), popUpTo, inclusive = true)

    /**
     * Pops the back stack up to [popUpTo] (also removing it when [inclusive]) before navigating.
     */
    fun navigate(route: String, popUpTo: String?, inclusive: Boolean) {
        navController.navigate(route) {
            popUpTo?.let { popUpTo(it) { this.inclusive = inclusive } }
        }
    }

    fun back() {
        navController.navigateUp()
    }

    /**
     * Shows an error alert through the hosting AlertActivity; error, when given, follows the
     * message on its own line.
     */
    fun showError(title: String, message: String, error: String? = null) {
        (navController.context as? AlertActivity)?.showAlert(
            AlertDefaults(title, listOfNotNull(message, error).joinToString("\n"), AlertDefaults.Type.Error)
        )
    }

    /**
     * Replaces each "{name}" placeholder with its value. A null value drops its "name={name}"
     * query pair, so the destination gets the argument's default.
     */
    private fun fillArgs(route: String, args: Map<String, String?>): String {
        val filled = args.entries.fold(route) { acc, (name, value) ->
            if (value == null) acc.replace(Regex("[?&]$name=\\{$name\\}"), "")
            else acc.replace("{$name}", Uri.encode(value))
        }
        // Dropping the first query pair leaves the next one behind "&" instead of "?".
        return if ('?' !in filled) filled.replaceFirst('&', '?') else filled
    }
}
