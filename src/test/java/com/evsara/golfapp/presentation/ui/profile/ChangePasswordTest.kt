/*
 * Tests changing the password from the account screen for the signed-in test account.
 * changePassword walks to the form, types the old and new passwords into the fields labelled for
 * them and taps the button. Each test then checks the password on the account object the backend
 * holds.
 */
package com.evsara.golfapp.presentation.ui.profile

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
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {

    @get:Rule(order = 0)
    val backendRule = BackendRule()

    @get:Rule(order = 1)
    val composeRule = emptyComposeRule()

    private fun changePassword(old: String, new: String) {
        composeRule.openProfileTab()
        composeRule.openAccount()
        composeRule.tap(text(R.string.MyAccount_ChangePasswordTitle))
        composeRule.type(text(R.string.ChangePassword_OldPasswordTitle), old)
        composeRule.type(text(R.string.ChangePassword_NewPasswordTitle), new)
        composeRule.tap(text(R.string.ChangePassword_Btn))
    }

    @Test
    fun theRightOldPasswordChangesIt() {
        // signedIn returns the backend's account, whose fields the test reads. Sign-in happens
        // before the activity is launched.
        val account = backendRule.signedIn()
        ActivityScenario.launch(AppActivity::class.java).use {
            changePassword("secret12", "fairway99")

            // Waits on the account itself, because the request can finish after the tap returns.
            composeRule.waitFor { account.password == "fairway99" }
            composeRule.waitForText(text(R.string.ChangePassword_SuccessMessage))
        }
    }

    @Test
    fun aWrongOldPasswordIsRefused() {
        val account = backendRule.signedIn()
        ActivityScenario.launch(AppActivity::class.java).use {
            changePassword("not-mine1", "fairway99")

            // The stand-in's message for a wrong current password.
            composeRule.waitForText("Your current password is incorrect.")
            // The account keeps the password that the first test types as the right old one.
            assertEquals("secret12", account.password)
        }
    }
}
