/*
 * Drives the new-password form in the running app against the test backend. Each test opens the
 * form with openNewPassword for an email and a token, types both fields through enter, and then
 * checks what the screen shows and what the backend recorded. The backend is read through a
 * getter, so each use sees the rule's current backend rather than a value captured when the test
 * instance was built.
 */
package com.evsara.golfapp.presentation.ui.onboarding.newpassword

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.evsara.golfapp.BackendRule
import com.evsara.golfapp.appComposeRule
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.ui.onboarding.welcome.click
import com.evsara.golfapp.presentation.ui.onboarding.welcome.text
import com.evsara.golfapp.presentation.ui.onboarding.welcome.waitFor
import com.evsara.golfapp.presentation.ui.onboarding.welcome.waitForText
import com.evsara.golfapp.presentation.ui.onboarding.welcome.waitUntilIdled
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The new-password form opened for a reset token (see openNewPassword: the app has no entry for
 * the reset link yet).
 */
@RunWith(RobolectricTestRunner::class)
class NewPasswordTest {

    /**
     * Order 0 makes this the outer rule: the backend is set up before the compose rule and torn
     * down after it.
     */
    @get:Rule(order = 0)
    val backendRule = BackendRule()

    @get:Rule(order = 1)
    val composeRule = appComposeRule()

    private val backend get() = backendRule.backend

    /**
     * Fields are found by position: the first takes the new password and the second the
     * confirmation. Each field is cleared first, so a second call in the same test replaces the
     * earlier input instead of appending to it.
     */
    private fun enter(newPassword: String, confirmed: String) {
        composeRule.onAllNodes(hasSetTextAction())[0].apply { performTextClearance(); performTextInput(newPassword) }
        composeRule.onAllNodes(hasSetTextAction())[1].apply { performTextClearance(); performTextInput(confirmed) }
        composeRule.click(composeRule.text(R.string.General_Save))
    }

    @Test
    fun shortOrUnconfirmedPasswordShowsFieldErrorsAndSendsNothing() {
        // The welcome screen must be showing before openNewPassword is called.
        composeRule.waitForText(composeRule.text(R.string.Welcome_EmailTitle))
        composeRule.openNewPassword("pat@example.com", "123456")
        composeRule.waitForText(composeRule.text(R.string.NewPassword_NewInput_Hint))

        // Both fields match and hold five characters, so only the length check can fail.
        enter("short", "short")
        composeRule.waitForText(composeRule.text(R.string.General_PasswordError))

        // Both values have ten characters, so the length check passes, but their last digits
        // differ. Only the mismatch error should show, and the next assertion checks that the
        // length error is gone.
        enter("brandnew99", "brandnew98")
        composeRule.waitForText(composeRule.text(R.string.General_InvalidValue))
        assertEquals(0, composeRule.onAllNodesWithText(composeRule.text(R.string.General_PasswordError)).fetchSemanticsNodes().size)

        // Neither attempt reached the backend, because the form's own checks stopped both of them.
        assertFalse(backend.calls().contains("customer/UpdatePasswordFromReset"))
    }

    @Test
    fun wrongTokenKeepsTheFormAndThePassword() {
        backend.addAccount("pat@example.com", null, "secret12", "Pat", "Lee")
        composeRule.waitForText(composeRule.text(R.string.Welcome_EmailTitle))
        // The backend is expected to refuse this token for the account.
        composeRule.openNewPassword("pat@example.com", "000000")
        composeRule.waitForText(composeRule.text(R.string.NewPassword_NewInput_Hint))

        enter("brandnew99", "brandnew99")
        // Waits until the update request has been made, so the checks below see the state after
        // the refusal rather than before the request.
        composeRule.waitUntilIdled { backend.calls().contains("customer/UpdatePasswordFromReset") }
        // Refused: the form stays with its button out of loading, and the password is unchanged.
        // (The server's message goes to AppActivity's alert, which this harness's content replaced.)
        composeRule.waitFor(hasText(composeRule.text(R.string.General_Save)) and isEnabled())
        composeRule.waitForText(composeRule.text(R.string.NewPassword_NewInput_Hint))
        // The app did not return to the welcome screen, which is where a successful save leads in
        // ResetPasswordTest.
        assertEquals(0, composeRule.onAllNodesWithText(composeRule.text(R.string.Welcome_EmailTitle)).fetchSemanticsNodes().size)
        assertEquals("secret12", backend.account("pat@example.com").password)
    }
}
