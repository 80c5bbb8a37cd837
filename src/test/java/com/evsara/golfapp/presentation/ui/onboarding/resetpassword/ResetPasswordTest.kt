/*
 * Covers asking for a password reset from sign-in and then setting a new password with the token
 * the backend issued. openReset seeds an account that has a password, goes through the email step
 * to sign-in and taps the reset button; sendReset taps the reset screen's next button. The first
 * test carries the issued token straight into openNewPassword, and the second checks a malformed
 * email and then an unknown one.
 */
package com.evsara.golfapp.presentation.ui.onboarding.resetpassword

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.evsara.golfapp.BackendRule
import com.evsara.golfapp.appComposeRule
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.ui.onboarding.newpassword.openNewPassword
import com.evsara.golfapp.presentation.ui.onboarding.welcome.click
import com.evsara.golfapp.presentation.ui.onboarding.welcome.continueWithEmail
import com.evsara.golfapp.presentation.ui.onboarding.welcome.text
import com.evsara.golfapp.presentation.ui.onboarding.welcome.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResetPasswordTest {

    @get:Rule(order = 0)
    val backendRule = BackendRule()

    @get:Rule(order = 1)
    val composeRule = appComposeRule()

    private val backend get() = backendRule.backend

    /** Sign-in for an account with a password, then "forgot password". */
    private fun openReset() {
        backend.addAccount("pat@example.com", null, "secret12", "Pat", "Lee")
        composeRule.continueWithEmail("pat@example.com")
        composeRule.waitForText(composeRule.text(R.string.SignIn_PasswordTitle))
        composeRule.click(composeRule.text(R.string.SignIn_ResetPasswordBtn))
        composeRule.waitForText(composeRule.text(R.string.ResetPassword_Description))
    }

    /**
     * Taps only; each caller waits for the result it expects.
     */
    private fun sendReset() = composeRule.click(composeRule.text(R.string.ResetPassword_NextBtn))

    @Test
    fun resetFromSignInThenSetNewPassword() {
        openReset()
        // The email sign-in had is already filled in.
        composeRule.waitForText("pat@example.com")
        sendReset()
        composeRule.waitForText(composeRule.text(R.string.ResetPassword_RetryTitle))
        // Read back from the backend, which keeps the code it issued for the email; null would
        // mean no reset was sent.
        val token = backend.issuedCode("pat@example.com")
        assertNotNull(token)

        composeRule.openNewPassword("pat@example.com", token!!)
        composeRule.waitForText(composeRule.text(R.string.NewPassword_NewInput_Hint))
        // The form is new, so no clearing is needed: the same value goes into the first field (new
        // password) and the second (confirmation).
        composeRule.onAllNodes(hasSetTextAction())[0].performTextInput("brandnew99")
        composeRule.onAllNodes(hasSetTextAction())[1].performTextInput("brandnew99")
        composeRule.click(composeRule.text(R.string.General_Save))

        // Saved, the app goes back to the start of onboarding to sign in with it.
        composeRule.waitForText(composeRule.text(R.string.Welcome_EmailTitle))
        // The backend now holds the new password for the account.
        assertEquals("brandnew99", backend.account("pat@example.com").password)
    }

    @Test
    fun badEmailsAreRefusedAndTheFormStays() {
        openReset()
        // The reset screen's email field; onNode fails unless exactly one text field matches.
        val field = composeRule.onNode(hasSetTextAction())

        // Malformed: the field shows its error and nothing is sent.
        field.performTextClearance()
        field.performTextInput("not-an-email")
        sendReset()
        composeRule.waitForText(composeRule.text(R.string.General_InvalidEmailError))
        // startsWith catches any request whose path begins with the reset call.
        assertFalse(backend.calls().any { it.startsWith("customer/ResetPassword") })

        // Well formed but unknown: the server's error shows and the form stays.
        field.performTextClearance()
        field.performTextInput("nobody@example.com")
        sendReset()
        // The message comes from the backend and names the email that was tried.
        composeRule.waitForText("No account was found for nobody@example.com.")
        // The sent-confirmation title never appeared, so the app stayed on the form.
        assertTrue(composeRule.onAllNodesWithText(composeRule.text(R.string.ResetPassword_RetryTitle)).fetchSemanticsNodes().isEmpty())
    }
}
