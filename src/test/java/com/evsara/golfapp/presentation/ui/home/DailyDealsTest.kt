package com.evsara.golfapp.presentation.ui.home

import android.content.Context
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.evsara.golfapp.BackendRule
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.ui.app.AppActivity
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DailyDealsTest {

    @get:Rule(order = 0)
    val backendRule = BackendRule()

    @get:Rule(order = 1)
    val composeRule = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** Lets a second pass first: the app's buttons ignore a click within half a second of the last one. */
    private fun <T> settled(node: () -> T): T {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        return node()
    }

    private fun shows(text: String) =
        composeRule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    private fun waitFor(condition: () -> Boolean) = composeRule.waitUntil(15_000) {
        ShadowLooper.idleMainLooper()
        condition()
    }

    /** The tee times tab shows three of tomorrow's four deals; "view all" lists the fourth too. */
    @Test
    fun viewAllListsEveryDealOfTheDay() {
        backendRule.signedIn()
        val facility = backendRule.backend.facility(769)
        val tomorrow = LocalDate.now(ZoneId.of(facility["facilityTimezone"] as String)).plusDays(1)
        ActivityScenario.launch(AppActivity::class.java).use {
            waitFor { shows(context.getString(R.string.VelleVex_Title)) }
            settled { composeRule.onAllNodes(hasText(context.getString(R.string.VelleVex_Title)) and hasClickAction()).onFirst() }.performClick()
            waitFor { shows(tomorrow.format(DateTimeFormatter.ofPattern("EEE", Locale.US))) }
            settled { composeRule.onNodeWithText(tomorrow.format(DateTimeFormatter.ofPattern("EEE", Locale.US))) }.performClick()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            waitFor { shows("12:00 PM") }
            val viewAll = hasText(context.getString(R.string.VelleVex_ViewAllDailyDealsBtn))
            composeRule.onAllNodes(hasScrollToNodeAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
                .onFirst().performScrollToNode(viewAll)
            settled { composeRule.onNodeWithText(context.getString(R.string.VelleVex_ViewAllDailyDealsBtn)) }.performClick()
            waitFor { shows(tomorrow.format(DateTimeFormatter.ofPattern("MMM dd", Locale.US))) && shows("3:00 PM") }
        }
    }
}
