/*
 * Logs a signed-in customer out through the profile tab. The tab's log-out row leads to the
 * account screen, whose own log-out button opens a confirmation dialog. After confirming, the test
 * waits until no auth token is stored and the welcome screen shows.
 */
package com.evsara.golfapp.presentation.ui.profile

import androidx.test.core.app.ActivityScenario
import com.evsara.golfapp.BackendRule
import com.evsara.golfapp.emptyComposeRule
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.ui.app.AppActivity
import com.evsara.golfapp.shows
import com.evsara.golfapp.tap
import com.evsara.golfapp.text
import com.evsara.golfapp.waitFor
import com.evsara.golfapp.waitForText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignOutTest {

    @get:Rule(order = 0)
    val backendRule = BackendRule()

    @get:Rule(order = 1)
    val composeRule = emptyComposeRule()

    /** The Logout row, then log out and confirm: the session ends and the welcome screen shows. */
    @Test
    fun loggingOutReturnsToWelcome() {
        backendRule.signedIn()
        ActivityScenario.launch(AppActivity::class.java).use {
            composeRule.openProfileTab()
            // This tap is the profile tab's row, and it opens the account screen; the second tap
            // on the same text is that screen's button.
            composeRule.tap(text(R.string.MyAccount_LogOutBtn))
            composeRule.waitForText(text(R.string.MyAccount_PersonalDetailsTitle))
            composeRule.tap(text(R.string.MyAccount_LogOutBtn))
            composeRule.waitForText(text(R.string.MyAccount_LogOutConfirmationTitle))
            composeRule.tap(text(R.string.MyAccount_LogOutConfirmationPositiveBtn), last = true)

            // storedSession reads the auth token from the session store, so sign-out is checked in
            // storage and not only on screen.
            composeRule.waitFor { storedSession() == null }
            composeRule.waitForText(text(R.string.Welcome_EmailTitle))
        }
    }
}
