package com.evsara.golfapp.presentation.ui.feed

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.test.core.app.ActivityScenario
import backend.FeedArea
import com.evsara.golfapp.BackendRule
import com.evsara.golfapp.emptyComposeRule
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.ui.app.AppActivity
import com.evsara.golfapp.shows
import com.evsara.golfapp.tap
import com.evsara.golfapp.text
import com.evsara.golfapp.type
import com.evsara.golfapp.waitFor
import com.evsara.golfapp.waitForText
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.net.URI
import java.util.concurrent.TimeUnit
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class FeedTest {

    @get:Rule(order = 0)
    val backendRule = BackendRule()

    @get:Rule(order = 1)
    val composeRule = emptyComposeRule()

    private val feed get() = FeedArea.of(backendRule.backend)

    private fun openFeed() {
        composeRule.tap(text(R.string.Feed_Title))
    }

    /** Signed in, with a post by another customer, five minutes old. */
    private fun withPostBy(email: String, firstName: String, lastName: String, text: String): FeedArea.Post {
        backendRule.signedIn()
        backendRule.backend.addAccount(email, null, "secret12", firstName, lastName)
        return feed.addPost(email, text, 5)
    }

    /** The feed tab lists the posts of customers and courses; likes of two posts both reach them. */
    @Test
    @Config(qualifiers = "h1000dp")
    fun listAndLike() {
        val me = backendRule.signedIn()
        backendRule.backend.addAccount("sam@example.com", null, "secret12", "Sam", "Park")
        val coursePost = feed.addCoursePost(769, "Harlow Creek Golf Club", "Aeration on the back nine this week", 30, false)
        val post = feed.addPost("sam@example.com", "Birdie on the ninth", 5)
        ActivityScenario.launch(AppActivity::class.java).use {
            openFeed()
            composeRule.waitFor { composeRule.shows("Birdie on the ninth") && composeRule.shows("Aeration on the back nine this week") }

            // Like both posts within a second: each like button sits left of its post's first count.
            val counts = composeRule.onAllNodesWithText("0", useUnmergedTree = true).fetchSemanticsNodes()
                .map { it.boundsInRoot }.groupBy { it.center.y }.values.map { row -> row.minBy { it.left } }
            val buttons = composeRule.onAllNodes(hasClickAction() and hasAnySibling(hasText("0")), useUnmergedTree = true)
            val likes = counts.map { count ->
                buttons.fetchSemanticsNodes().indexOfFirst {
                    it.boundsInRoot.right <= count.left && it.boundsInRoot.center.y in count.top..count.bottom
                }
            }
            // The later post's button goes first, so the earlier one's index still holds.
            likes.sortedDescending().forEach { buttons[it].performClick() }
            // The likes are sent once taps on each post have settled for a second.
            ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS)
            composeRule.waitFor { me.guid in post.likes && me.guid in coursePost.likes }
        }
    }

    /** A filter picked while the server can't be reached shows the failure; picked once it answers, its posts show. */
    @Test
    fun filterPickedOfflineShowsTheFailure() {
        withPostBy("sam@example.com", "Sam", "Park", "Birdie on the ninth")
        ActivityScenario.launch(AppActivity::class.java).use {
            openFeed()
            composeRule.waitForText("Birdie on the ninth")
            val port = URI(backendRule.backend.baseUrl()).port
            backendRule.backend.stop()
            composeRule.tap(text(R.string.Feed_FilterBuddies_Title))
            composeRule.waitForText(text(R.string.General_InternetError_Message))
            backendRule.backend.start(port)
            composeRule.tap(text(R.string.Feed_FilterAll_Title))
            composeRule.waitForText("Birdie on the ninth")
        }
    }

    /** A course's name on its post opens the course's profile with its own posts. */
    @Test
    fun courseProfile() {
        backendRule.signedIn()
        feed.addCoursePost(769, "Harlow Creek Golf Club", "Aeration on the back nine this week", 30, false)
        ActivityScenario.launch(AppActivity::class.java).use {
            openFeed()
            composeRule.tap("Harlow Creek Golf Club")
            composeRule.waitFor { composeRule.shows(text(R.string.Course_ViewInfoBtn)) && composeRule.shows("Aeration on the back nine this week") }
        }
    }

    /** A customer's name on their post opens their profile with their own posts. */
    @Test
    fun authorProfile() {
        withPostBy("sam@example.com", "Sam", "Park", "Birdie on the ninth")
        feed.addPost("sam@example.com", "Range session before the round", 60)
        ActivityScenario.launch(AppActivity::class.java).use {
            openFeed()
            composeRule.waitForText("Birdie on the ninth")
            composeRule.tap("Sam Park")
            composeRule.waitFor { composeRule.shows(text(R.string.BuddyDetails_SendBtn)) && composeRule.shows("Range session before the round") }
        }
    }

    /** Profiles opened one after another, a customer's and then another's or a course's, each show their own posts. */
    @Test
    fun secondProfileShowsItsOwnPosts() {
        backendRule.signedIn()
        backendRule.backend.addAccount("oona@example.com", null, "secret12", "Oona", "Brick")
        backendRule.backend.addAccount("rafe@example.com", null, "secret12", "Rafe", "Lind")
        feed.addPost("oona@example.com", "Eagle on the fourth", 5)
        feed.addPost("rafe@example.com", "Bunker practice pays off", 10)
        feed.addCoursePost(769, "Harlow Creek Golf Club", "Aeration on the back nine this week", 30, false)
        ActivityScenario.launch(AppActivity::class.java).use { scenario ->
            openFeed()
            composeRule.tap("Oona Brick")
            composeRule.waitFor { composeRule.shows("Eagle on the fourth") && !composeRule.shows("Bunker practice pays off") }
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            composeRule.tap("Rafe Lind")
            composeRule.waitFor { composeRule.shows("Bunker practice pays off") && !composeRule.shows("Eagle on the fourth") }
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            // The course's post, the oldest, lies below the first two.
            composeRule.waitFor {
                runCatching { composeRule.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToNode(hasText("Harlow Creek Golf Club")) }.isSuccess
            }
            composeRule.tap("Harlow Creek Golf Club")
            composeRule.waitFor { composeRule.shows("Aeration on the back nine this week") && !composeRule.shows("Bunker practice pays off") }
        }
    }

    /** Pulling a customer's profile down loads the posts again, a new one with them. */
    @Test
    fun profileRefreshLoadsNewPosts() {
        withPostBy("oona@example.com", "Oona", "Brick", "Eagle on the fourth")
        ActivityScenario.launch(AppActivity::class.java).use {
            openFeed()
            composeRule.tap("Oona Brick")
            composeRule.waitForText("Eagle on the fourth")
            feed.addPost("oona@example.com", "Par save from the trees", 0)
            composeRule.onAllNodes(hasScrollToIndexAction()).onFirst().performTouchInput { swipeDown() }
            composeRule.waitFor { composeRule.shows("Par save from the trees") && composeRule.shows("Eagle on the fourth") }
        }
    }

    /** A tap on a post opens it on its own page, away from the feed's filters. */
    @Test
    fun singlePost() {
        withPostBy("sam@example.com", "Sam", "Park", "Birdie on the ninth")
        ActivityScenario.launch(AppActivity::class.java).use {
            openFeed()
            composeRule.waitForText(text(R.string.Feed_FilterAll_Title))
            composeRule.tap("Birdie on the ninth")
            composeRule.waitFor { composeRule.shows("Birdie on the ninth") && !composeRule.shows(text(R.string.Feed_FilterAll_Title)) }
        }
    }

    /** Scrolling to the end of the first page loads the older posts. */
    @Test
    fun pagesPastTheFirstPage() {
        backendRule.signedIn()
        for (i in 1..25) feed.addPost("pat@example.com", "Round number $i", 100 - i)
        ActivityScenario.launch(AppActivity::class.java).use {
            openFeed()
            composeRule.waitForText("Round number 25")
            // Each try scrolls to the end of what is loaded, which asks for the next page.
            composeRule.waitFor {
                runCatching {
                    composeRule.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToNode(hasText("Round number 1"))
                }.isSuccess
            }
        }
    }

    /** A post's comments open from its comment button, and a new comment reaches the post. */
    @Test
    fun commentsAndAddOne() {
        val post = withPostBy("sam@example.com", "Sam", "Park", "Birdie on the ninth")
        ActivityScenario.launch(AppActivity::class.java).use {
            openFeed()
            composeRule.tap(text(R.string.Feed_AddCommentLabel))
            composeRule.waitForText(text(R.string.Feed_Comments_EmptyLabel))
            composeRule.type(text(R.string.Feed_Comments_InputHint), "Nice one")
            composeRule.tap(text(R.string.Feed_Comments_PostBtn))

            composeRule.waitFor { post.comments.any { it.text == "Nice one" } && composeRule.shows("Nice one") }
        }
    }

    /** A new post with its text and a picture from the gallery is posted from the feed's button. */
    @Test
    fun newPostWithAPicture() {
        backendRule.signedIn()
        ActivityScenario.launch(AppActivity::class.java).use { scenario ->
            openFeed()
            composeRule.waitForText(text(R.string.Feed_Empty))
            // The add button: the only clickable without a text at the foot of the feed.
            tapLowest(hasClickAction() and !hasText("", substring = true))
            composeRule.type(text(R.string.Feed_NewPost_DescriptionHint), "First round of the season")
            tapLowest(hasClickAction() and hasParent(hasAnySibling(hasText(text(R.string.Feed_NewPost_PostPhotoLabel)))))
            composeRule.tap(text(R.string.General_SelectNewPhotoOption))
            pickPicture(scenario)
            composeRule.waitFor { composeRule.onAllNodes(hasClickAction() and hasParent(hasAnySibling(hasText(text(R.string.Feed_NewPost_PostPhotoLabel))))).fetchSemanticsNodes().size == 2 }
            composeRule.tap(text(R.string.Feed_NewPost_SubmitBtn), last = true)

            composeRule.waitFor { feed.posts().any { it.text == "First round of the season" && it.pictures.size == 1 } }
            composeRule.waitForText("First round of the season")
        }
    }

    private fun tapLowest(matcher: SemanticsMatcher) {
        composeRule.waitFor { composeRule.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val nodes = composeRule.onAllNodes(matcher)
        val lowest = nodes.fetchSemanticsNodes().withIndex().maxBy { it.value.boundsInRoot.bottom }.index
        nodes[lowest].performSemanticsAction(SemanticsActions.OnClick)
        ShadowLooper.idleMainLooper()
    }

    /** The gallery is a device app: it answers the app's pick with one picture. */
    private fun pickPicture(scenario: ActivityScenario<AppActivity>) {
        // The picker's chooser, past the permission requests the main screen made.
        var request: ShadowActivity.IntentForResult? = null
        composeRule.waitFor {
            scenario.onActivity {
                while (request == null) {
                    val next = shadowOf(it).nextStartedActivityForResult ?: break
                    if (next.intent.action == Intent.ACTION_CHOOSER) request = next
                }
            }
            request != null
        }
        val picture = ByteArrayOutputStream().also {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val uri = Uri.parse("content://media/external/images/media/1")
        scenario.onActivity { activity ->
            shadowOf(activity.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(picture) }
            shadowOf(activity).receiveResult(request!!.intent, Activity.RESULT_OK, Intent().setData(uri))
        }
        ShadowLooper.idleMainLooper()
    }
}
