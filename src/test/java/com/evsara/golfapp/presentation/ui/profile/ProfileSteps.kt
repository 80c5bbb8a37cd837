package com.evsara.golfapp.presentation.ui.profile

import android.content.Context
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.storage.session.SessionStoreImpl
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowLooper

/** Steps the profile and feedback tests share: wait for a text, tap a clickable text, type, open the profile tab. */
internal val context: Context get() = ApplicationProvider.getApplicationContext()

internal fun text(id: Int, vararg args: Any): String = context.getString(id, *args)

internal fun ComposeTestRule.shows(text: String) = onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

/** Runs the main looper's due work on each check: coroutines resuming on the main thread wait for it. */
internal fun ComposeTestRule.waitFor(condition: () -> Boolean) = waitUntil(10_000) {
    ShadowLooper.idleMainLooper()
    condition()
}

internal fun ComposeTestRule.waitForText(text: String) = waitFor { shows(text) }

private fun clickable(text: String): SemanticsMatcher = hasText(text) and hasClickAction()

/**
 * Clicks the first clickable node showing text (the last: a dialog's button over a screen's with the
 * same text). The buttons ignore a click within half a second of
 * the last, so the clock moves on first.
 */
internal fun ComposeTestRule.tap(text: String, last: Boolean = false) {
    waitFor { onAllNodes(clickable(text)).fetchSemanticsNodes().isNotEmpty() }
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    waitForIdle()
    // The click action itself: a row scrolled under the bottom bar would give a touch to the bar
    val nodes = onAllNodes(clickable(text))
    nodes[if (last) nodes.fetchSemanticsNodes().size - 1 else 0].apply { runCatching { performScrollTo() } }.performSemanticsAction(SemanticsActions.OnClick)
    ShadowLooper.idleMainLooper()
}

/** Replaces the text of the field labelled label. */
internal fun ComposeTestRule.type(label: String, value: String) {
    val field = hasSetTextAction() and hasText(label, substring = true)
    waitFor { onAllNodes(field).fetchSemanticsNodes().isNotEmpty() }
    onAllNodes(field)[0].apply { performTextClearance() }.performTextInput(value)
    ShadowLooper.idleMainLooper()
}

/**
 * From the main screen: the profile tab (its bar label), once the customer's name shows. The bar
 * drops the wallet's tab once the facility is known, so that settles first.
 */
internal fun ComposeTestRule.openProfileTab(name: String = "Pat Lee") {
    waitForText(text(R.string.CourseDetails_CoursesTitle))
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    waitForIdle()
    tap(text(R.string.MyAccount_Title))
    waitForText(name)
}

/** From the profile tab: the account screen (the About row opens it). */
internal fun ComposeTestRule.openAccount() {
    tap(text(R.string.Profile_AboutTitle))
    waitForText(text(R.string.MyAccount_PersonalDetailsTitle))
}

/** The session the app stored (its auth token), null when signed out. */
internal fun storedSession(): String? = runBlocking { SessionStoreImpl(context).observeAuthToken().first() }
