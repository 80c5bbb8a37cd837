/*
 * Validates an unvalidated account from the profile tab's reminder. The fake backend records the
 * code it issues for the account's email. The test waits for that code and for a text field, types
 * the code into the first editable field, and taps Continue. It then waits until the backend marks
 * the account validated.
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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ValidateAccountTest {

    @get:Rule(order = 0)
    val backendRule = BackendRule()

    @get:Rule(order = 1)
    val composeRule = emptyComposeRule()

    /** The profile's reminder opens validation; the code sent to the account's email validates it. */
    @Test
    fun theCodeSentToTheEmailValidatesTheAccount() {
        val account = backendRule.signedIn()
        // Marked unvalidated so the profile tab shows the validation reminder.
        account.validated = false
        ActivityScenario.launch(AppActivity::class.java).use {
            composeRule.openProfileTab()
            composeRule.tap(text(R.string.AccountValidation_Reminder))
            // issuedCode stays null until the app has asked for a code. Waiting here ensures a
            // real code is passed to performTextInput below.
            composeRule.waitFor { backendRule.backend.issuedCode("pat@example.com") != null }
            composeRule.waitFor { composeRule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            composeRule.onAllNodes(hasSetTextAction())[0].performTextInput(backendRule.backend.issuedCode("pat@example.com"))
            composeRule.tap(text(R.string.General_Continue))

            // The account object is polled on each check, so the test passes only once the backend
            // has accepted the code.
            composeRule.waitFor { account.validated }
        }
    }
}
