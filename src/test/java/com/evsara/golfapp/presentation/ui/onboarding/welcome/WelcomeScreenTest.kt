/*
 * Tests the welcome screen's email step and where it routes. An account with a password goes to
 * sign-in. An app account without a password and a course customer without an app account both
 * pass the share note and reach the code screen, titled for sign-in or for creating an account.
 * The last test checks that field validation sends no request.
 */
package com.evsara.golfapp.presentation.ui.onboarding.welcome

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.evsara.golfapp.BackendRule
import com.evsara.golfapp.appComposeRule
import com.evsara.golfapp.presentation.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.evsara.shared.presentation.R as SharedR

@RunWith(RobolectricTestRunner::class)
class WelcomeScreenTest {

    @get:Rule(order = 0)
    val backendRule = BackendRule()

    @get:Rule(order = 1)
    val composeRule = appComposeRule()

    private val backend get() = backendRule.backend

    @Test
    fun accountWithPasswordContinuesToSignIn() {
        backend.addAccount("pat@example.com", null, "secret12", "Pat", "Lee")

        composeRule.continueWithEmail("pat@example.com")

        composeRule.waitForText(composeRule.text(R.string.SignIn_PasswordTitle))
        // The route was decided after asking the backend for the email's login action.
        assertTrue(backend.calls().contains("customer/GetLoginAction"))
    }

    @Test
    fun accountsThatSignOnByCodeSeeTheShareNoteFirst() {
        // App account without a password, and a course customer without an app account.
        backend.addAccount("code@example.com", null, null, "Cody", "Ng")
        backend.addFacilityCustomer("till@example.com", "Till", "Guest")

        composeRule.continueWithEmail("code@example.com")
        composeRule.waitForText(composeRule.text(SharedR.string.Welcome_ShareSignIn_Title))
        composeRule.click(composeRule.text(SharedR.string.General_Continue))
        composeRule.waitForText(composeRule.text(R.string.SignOnCode_SignIn_Title))
        // Back from the code screen returns to the welcome screen.
        composeRule.activity.onBackPressedDispatcher.onBackPressed()

        composeRule.waitForText(composeRule.text(R.string.Welcome_EmailTitle))
        // Replacement rather than input, so the first email is overwritten instead of appended to.
        composeRule.onNode(hasSetTextAction()).performTextReplacement("till@example.com")
        composeRule.click(composeRule.text(R.string.Welcome_NextBtn))
        composeRule.waitForText(composeRule.text(SharedR.string.Welcome_ShareSignIn_Title))
        composeRule.click(composeRule.text(SharedR.string.General_Continue))
        // The customer without an app account gets the create-account title instead of the sign-in
        // one.
        composeRule.waitForText(composeRule.text(R.string.SignOnCode_CreateAccount_Title))
    }

    @Test
    fun emptyOrMalformedEmailShowsFieldErrorAndSendsNothing() {
        val error = composeRule.text(R.string.General_InvalidEmailError)

        composeRule.waitForText(composeRule.text(R.string.Welcome_EmailTitle))
        // Taps next with the field still empty.
        composeRule.click(composeRule.text(R.string.Welcome_NextBtn))
        composeRule.waitForText(error)

        // An address without a domain suffix must also be refused.
        composeRule.onNode(hasSetTextAction()).performTextInput("pat@example")
        composeRule.click(composeRule.text(R.string.Welcome_NextBtn))
        composeRule.waitForText(error)

        // Waits for idle so any request started by the taps would already be recorded before the
        // check.
        composeRule.waitForIdle()
        assertFalse(backend.calls().contains("customer/GetLoginAction"))
    }
}
