/*
 * Launches the app's activity with a view intent for a link that Branch resolves to an in-app
 * path, then checks the screen that path opens. Each test registers its link with Branch before
 * the launch. The backend rule runs outside the compose rule, so the signed-in account and the
 * seeded data exist before the activity starts.
 */
package com.evsara.golfapp.presentation.ui.deeplink

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import backend.BuddiesArea
import backend.YardsArea
import com.evsara.golfapp.BackendRule
import com.evsara.golfapp.context
import com.evsara.golfapp.emptyComposeRule
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.ui.app.AppActivity
import com.evsara.golfapp.tap
import com.evsara.golfapp.text
import com.evsara.golfapp.waitForText
import io.branch.referral.Branch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    /**
     * Order 0 makes this rule wrap the compose rule: its backend is ready before the UI starts and
     * still there when it ends.
     */
    @get:Rule(order = 0)
    val backendRule = BackendRule()

    @get:Rule(order = 1)
    val composeRule = emptyComposeRule()

    /** A Branch link to add a buddy opens the search from the start; a found customer gets a request. */
    @Test
    fun addBuddyLinkOpensSearchAndSendsRequest() {
        backendRule.signedIn()
        // The customer the search below must find by the text sam.
        backendRule.backend.addAccount("sam@example.com", null, "secret12", "Sam", "Reed")
        val link = "https://links.example/add-buddy"
        // Registered before the launch, so the link resolves to the buddies/add path when the
        // activity starts.
        Branch.addLink(link, mapOf("\$deeplink_path" to "buddies/add"))
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link), context, AppActivity::class.java)
        ActivityScenario.launch<AppActivity>(intent).use {
            composeRule.waitForText(text(R.string.AddBuddy_SearchTitle))
            // The search field is found as the node that accepts text input, not by its label.
            composeRule.onNode(hasSetTextAction()).performTextInput("sam")
            composeRule.tap(text(R.string.AddBuddy_AddBuddyBtn))
            // Waiting for the cancel-request button lets the request settle before the backend is
            // checked below.
            composeRule.waitForText(text(R.string.AddBuddy_CancelRequestBtn))
        }
        assertEquals(1, BuddiesArea.of(backendRule.backend).status("pat@example.com", "sam@example.com"))
    }

    /** A Branch link to the yards store opens the store from the start. */
    @Test
    fun yardsStoreLinkOpensStore() {
        val account = backendRule.signedIn()
        // An item at the account's home facility gives the store that the link opens something to
        // list.
        YardsArea.of(backendRule.backend).addItem(account.homeFacilityId, "Range balls", "A bucket of range balls", 60, YardsArea.ITEM)
        val link = "https://links.example/yards-store"
        Branch.addLink(link, mapOf("\$deeplink_path" to "yards/store"))
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link), context, AppActivity::class.java)
        ActivityScenario.launch<AppActivity>(intent).use {
            composeRule.waitForText("Range balls")
        }
    }
}
