/*
 * A Robolectric test that the daily-deals section lists every deal for a day. It works out
 * tomorrow in the facility's time zone, picks that day's tab by its weekday label and waits for
 * the deals to load. It then scrolls the lazy list until the view-all button is composed, taps it
 * and checks the full list's dated title together with a later tee time.
 */
package com.evsara.golfapp.presentation.ui.home

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToNode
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
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DailyDealsTest {

    @get:Rule(order = 0)
    val backendRule = BackendRule()

    @get:Rule(order = 1)
    val composeRule = emptyComposeRule()

    /** The tee times tab shows three of tomorrow's four deals; "view all" lists the fourth too. */
    @Test
    fun viewAllListsEveryDealOfTheDay() {
        backendRule.signedIn()
        val facility = backendRule.backend.facility(769)
        // The date is taken in the facility's own zone rather than the device's, so near midnight
        // "tomorrow" matches the day the backend serves.
        val tomorrow = LocalDate.now(ZoneId.of(facility["facilityTimezone"] as String)).plusDays(1)
        ActivityScenario.launch(AppActivity::class.java).use {
            composeRule.tap(text(R.string.VelleVex_Title))
            // "EEE" with Locale.US gives labels such as "Tue". The fixed locale keeps the tab text
            // independent of the machine's default locale.
            composeRule.tap(tomorrow.format(DateTimeFormatter.ofPattern("EEE", Locale.US)))
            // Seeing 12:00 PM confirms tomorrow's deals have loaded before the list is scrolled.
            composeRule.waitForText("12:00 PM")
            // "View all" sits below the deals, out of the lazy list's composed rows until scrolled to
            composeRule.onAllNodes(hasScrollToNodeAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
                .onFirst().performScrollToNode(hasText(text(R.string.VelleVex_ViewAllDailyDealsBtn)))
            composeRule.tap(text(R.string.VelleVex_ViewAllDailyDealsBtn))
            composeRule.waitFor {
                // The title is filled with tomorrow as "MMM dd", for example "Mar 05". The list
                // also has to show 3:00 PM next to it.
                composeRule.shows(text(R.string.VelleVex_DailyDeals_Title, tomorrow.format(DateTimeFormatter.ofPattern("MMM dd", Locale.US))))
                    && composeRule.shows("3:00 PM")
            }
        }
    }
}
