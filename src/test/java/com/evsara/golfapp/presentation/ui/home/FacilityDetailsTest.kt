/*
 * A Robolectric test that tapping the home facility's name on Home opens its details. The expected
 * name and phone number are read from the backend's facility 769, and both the street and the
 * phone are matched as substrings of the displayed text.
 */
package com.evsara.golfapp.presentation.ui.home

import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import com.evsara.golfapp.BackendRule
import com.evsara.golfapp.emptyComposeRule
import com.evsara.golfapp.presentation.ui.app.AppActivity
import com.evsara.golfapp.tap
import com.evsara.golfapp.waitFor
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FacilityDetailsTest {

    @get:Rule(order = 0)
    val backendRule = BackendRule()

    @get:Rule(order = 1)
    val composeRule = emptyComposeRule()

    /**
     * This returns at once without waiting, so callers wrap it in waitFor. It uses substring
     * matching because the address and phone appear inside longer lines of text.
     */
    private fun showsPart(text: String) = composeRule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    /** The facility's name on Home opens its details: address and phone as the backend has them. */
    @Test
    fun homeOpensTheFacilityDetails() {
        backendRule.signedIn()
        val facility = backendRule.backend.facility(769)
        ActivityScenario.launch(AppActivity::class.java).use {
            composeRule.tap(facility["name"] as String)
            // The street is a literal, while the phone number comes from the same facility record
            // that the app loads.
            composeRule.waitFor { showsPart("100 Fairway Lane") && showsPart(facility["phone"] as String) }
        }
    }
}
