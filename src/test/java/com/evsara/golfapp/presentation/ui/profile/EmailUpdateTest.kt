/*
 * Tests changing the account's email. askForNewEmail walks from the profile tab to the
 * update-email screen, types the new address and waits until the backend has issued a code for it;
 * enterCode types a code on the confirm screen. The issued code lets a test type the right code or
 * one that surely differs, and the account object shows whether the change took effect.
 */
package com.evsara.golfapp.presentation.ui.profile

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.evsara.golfapp.BackendRule
import com.evsara.golfapp.emptyComposeRule
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.ui.app.AppActivity
import com.evsara.golfapp.tap
import com.evsara.golfapp.text
import com.evsara.golfapp.waitFor
import com.evsara.golfapp.waitForText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EmailUpdateTest {

    @get:Rule(order = 0)
    val backendRule = BackendRule()

    @get:Rule(order = 1)
    val composeRule = emptyComposeRule()

    private val backend get() = backendRule.backend

    /** Personal details, update email, a new address: the confirm screen waits for the code sent there. */
    private fun askForNewEmail(email: String) {
        composeRule.openProfileTab()
        composeRule.openAccount()
        composeRule.tap(text(R.string.MyAccount_PersonalDetailsTitle))
        composeRule.tap(text(R.string.PersonalDetails_UpdateEmailBtn))
        // The screen's one field, under its title
        composeRule.waitForText(text(R.string.UpdateEmail_NewEmail_Title))
        composeRule.onAllNodes(hasSetTextAction())[0].performTextInput(email)
        composeRule.tap(text(R.string.General_Continue))
        // Returns only after the code exists, so callers can read it from the backend at once.
        composeRule.waitFor { backend.issuedCode(email) != null }
    }

    private fun enterCode(code: String) {
        // The confirm screen's field may not be composed yet, so this waits until a text field
        // exists.
        composeRule.waitFor { composeRule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        composeRule.onAllNodes(hasSetTextAction())[0].performTextInput(code)
        composeRule.tap(text(R.string.General_Continue))
    }

    @Test
    fun theCodeSentToTheNewEmailMakesItTheAccounts() {
        val account = backendRule.signedIn()
        ActivityScenario.launch(AppActivity::class.java).use {
            askForNewEmail("patricia@example.com")
            // The code issued for the new address.
            enterCode(backend.issuedCode("patricia@example.com"))

            composeRule.waitFor { account.email == "patricia@example.com" }
            // The app also shows the new address.
            composeRule.waitForText("patricia@example.com")
        }
    }

    @Test
    fun aWrongCodeShowsTheError() {
        val account = backendRule.signedIn()
        ActivityScenario.launch(AppActivity::class.java).use {
            askForNewEmail("patricia@example.com")
            // A code that cannot match the issued one: 111111 if the issued code is 000000,
            // otherwise 000000.
            enterCode(if (backend.issuedCode("patricia@example.com") == "000000") "111111" else "000000")

            // The stand-in's message for a wrong code.
            composeRule.waitForText("The code you entered is incorrect.")
            // The account keeps the email it was signed in with.
            assertEquals("pat@example.com", account.email)
        }
    }
}
