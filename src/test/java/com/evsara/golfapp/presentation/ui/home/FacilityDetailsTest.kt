package com.evsara.golfapp.presentation.ui.home

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.evsara.golfapp.BackendRule
import com.evsara.golfapp.presentation.ui.app.AppActivity
import java.util.concurrent.TimeUnit
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class FacilityDetailsTest {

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

    /** The facility's name on Home opens its details: address and phone as the backend has them. */
    @Test
    fun homeOpensTheFacilityDetails() {
        backendRule.signedIn()
        val facility = backendRule.backend.facility(769)
        val name = facility["name"] as String
        ActivityScenario.launch(AppActivity::class.java).use {
            waitFor { shows(name) }
            settled { composeRule.onNodeWithText(name) }.performClick()
            waitFor { shows("100 Fairway Lane") && shows(facility["phone"] as String) }
        }
    }
}
