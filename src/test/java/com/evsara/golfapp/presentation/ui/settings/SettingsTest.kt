/*
 * Launches the whole app activity under Robolectric with a signed-in user, opens Settings from the
 * profile tab and waits for the daily yards reminder row and its disabled label to appear.
 */
package com.evsara.golfapp.presentation.ui.settings

import androidx.test.core.app.ActivityScenario
import com.evsara.golfapp.BackendRule
import com.evsara.golfapp.emptyComposeRule
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.ui.app.AppActivity
import com.evsara.golfapp.presentation.ui.profile.openProfileTab
import com.evsara.golfapp.tap
import com.evsara.golfapp.text
import com.evsara.golfapp.waitForText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * Order 0 makes the backend rule the outer one, so the backend is set up before the compose
     * rule and is torn down after it.
     */
    @get:Rule(order = 0)
    val backendRule = BackendRule()

    @get:Rule(order = 1)
    val composeRule = emptyComposeRule()

    /** The profile menu's Settings row: the daily yards reminder, off until one is set. */
    @Test
    fun settingsShowTheDailyReminderOff() {
        // The sign-in happens before the launch so the activity starts with a signed-in user.
        backendRule.signedIn()
        ActivityScenario.launch(AppActivity::class.java).use {
            composeRule.openProfileTab()
            composeRule.tap(text(R.string.Settings_Title))
            composeRule.waitForText(text(R.string.Settings_DailyYardsReminderTitle))
            composeRule.waitForText(text(R.string.Settings_DailyYardsReminderDisabled))
        }
    }
}
