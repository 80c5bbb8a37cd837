/*
 * Tests the sign-on-code screen for an account without a password. openCodeScreen seeds such an
 * account, enters its email, passes the share-sign-in note and waits for the code screen. The
 * backend keeps the code it issued, so a test can type either that code or one that surely
 * differs. Strings come from both the app's resources and the shared presentation module's
 * resources.
 */
package com.evsara.golfapp.presentation.ui.onboarding.signon

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performTextInput
import com.evsara.golfapp.BackendRule
import com.evsara.golfapp.appComposeRule
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.ui.onboarding.welcome.click
import com.evsara.golfapp.presentation.ui.onboarding.welcome.continueWithEmail
import com.evsara.golfapp.presentation.ui.onboarding.welcome.storedSession
import com.evsara.golfapp.presentation.ui.onboarding.welcome.text
import com.evsara.golfapp.presentation.ui.onboarding.welcome.waitForHome
import com.evsara.golfapp.presentation.ui.onboarding.welcome.waitForText
import com.evsara.golfapp.presentation.ui.onboarding.welcome.waitUntilIdled
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.evsara.shared.presentation.R as SharedR

@RunWith(RobolectricTestRunner::class)
class SignOnCodeScreenTest {

    @get:Rule(order = 0)
    val backendRule = BackendRule()

    @get:Rule(order = 1)
    val composeRule = appComposeRule()

    private val backend get() = backendRule.backend

    /** From the welcome screen through the share note to the code screen. */
    private fun openCodeScreen(email: String) {
        // The null password sends this account to the code screen rather than to password sign-in
        // (compare openSignIn).
        backend.addAccount(email, null, null, "Cody", "Ng")
        composeRule.continueWithEmail(email)
        composeRule.waitForText(composeRule.text(SharedR.string.Welcome_ShareSignIn_Title))
        composeRule.click(composeRule.text(SharedR.string.General_Continue))
        composeRule.waitForText(composeRule.text(R.string.SignOnCode_SignIn_Title))
    }

    @Test
    fun issuedCodeSignsOnToHome() {
        openCodeScreen("code@example.com")

        // Types exactly the code the backend issued for this email.
        composeRule.onNode(hasSetTextAction()).performTextInput(backend.issuedCode("code@example.com"))
        composeRule.click(composeRule.text(SharedR.string.General_Continue))

        composeRule.waitForHome()
        assertTrue(backend.isSignedIn("code@example.com"))
    }

    @Test
    fun wrongCodeShowsTheServersErrorAndStays() {
        openCodeScreen("code@example.com")
        // Picks a code that cannot match the issued one: if the issued code is 000000 it uses
        // 111111, otherwise 000000.
        val wrong = if (backend.issuedCode("code@example.com") == "000000") "111111" else "000000"

        composeRule.onNode(hasSetTextAction()).performTextInput(wrong)
        composeRule.click(composeRule.text(SharedR.string.General_Continue))

        // The stand-in's message for a wrong code.
        composeRule.waitForText("The code you entered is incorrect.")
        // The screen shows both the backend's message and its own invalid-code text.
        composeRule.waitForText(composeRule.text(R.string.SignOnCode_InvalidCode))
        assertFalse(backend.isSignedIn("code@example.com"))
        assertNull(storedSession())
    }

    @Test
    fun usePasswordNoteLeadsToSignInForTheEmail() {
        openCodeScreen("code@example.com")

        composeRule.click(composeRule.text(R.string.SignOnCode_UsePasswordTitle))
        composeRule.click(composeRule.text(R.string.SignOnCode_SignInBtn))

        composeRule.waitForText(composeRule.text(R.string.SignIn_PasswordTitle))
        // Waits until no node with the code screen's title remains, so that screen is gone and not
        // just covered.
        composeRule.waitUntilIdled {
            composeRule.onAllNodesWithText(composeRule.text(R.string.SignOnCode_SignIn_Title)).fetchSemanticsNodes().isEmpty()
        }
        // The subtitle, formatted with the account's email, is still found after the code screen
        // is gone.
        composeRule.waitForText(composeRule.text(R.string.SignOnCode_SignIn_Subtitle, "code@example.com"))
    }
}
