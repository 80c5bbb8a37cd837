/*
 * Drives the buddies screens from the profile tab and checks the backend's buddy status between
 * two addresses after each action. Accounts are added before launch, and BuddiesArea seeds
 * buddyships with buddies() and incoming requests with request(sender, receiver). Each test waits
 * for the status to reach the expected value rather than for the screen, since the backend is
 * updated after the tap returns.
 */
package com.evsara.golfapp.presentation.ui.buddies

import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import backend.BuddiesArea
import com.evsara.golfapp.BackendRule
import com.evsara.golfapp.emptyComposeRule
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.ui.app.AppActivity
import com.evsara.golfapp.presentation.ui.profile.openProfileTab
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
class BuddiesTest {

    @get:Rule(order = 0)
    val backendRule = BackendRule()

    @get:Rule(order = 1)
    val composeRule = emptyComposeRule()

    /**
     * A getter, so BuddiesArea.of reads the backend after the rule has set it up, not at
     * construction.
     */
    private val buddies get() = BuddiesArea.of(backendRule.backend)

    /** Pat's buddies list from the profile tab: a buddy, and two requests received, one accepted and one declined. */
    @Test
    fun listShowsBuddiesAndAnswersRequests() {
        backendRule.signedIn()
        backendRule.backend.addAccount("sam@example.com", null, "secret12", "Sam", "Reed")
        backendRule.backend.addAccount("kim@example.com", null, "secret12", "Kim", "Ode")
        backendRule.backend.addAccount("lou@example.com", null, "secret12", "Lou", "Park")
        buddies.buddies("pat@example.com", "sam@example.com")
        // Kim's request is made before Lou's, and the test expects them listed in that order.
        buddies.request("kim@example.com", "pat@example.com")
        buddies.request("lou@example.com", "pat@example.com")
        ActivityScenario.launch(AppActivity::class.java).use {
            composeRule.openProfileTab()
            composeRule.tap(text(R.string.Profile_Buddies_ViewAllBtn))
            composeRule.waitForText("Sam Reed")
            composeRule.tap(text(R.string.BuddyList_TabRequets))
            composeRule.waitForText("Kim Ode")
            // tap takes the first Decline, which the test expects on Kim's row.
            composeRule.tap(text(R.string.AddBuddy_DeclineBuddyBtn))
            // The backend records the decline as status 0.
            composeRule.waitFor { buddies.status("pat@example.com", "kim@example.com") == 0 }
            // A decline reloads the requests: once Kim's has left, Lou's is the one Accept left
            composeRule.waitFor { composeRule.onAllNodesWithText(text(R.string.BuddyList_AcceptBtn)).fetchSemanticsNodes().size == 1 }
            // With a single Accept left, this tap can only reach Lou's request.
            composeRule.tap(text(R.string.BuddyList_AcceptBtn))
            // Status 3 is what the accepted request is checked against.
            composeRule.waitFor { buddies.status("pat@example.com", "lou@example.com") == 3 }
        }
    }

    /** A buddy's profile opens from the buddies list, and its remove button ends the buddyship. */
    @Test
    fun profileRemovesABuddy() {
        backendRule.signedIn()
        backendRule.backend.addAccount("sam@example.com", null, "secret12", "Sam", "Reed")
        buddies.buddies("pat@example.com", "sam@example.com")
        ActivityScenario.launch(AppActivity::class.java).use {
            composeRule.openProfileTab()
            composeRule.tap(text(R.string.Profile_Buddies_ViewAllBtn))
            // Sam's row opens the buddy's profile.
            composeRule.tap("Sam Reed")
            composeRule.tap(text(R.string.BuddyDetails_RemoveBtn))
            // Confirms the removal in its dialog; the status then drops back to 0.
            composeRule.tap(text(R.string.BuddyList_RemoveConfirmation_PositiveBtn))
            composeRule.waitFor { buddies.status("pat@example.com", "sam@example.com") == 0 }
        }
    }

    /** Add buddy from the profile tab: a customer found by email gets Pat's buddy request. */
    @Test
    fun addsABuddyFoundByEmail() {
        backendRule.signedIn()
        backendRule.backend.addAccount("sam@example.com", null, "secret12", "Sam", "Reed")
        ActivityScenario.launch(AppActivity::class.java).use {
            composeRule.openProfileTab()
            composeRule.tap(text(R.string.Profile_Buddies_AddBtn))
            // The search field is found by a label containing the search title.
            composeRule.type(text(R.string.AddBuddy_SearchTitle), "sam@example.com")
            composeRule.waitForText("Sam Reed")
            // The Add Buddy text shows more than once here, and the last node is the one the test
            // needs.
            composeRule.tap(text(R.string.AddBuddy_AddBuddyBtn), last = true)
            // Status 1 is what a sent, unanswered request is checked against.
            composeRule.waitFor { buddies.status("pat@example.com", "sam@example.com") == 1 }
        }
    }
}
