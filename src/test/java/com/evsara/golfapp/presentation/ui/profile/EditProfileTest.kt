/*
 * Tests the personal-details form, reached from the profile tab and the account screen.
 * openPersonalDetails waits for the first-name label, so typing starts only once the form is
 * shown. One test saves new values and waits for them on the backend's account; the other empties
 * the first name and checks that Save is disabled.
 */
package com.evsara.golfapp.presentation.ui.profile

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.test.core.app.ActivityScenario
import com.evsara.golfapp.BackendRule
import com.evsara.golfapp.emptyComposeRule
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.ui.app.AppActivity
import com.evsara.golfapp.tap
import com.evsara.golfapp.text
import com.evsara.golfapp.type
import com.evsara.golfapp.waitFor
import com.evsara.golfapp.waitForText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EditProfileTest {

    @get:Rule(order = 0)
    val backendRule = BackendRule()

    @get:Rule(order = 1)
    val composeRule = emptyComposeRule()

    private fun openPersonalDetails() {
        composeRule.openProfileTab()
        composeRule.openAccount()
        composeRule.tap(text(R.string.MyAccount_PersonalDetailsTitle))
        composeRule.waitForText(text(R.string.PersonalDetails_FirstNameLabel))
    }

    /** Account, then personal details: a new first name and phone reach the backend. */
    @Test
    fun savesTheNewNameAndPhone() {
        val account = backendRule.signedIn()
        ActivityScenario.launch(AppActivity::class.java).use {
            openPersonalDetails()
            composeRule.type(text(R.string.PersonalDetails_FirstNameLabel), "Patricia")
            composeRule.type(text(R.string.PersonalDetails_PhoneLabel), "5551234567")
            composeRule.tap(text(R.string.PersonalDetails_SaveBtn))

            // Waits until the backend's account holds both new values.
            composeRule.waitFor { account.firstName == "Patricia" && account.phone == "5551234567" }
        }
    }

    /** The form check: an empty first name keeps Save off. */
    @Test
    fun emptyFirstNameCannotBeSaved() {
        backendRule.signedIn()
        ActivityScenario.launch(AppActivity::class.java).use {
            openPersonalDetails()
            composeRule.type(text(R.string.PersonalDetails_FirstNameLabel), "")
            // Lets the form settle before the button's state is checked.
            composeRule.waitForIdle()

            // Matches the clickable node with the Save text, so a title with the same text is not
            // picked.
            composeRule.onNode(hasText(text(R.string.PersonalDetails_SaveBtn)) and hasClickAction()).assertIsNotEnabled()
        }
    }
}
