package com.evsara.golfapp.presentation.ui.onboarding.welcome

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.ui.app.AppActivity
import com.evsara.golfapp.storage.session.SessionStoreImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

typealias AppRule = AndroidComposeTestRule<*, AppActivity>

fun AppRule.text(id: Int, vararg args: Any): String = activity.getString(id, *args)

/**
 * Waits for condition, running the main looper's due work on each check: while a spinner turns,
 * Compose is never idle, and the coroutines that resume on the main thread would otherwise wait.
 */
fun AppRule.waitUntilIdled(condition: () -> Boolean) = waitUntil(10_000) {
    ShadowLooper.idleMainLooper()
    condition()
}

fun AppRule.waitFor(matcher: SemanticsMatcher) =
    waitUntilIdled { onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

fun AppRule.waitForText(text: String, substring: Boolean = false) =
    waitUntilIdled { onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

/** Types the email on the welcome screen and continues. */
fun AppRule.continueWithEmail(email: String) {
    waitForText(text(R.string.Welcome_EmailTitle))
    onNode(hasSetTextAction()).performTextInput(email)
    click(text(R.string.Welcome_NextBtn))
}

/**
 * Clicks the clickable node showing text (a title may show the same text). The buttons ignore a
 * click within half a second of the device's clock (since boot, or since their last click), so the
 * clock is moved on first.
 */
fun AppRule.click(text: String) {
    waitForIdle()
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    onNode(hasText(text) and hasClickAction()).performClick()
}

/** The session the app stored (its auth token), null when signed out. */
fun storedSession(): String? = runBlocking {
    SessionStoreImpl(ApplicationProvider.getApplicationContext<Context>()).observeAuthToken().first()
}

/** On Home with a stored session: the main screen shows its Home tab. */
fun AppRule.waitForHome() = waitUntilIdled {
    storedSession() != null && onAllNodes(hasText(text(R.string.CourseDetails_CoursesTitle))).fetchSemanticsNodes().isNotEmpty()
}
