/*
 * Robolectric UI tests for the feedback form that the Profile tab's Help row opens. Each test
 * signs an account in through BackendRule and then launches AppActivity in an ActivityScenario.
 * openFeedback walks to the form, and the test types into the field that it finds by the form's
 * title text. One test checks that the typed message lands in the account's feedback list and that
 * a success message appears. The other checks that a blank message leaves Send disabled.
 */
package com.evsara.golfapp.presentation.ui.feedback

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.test.core.app.ActivityScenario
import com.evsara.golfapp.BackendRule
import com.evsara.golfapp.emptyComposeRule
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.ui.app.AppActivity
import com.evsara.golfapp.presentation.ui.profile.openProfileTab
import com.evsara.golfapp.tap
import com.evsara.golfapp.text
import com.evsara.golfapp.type
import com.evsara.golfapp.waitFor
import com.evsara.golfapp.waitForText
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SendFeedbackTest {

    /**
     * Order 0 makes the backend the outer rule, so it is running before the compose rule starts
     * and stays up until that rule has finished.
     */
    @get:Rule(order = 0)
    val backendRule = BackendRule()

    @get:Rule(order = 1)
    val composeRule = emptyComposeRule()

    /**
     * This helper needs the activity to be launched already. It returns only once the input's
     * title is on screen, so callers can type straight away.
     */
    private fun openFeedback() {
        composeRule.openProfileTab()
        composeRule.tap(text(R.string.Profile_HelpTitle))
        // type() looks the field up by this same text, so the form has to be composed before the
        // caller uses it.
        composeRule.waitForText(text(R.string.SendFeedback_InputTitle))
    }

    /** The Help row: feedback about the app reaches the backend. */
    @Test
    fun theMessageReachesTheBackend() {
        // The returned account is kept because its feedback list is checked below. Signing in
        // happens before the launch, and the app opens straight onto the signed-in tabs.
        val account = backendRule.signedIn()
        ActivityScenario.launch(AppActivity::class.java).use {
            openFeedback()
            composeRule.type(text(R.string.SendFeedback_InputTitle), "Greens were great")
            composeRule.tap(text(R.string.SendFeedback_ConfirmBtn))

            // Sending is asynchronous, so this polls until the backend has recorded the message.
            // Reading the list at once would race the request.
            composeRule.waitFor { account.feedback.isNotEmpty() }
            // The stored entry only has to end with the typed text, so anything stored ahead of it
            // does not fail the test.
            assertTrue(account.feedback[0].endsWith("Greens were great"))
            composeRule.waitForText(text(R.string.SendFeedback_SuccessMessage))
        }
    }

    /** The form refuses an empty message: Send stays off. */
    @Test
    fun anEmptyMessageCannotBeSent() {
        backendRule.signedIn()
        ActivityScenario.launch(AppActivity::class.java).use {
            openFeedback()
            // Three spaces check that whitespace-only input counts as empty, not just zero-length
            // input.
            composeRule.type(text(R.string.SendFeedback_InputTitle), "   ")
            composeRule.waitForIdle()

            // Requiring a click action as well as the text selects the button itself rather than
            // any other node with that label.
            composeRule.onNode(hasText(text(R.string.SendFeedback_ConfirmBtn)) and hasClickAction()).assertIsNotEnabled()
        }
    }
}
