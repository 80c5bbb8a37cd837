/*
 * Tests the password sign-in screen, reached from the welcome screen for an account that has a
 * password. openSignIn seeds that account and walks to the screen; signIn also types a password
 * and taps sign in. Each test then checks the screen, the backend's signed-in state and the auth
 * token the app stored.
 */
package com.evsara.golfapp.presentation.ui.onboarding.signin

import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignInScreenTest {

    @get:Rule(order = 0)
    val backendRule = BackendRule()

    @get:Rule(order = 1)
    val composeRule = appComposeRule()

    private val backend get() = backendRule.backend

    /** A password account: the code screen forwards it to sign in. */
    private fun openSignIn() {
        backend.addAccount("pat@example.com", null, "secret12", "Pat", "Lee")
        composeRule.continueWithEmail("pat@example.com")
        composeRule.waitForText(composeRule.text(R.string.SignIn_PasswordTitle))
    }

    private fun signIn(password: String) {
        openSignIn()
        // The password is the screen's only text field; onNode would fail if more than one
        // matched.
        composeRule.onNode(hasSetTextAction()).performTextInput(password)
        composeRule.click(composeRule.text(R.string.SignIn_Btn))
    }

    @Test
    fun rightPasswordSignsInToHome() {
        signIn("secret12")

        composeRule.waitForHome()
        // Reaching Home is not enough: the backend must also count the account as signed in.
        assertTrue(backend.isSignedIn("pat@example.com"))
    }

    @Test
    fun wrongPasswordShowsTheServersError() {
        signIn("wrong-secret")

        // The stand-in's message for a wrong password.
        composeRule.waitForText("The email or password is incorrect.")
        assertFalse(backend.isSignedIn("pat@example.com"))
        // No auth token was stored after the refusal.
        assertNull(storedSession())
    }

    @Test
    fun tooShortPasswordShowsFieldErrorAndSendsNothing() {
        signIn("short")

        composeRule.waitForText(composeRule.text(R.string.General_PasswordError))
        // Five characters are rejected by the field check before any login request is made.
        assertFalse(backend.calls().contains("customer/LoginByEmail"))
    }

    @Test
    fun passwordIsMaskedUntilTheToggleShowsIt() {
        openSignIn()
        val field = composeRule.onNode(hasSetTextAction())
        field.performTextInput("secret12")

        // A masked field shows one bullet per character: eight bullets for the eight-character
        // password.
        field.assert(hasText("\u2022".repeat(8)))
        // onNode needs a single toggleable node; tapping it reveals the typed text.
        composeRule.onNode(isToggleable()).performClick()
        field.assert(hasText("secret12"))
    }

    @Test
    fun backFromSignInSkipsTheCodeScreen() {
        openSignIn()

        composeRule.runOnUiThread { composeRule.activity.onBackPressedDispatcher.onBackPressed() }

        composeRule.waitForText(composeRule.text(R.string.Welcome_EmailTitle))
        // The code screen's title is absent, so back did not return to the screen that forwarded
        // to sign-in.
        composeRule.onAllNodesWithText(composeRule.text(R.string.SignOnCode_SignIn_Title)).assertCountEquals(0)
    }
}
