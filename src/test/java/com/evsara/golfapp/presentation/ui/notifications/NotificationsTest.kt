/*
 * Robolectric tests of Home's notifications button. Each test sends the signed-in customer two
 * notifications through NotificationsArea: a plain one with no action, and one with an action
 * label and a link. The first test checks that opening the list drops the backend's unread count
 * to zero and that the buddy link leads to the add-buddy search. The second checks that the button
 * shows the unread count and that the store link opens the yards store. After an action is tapped,
 * the main looper is advanced by one second so the delayed navigation can run.
 */
package com.evsara.golfapp.presentation.ui.notifications

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.test.core.app.ActivityScenario
import backend.NotificationsArea
import backend.YardsArea
import com.evsara.golfapp.BackendRule
import com.evsara.golfapp.emptyComposeRule
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.ui.app.AppActivity
import com.evsara.golfapp.tap
import com.evsara.golfapp.text
import com.evsara.golfapp.waitFor
import com.evsara.golfapp.waitForText
import java.util.concurrent.TimeUnit
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    @get:Rule(order = 0)
    val backendRule = BackendRule()

    @get:Rule(order = 1)
    val composeRule = emptyComposeRule()

    /**
     * Home's bell opens the customer's notifications; those shown are then marked read, and an
     * alert's action follows its link (here the add-buddy search).
     */
    @Test
    fun bellShowsNotificationsAndMarksThemRead() {
        backendRule.signedIn()
        val notifications = NotificationsArea.of(backendRule.backend)
        // The two trailing nulls mean this notification has no action label and no link.
        notifications.send("pat@example.com", "Course closed", "Frost delay until 10:00.", null, null)
        notifications.send("pat@example.com", "Play with friends", "", "Find buddies", "https://links.example/buddies/add")
        val facility = backendRule.backend.facility(769)["name"] as String
        ActivityScenario.launch(AppActivity::class.java).use {
            // Waiting for the facility name confirms Home has loaded before the bell is tapped.
            composeRule.waitForText(facility)
            composeRule.tap(text(R.string.Notifications_Title))
            composeRule.waitForText("Course closed")
            // Marking notifications read happens after they are shown, so this polls the backend
            // until none are left unread.
            composeRule.waitFor { notifications.unread("pat@example.com") == 0 }
            composeRule.tap("Find buddies")
            // The link opens after a short pause on the main clock
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            composeRule.waitForText(text(R.string.AddBuddy_SearchTitle))
        }
    }

    /** Home's notifications button shows how many are unread; a notification's store action opens the store. */
    @Test
    fun buttonShowsUnreadCountAndStoreActionOpensStore() {
        val account = backendRule.signedIn()
        // This stocks the home facility's store with an item, so the store has "Range balls" to
        // show once it opens.
        YardsArea.of(backendRule.backend).addItem(account.homeFacilityId, "Range balls", "A bucket of range balls", 60, YardsArea.ITEM)
        val notifications = NotificationsArea.of(backendRule.backend)
        notifications.send("pat@example.com", "Course closed", "Frost delay until 10:00.", null, null)
        notifications.send("pat@example.com", "Spend your yards", "", "Open store", "https://links.example/yards/store")
        // Matching the click action as well as the title selects the button rather than the list
        // screen's heading.
        val button = hasText(text(R.string.Notifications_Title)) and hasClickAction()
        ActivityScenario.launch(AppActivity::class.java).use {
            // The two unread notifications should put "2" into the button's merged text, next to
            // its title.
            composeRule.waitFor { composeRule.onAllNodes(button and hasText("2")).fetchSemanticsNodes().isNotEmpty() }
            composeRule.tap(text(R.string.Notifications_Title))
            composeRule.tap("Open store")
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            composeRule.waitForText("Range balls")
        }
    }
}
