/*
 * Checks that a customer's member program shows in two places: on the account's linked facilities
 * screen and on the profile tab's memberships screen. It adds one program at the account's home
 * facility on the fake backend, then launches the app. It walks from the profile tab to the
 * account screen and into linked facilities, waiting for the program's description. It then backs
 * out to the profile tab and opens memberships, waiting for the program's name.
 */
package com.evsara.golfapp.presentation.ui.profile

import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import com.evsara.golfapp.BackendRule
import com.evsara.golfapp.emptyComposeRule
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.ui.app.AppActivity
import com.evsara.golfapp.tap
import com.evsara.golfapp.text
import com.evsara.golfapp.waitFor
import com.evsara.golfapp.waitForText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FacilitiesAndMembershipTest {

    /**
     * Order 0 makes the backend the outer rule, so it is set up before the compose rule and torn
     * down after it.
     */
    @get:Rule(order = 0)
    val backendRule = BackendRule()

    @get:Rule(order = 1)
    val composeRule = emptyComposeRule()

    /** The customer's program at the facility: under linked facilities, then under memberships. */
    @Test
    fun showTheCustomersProgram() {
        val account = backendRule.signedIn()
        // The program is tied to the home facility so it is listed there; its "description" is the
        // text awaited on the facilities screen, and "program" the text awaited under memberships.
        account.memberPrograms.add(mapOf("facilityId" to account.homeFacilityId, "id" to 7, "programId" to "3",
            "program" to "Gold", "startDate" to "2025-03-01 00:00", "endDate" to "2027-03-01 00:00",
            "description" to "Gold membership"))
        ActivityScenario.launch(AppActivity::class.java).use { scenario ->
            composeRule.openProfileTab()
            composeRule.openAccount()
            composeRule.tap(text(R.string.MyAccount_LinkedFacilitiesTitle))
            composeRule.waitForText("Gold membership")

            // The first press leaves linked facilities and the second leaves the account screen,
            // landing on the profile tab, which the customer's name confirms.
            repeat(2) { scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() } }
            composeRule.waitForText("Pat Lee")
            composeRule.tap(text(R.string.Membership_Title))
            // A substring match, so any node whose text contains "Gold" counts.
            composeRule.waitFor { composeRule.onAllNodesWithText("Gold", substring = true).fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
