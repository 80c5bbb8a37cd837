/*
 * Drives the daily yards reminder from Settings across two activity launches. The first launch
 * saves a reminder and checks that its time shows in the settings row. The second finds that time
 * after a restart, switches the reminder off and waits for storage to be empty. storedTime reads
 * storage directly and formats the time as the row displays it, so the test can compare screen
 * text with storage without knowing the default time.
 */
package com.evsara.golfapp.presentation.ui.yards

import androidx.test.core.app.ActivityScenario
import com.evsara.golfapp.BackendRule
import com.evsara.golfapp.context
import com.evsara.golfapp.emptyComposeRule
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.ui.app.AppActivity
import com.evsara.golfapp.presentation.ui.profile.openProfileTab
import com.evsara.golfapp.shows
import com.evsara.golfapp.tap
import com.evsara.golfapp.text
import com.evsara.golfapp.waitFor
import com.evsara.golfapp.waitForText
import com.evsara.shared.storage.reminders.ReminderStorageImpl
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DailyReminderTest {

    @get:Rule(order = 0)
    val backendRule = BackendRule()

    @get:Rule(order = 1)
    val composeRule = emptyComposeRule()

    /** The stored reminder's time as the settings show it, null when none is stored. */
    private fun storedTime(): String? = runBlocking { ReminderStorageImpl(context).dailyYardsReminderFlow().first() }
        ?.let { Regex("\"triggerTime\":(\\d+)").find(it)!!.groupValues[1].toLong() }
        ?.let { DateTimeFormatter.ofPattern("h:mm a", Locale.US).format(Instant.ofEpochMilli(it).atZone(ZoneId.systemDefault())) }

    private fun openSettings() {
        composeRule.openProfileTab()
        composeRule.tap(text(R.string.Settings_Title))
    }

    /** Set from the settings, the reminder's time shows there once saved and after a new start; switched off, it is cleared. */
    @Test
    fun aReminderSetIsKeptAcrossStartsAndCleared() {
        backendRule.signedIn()
        ActivityScenario.launch(AppActivity::class.java).use {
            openSettings()
            composeRule.tap(text(R.string.Settings_DailyYardsReminderTitle))
            composeRule.tap(text(R.string.General_Save))
            composeRule.tap(text(R.string.General_Done))
            // Done closes the reminder and the settings row shows the time saved.
            composeRule.waitFor { !composeRule.shows(text(R.string.General_Save)) && composeRule.shows(storedTime()!!) }
        }
        // A new launch shows that the time was read back from storage rather than kept by the
        // first activity's screen.
        ActivityScenario.launch(AppActivity::class.java).use {
            openSettings()
            composeRule.waitForText(storedTime()!!)
            // The row's text is the stored time itself, so tapping that text opens the reminder.
            composeRule.tap(storedTime()!!)
            composeRule.tap(text(R.string.YardsClaimed_DailyReminder_EnableLabel))
            composeRule.tap(text(R.string.General_Save))
            // Waits on storage instead of the screen, because switching the reminder off must
            // clear it and make storedTime return null.
            composeRule.waitFor { storedTime() == null }
        }
    }
}
