package com.evsara.golfapp.presentation.ui.feed

import android.content.Context
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.FeedArea
import com.evsara.golfapp.BackendRule
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.ui.app.AppActivity
import java.util.concurrent.TimeUnit
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class FeedTest {

    @get:Rule(order = 0)
    val backendRule = BackendRule()

    @get:Rule(order = 1)
    val composeRule = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun shows(text: String) = composeRule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    private fun waitFor(condition: () -> Boolean) = composeRule.waitUntil(10_000) {
        ShadowLooper.idleMainLooper()
        condition()
    }

    private fun tap(text: String) {
        waitFor { composeRule.onAllNodes(hasText(text, substring = true) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        composeRule.onAllNodes(hasText(text, substring = true) and hasClickAction()).onFirst().performClick()
    }

    private fun string(id: Int) = context.getString(id)

    /** The feed tab lists the posts of customers and courses; a like reaches the post. */
    @Test
    fun listAndLike() {
        val me = backendRule.signedIn()
        val backend = backendRule.backend
        backend.addAccount("sam@example.com", null, "secret12", "Sam", "Park")
        val feed = FeedArea.of(backend)
        feed.addCoursePost(769, "Harlow Creek Golf Club", "Aeration on the back nine this week", 30, false)
        val post = feed.addPost("sam@example.com", "Birdie on the ninth", 5)
        ActivityScenario.launch(AppActivity::class.java).use {
            tap(string(R.string.Feed_Title))
            waitFor { shows("Birdie on the ninth") && shows("Aeration on the back nine") }

            // Like Sam's post: the like button sits left of its count, on the newest (first) post.
            val count = composeRule.onAllNodesWithText("0", useUnmergedTree = true).fetchSemanticsNodes().first().boundsInRoot
            val buttons = composeRule.onAllNodes(hasClickAction() and hasAnySibling(hasText("0")), useUnmergedTree = true)
            val like = buttons.fetchSemanticsNodes().indexOfFirst {
                it.boundsInRoot.right <= count.left && it.boundsInRoot.center.y in count.top..count.bottom
            }
            buttons[like].performClick()
            // The like is sent once taps have settled for a second.
            ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS)
            waitFor { me.guid in post.likes }
        }
    }
}
