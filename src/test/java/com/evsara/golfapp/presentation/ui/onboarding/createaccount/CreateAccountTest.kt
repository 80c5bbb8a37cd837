/*
 * Robolectric tests of account creation from the welcome screen, with appComposeRule launching the
 * app activity. openFormFor enters an email that the backend does not know and waits for the form.
 * fill types into the form's text fields by position, and createAccount taps the submit button.
 * Assertions then read the backend's stored account, its sign-in state and its list of calls. The
 * cases covered are a normal sign-up, a facility customer who verifies by code and has no
 * password, client-side validation that sends nothing, and a server refusal that keeps the form
 * open.
 */
package com.evsara.golfapp.presentation.ui.onboarding.createaccount

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.evsara.golfapp.BackendRule
import com.evsara.golfapp.appComposeRule
import com.evsara.golfapp.presentation.ui.onboarding.welcome.click
import com.evsara.golfapp.presentation.ui.onboarding.welcome.continueWithEmail
import com.evsara.golfapp.presentation.ui.onboarding.welcome.text
import com.evsara.golfapp.presentation.ui.onboarding.welcome.waitForHome
import com.evsara.golfapp.presentation.ui.onboarding.welcome.waitForText
import com.evsara.golfapp.presentation.R
import com.evsara.shared.presentation.R as SharedR
import com.evsara.golfapp.storage.session.SessionStoreImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CreateAccountTest {

    @get:Rule(order = 0)
    val backendRule = BackendRule()

    @get:Rule(order = 1)
    val composeRule = appComposeRule()

    /**
     * This is read through the rule on every access rather than cached.
     */
    private val backend get() = backendRule.backend

    /**
     * The index picks the nth editable node in semantics order. fill relies on that order being
     * first name, last name and then password.
     */
    private fun field(index: Int) = composeRule.onAllNodes(hasSetTextAction())[index]

    /** Welcome with an unknown email: the login action sends the app to the create-account form. */
    private fun openFormFor(email: String) {
        composeRule.continueWithEmail(email)
        composeRule.waitForText(composeRule.text(R.string.CreateAccount_FirstName))
    }

    private fun fill(firstName: String, lastName: String, password: String) {
        field(0).performTextInput(firstName)
        field(1).performTextInput(lastName)
        field(2).performTextInput(password)
    }

    private fun createAccount() = composeRule.click(composeRule.text(R.string.CreateAccount_Btn))

    @Test
    fun unknownEmailCreatesAccountAndLandsOnHome() {
        openFormFor("new@example.com")
        fill("Ada", "Byron", "longenough1")
        createAccount()

        composeRule.waitForHome()
        // The account is read back so its stored values can be compared with what was typed.
        val account = backend.account("new@example.com")
        assertEquals(listOf("Ada", "Byron", "longenough1"), listOf(account.firstName, account.lastName, account.password))
        assertTrue(backend.isSignedIn("new@example.com"))
        // The session store's first emitted user name must equal the account's guid. runBlocking
        // is used because first() suspends.
        assertEquals(account.guid, runBlocking {
            SessionStoreImpl(composeRule.activity.applicationContext).observeUserName().first()
        })
    }

    @Test
    fun facilityCustomerCreatesAccountWithCodeInsteadOfPassword() {
        // This customer is known to the facility but has no account, so the email leads to the
        // share-sign-in prompt rather than the form.
        backend.addFacilityCustomer("till@example.com", "Till", "Guest")
        composeRule.continueWithEmail("till@example.com")
        composeRule.waitForText(composeRule.text(SharedR.string.Welcome_ShareSignIn_Title))
        composeRule.click(composeRule.text(SharedR.string.General_Continue))
        composeRule.waitForText(composeRule.text(R.string.SignOnCode_CreateAccount_Subtitle))
        // issuedCode returns the code the backend generated for this email. It goes into the only
        // editable field on the code screen.
        composeRule.onNode(hasSetTextAction()).performTextInput(backend.issuedCode("till@example.com"))
        composeRule.click(composeRule.text(SharedR.string.General_Continue))
        composeRule.waitForText(composeRule.text(R.string.CreateAccount_FirstName))

        // The verified email needs no password: the form has no password field and sends none.
        assertEquals(2, composeRule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size)
        field(0).performTextInput("Till")
        field(1).performTextInput("Gast")
        createAccount()

        composeRule.waitForHome()
        val account = backend.account("till@example.com")
        // The calls log shows the request went to customer/CreateEmailAccount.
        assertTrue(backend.calls().contains("customer/CreateEmailAccount"))
        // The password is expected to stay null, because none was sent.
        assertEquals(listOf("Till", "Gast", null), listOf(account.firstName, account.lastName, account.password))
        assertTrue(backend.isSignedIn("till@example.com"))
    }

    @Test
    fun invalidFieldsShowTheirErrorsAndSendNothing() {
        openFormFor("new@example.com")

        // Nothing typed: every field gets its error on submit.
        createAccount()
        // This waits up to 5000 ms for two InvalidValue errors, one for each name field. The
        // password has its own error message.
        composeRule.waitUntil(5_000) {
            composeRule.onAllNodesWithText(composeRule.text(R.string.General_InvalidValue)).fetchSemanticsNodes().size == 2
        }
        composeRule.onNodeWithText(composeRule.text(R.string.General_PasswordError)).assertExists()

        // Names given, but a password one character short of the rule.
        fill("Ada", "Byron", "seven77")
        createAccount()
        // After an idle pass, both name errors must be gone while the password error remains.
        composeRule.waitForIdle()
        composeRule.onNodeWithText(composeRule.text(R.string.General_PasswordError)).assertExists()
        assertTrue(composeRule.onAllNodesWithText(composeRule.text(R.string.General_InvalidValue)).fetchSemanticsNodes().isEmpty())

        // No request starting with customer/Create may have reached the backend,
        // customer/CreateEmailAccount included.
        assertFalse(backend.calls().any { it.startsWith("customer/Create") })
        assertEquals(null, backend.account("new@example.com"))
    }

    @Test
    fun serverRefusalShowsItsMessageAndKeepsTheForm() {
        openFormFor("late@example.com")
        // The email gets an account elsewhere while the form is open.
        backend.addAccount("late@example.com", null, "secret123", "Lee", "Late")
        fill("Ada", "Byron", "longenough1")
        createAccount()

        // The backend's message is shown word for word.
        composeRule.waitForText("An account already exists for late@example.com.")
        composeRule.onNodeWithText(composeRule.text(R.string.CreateAccount_FirstName)).assertExists()
        assertFalse(backend.isSignedIn("late@example.com"))
        // The existing password is unchanged, so the refused request did not overwrite the
        // account.
        assertEquals("secret123", backend.account("late@example.com").password)
    }
}
