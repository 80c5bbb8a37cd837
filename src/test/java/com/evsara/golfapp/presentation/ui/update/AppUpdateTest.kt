/*
 * Drives the app's version check through a Robolectric launch of the app activity. The backend
 * rule's server supplies the config, and setConfig sets it before or during each launch. Each test
 * then reads the screen through the shows, waitFor and click helpers. Two values of 99.0 block the
 * app with the mandatory update. A 0 first value with 99.0 second only offers an update that can
 * be put off. The download button opens the store page. A config changed after start-up turns a
 * later call into the update screen.
 */
package com.evsara.golfapp.presentation.ui.update

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.evsara.golfapp.BackendRule
import com.evsara.golfapp.emptyComposeRule
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.ui.app.AppActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {

    @get:Rule(order = 0)
    val backendRule = BackendRule()

    @get:Rule(order = 1)
    val composeRule = emptyComposeRule()

    /**
     * Because this is a getter, each use reads the rule's current backend instead of one captured
     * when the test object is built.
     */
    private val backend get() = backendRule.backend
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun text(id: Int) = context.getString(id)

    /** The buttons drop a click within half a second of the device's clock, so it is moved on first. */
    private fun click(text: String) {
        // Lets the screen settle before the clock moves, so the node looked up next exists.
        composeRule.waitForIdle()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        composeRule.onNode(hasText(text) and hasClickAction()).performClick()
    }

    /**
     * Counts matching nodes without asserting, so it returns false when the text is absent instead
     * of failing. The assertFalse checks depend on that.
     */
    private fun shows(text: String) = composeRule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * Polls shows for up to ten seconds and throws when the time runs out, which fails the test.
     */
    private fun waitFor(text: String) = composeRule.waitUntil(10_000) { shows(text) }

    @Test
    fun versionBelowTheMinimumShowsTheMandatoryUpdate() {
        // Both values are set at 99.0, above this build's version, so the update cannot be
        // skipped.
        backend.setConfig("99.0", "99.0")

        ActivityScenario.launch(AppActivity::class.java).use {
            waitFor(text(R.string.Update_Title))
            // Mandatory: no "later", and the app does not go on to onboarding.
            assertFalse(shows(text(R.string.Update_LaterBtn)))
            assertFalse(shows(text(R.string.Welcome_EmailTitle)))
        }
    }

    @Test
    fun newerVersionOffersAnUpdateThatCanWait() {
        // A 0 first value keeps this build allowed while 99.0 stays ahead of it, so the screen
        // offers Later.
        backend.setConfig("0", "99.0")

        ActivityScenario.launch(AppActivity::class.java).use {
            waitFor(text(R.string.Update_LaterBtn))
            click(text(R.string.Update_LaterBtn))

            waitFor(text(R.string.Welcome_EmailTitle))
            assertFalse(shows(text(R.string.Update_Title)))
        }
    }

    @Test
    fun updateOpensThisAppsStorePage() {
        backend.setConfig("99.0", "99.0")

        ActivityScenario.launch(AppActivity::class.java).use {
            waitFor(text(R.string.Update_DownloadBtn))
            click(text(R.string.Update_DownloadBtn))

            // The notification permission request may have been started before.
            val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
            // Takes started activities in order until the first view intent and skips any others.
            // If none is found, first throws and fails the test.
            val opened = generateSequence { app.nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
            // The expected link is built from the running package name, so the check holds for any
            // application id.
            assertEquals("market://details?id=${context.packageName}", opened.dataString)
        }
    }

    @Test
    fun upgradeRequiredOnALaterCallShowsTheUpdateInsteadOfAnError() {
        ActivityScenario.launch(AppActivity::class.java).use {
            waitFor(text(R.string.Welcome_EmailTitle))
            // The config changes only after onboarding shows, so the start-up check has already
            // passed. The email submission's call is the first to meet the new values.
            backend.setConfig("99.0", "99.0")

            composeRule.onNode(hasSetTextAction()).performTextInput("pat@example.com")
            click(text(R.string.Welcome_NextBtn))

            waitFor(text(R.string.Update_Title))
            // This text is the raw server message. It must not show, because the update screen
            // takes its place.
            assertFalse(shows("This version of the app is no longer supported. Please update."))
        }
    }
}
