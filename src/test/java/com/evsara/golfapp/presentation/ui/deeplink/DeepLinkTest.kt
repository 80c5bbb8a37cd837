package com.evsara.golfapp.presentation.ui.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.BuddiesArea
import com.evsara.golfapp.BackendRule
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.ui.app.AppActivity
import io.branch.referral.Branch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    @get:Rule(order = 0)
    val backendRule = BackendRule()

    @get:Rule(order = 1)
    val composeRule = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun shows(text: String) = composeRule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun waitFor(condition: () -> Boolean) = composeRule.waitUntil(10_000) {
        ShadowLooper.idleMainLooper()
        condition()
    }

    /** A Branch link to add a buddy opens the search from the start; a found customer gets a request. */
    @Test
    fun addBuddyLinkOpensSearchAndSendsRequest() {
        backendRule.signedIn()
        backendRule.backend.addAccount("sam@example.com", null, "secret12", "Sam", "Reed")
        val link = "https://links.example/add-buddy"
        Branch.addLink(link, mapOf("\$deeplink_path" to "buddies/add"))
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link), context, AppActivity::class.java)
        ActivityScenario.launch<AppActivity>(intent).use {
            waitFor { shows(context.getString(R.string.AddBuddy_SearchTitle)) }
            composeRule.onNode(hasSetTextAction()).performTextInput("sam")
            val add = context.getString(R.string.AddBuddy_AddBuddyBtn)
            waitFor { composeRule.onAllNodes(hasText(add) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
            // Buttons ignore clicks in the first half second of the (paused) clock.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            composeRule.onNode(hasText(add) and hasClickAction()).performClick()
            waitFor { shows(context.getString(R.string.AddBuddy_CancelRequestBtn)) }
        }
        assertEquals(1, BuddiesArea.of(backendRule.backend).status("pat@example.com", "sam@example.com"))
    }
}
