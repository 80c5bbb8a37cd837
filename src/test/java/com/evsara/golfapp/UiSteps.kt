package com.evsara.golfapp

import android.content.Context
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.evsara.golfapp.presentation.ui.app.AppActivity
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper

/** Steps the area tests share: wait for a text, tap a clickable text, type. */
internal val context: Context get() = ApplicationProvider.getApplicationContext()

/** The tests' compose rules; a state set on a worker thread is drawn on the main thread, as on a device. */
@OptIn(ExperimentalTestApi::class)
internal fun emptyComposeRule() = createEmptyComposeRule(MainThreadTestDispatcher())

@OptIn(ExperimentalTestApi::class)
internal fun appComposeRule() = createAndroidComposeRule<AppActivity>(MainThreadTestDispatcher())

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

/**
 * Clicks the node at index of those matching node, once there are that many (the click action itself:
 * a pointer tap that closes a dialog would also reach the screen under it; the clock moves on first).
 */
internal fun ComposeTestRule.tapNode(node: SemanticsMatcher, index: Int = 0) {
    waitFor { onAllNodes(node).fetchSemanticsNodes().size > index }
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    onAllNodes(node)[index].performSemanticsAction(SemanticsActions.OnClick)
    ShadowLooper.idleMainLooper()
}

/** Clicks the first clickable node whose text starts with prefix (pay buttons carry their price; a sheet's may lie below the window). */
internal fun ComposeTestRule.tapStarting(prefix: String) = tapNode(hasText(prefix, substring = true) and hasClickAction())

/** Replaces the text of the field labelled label. */
internal fun ComposeTestRule.type(label: String, value: String) {
    val field = hasSetTextAction() and hasText(label, substring = true)
    waitFor { onAllNodes(field).fetchSemanticsNodes().isNotEmpty() }
    onAllNodes(field)[0].apply { performTextClearance() }.performTextInput(value)
    ShadowLooper.idleMainLooper()
}

