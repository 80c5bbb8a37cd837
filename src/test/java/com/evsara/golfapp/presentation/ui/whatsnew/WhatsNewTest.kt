/*
 * Checks that the what's-new dialog shows over Home for a signed-in user. It also checks that Skip
 * closes the dialog and records it as viewed in the config store, and that a second launch goes to
 * Home without it. Before every test, the setup clears the config store and stores a backend
 * session. Each waitFor poll runs queued main-looper work before reading its condition, so posted
 * work can land in time.
 */
package com.evsara.golfapp.presentation.ui.whatsnew

import android.content.Context
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.evsara.golfapp.BackendRule
import com.evsara.golfapp.emptyComposeRule
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.ui.app.AppActivity
import com.evsara.golfapp.storage.commons.di.configDataStore
import com.evsara.golfapp.storage.config.ConfigDataStoreImpl
import com.evsara.golfapp.storage.session.SessionStoreImpl
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class WhatsNewTest {

    @get:Rule(order = 0)
    val backendRule = BackendRule()

    @get:Rule(order = 1)
    val composeRule = emptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** The config DataStore outlives a test: an earlier test may have seen the dialog already. */
    @Before
    fun signInWithFreshConfig() = runBlocking {
        // Clears the whole config store, so no value an earlier test wrote can decide whether the
        // dialog shows.
        context.configDataStore.edit { it.clear() }
        val backend = backendRule.backend
        backend.addAccount("pat@example.com", null, "secret12", "Pat", "Lee")
        val session = backend.signIn("pat@example.com")
        val sessionStore = SessionStoreImpl(context)
        // The setter names do not match the values. setUserName takes the customer id, setEmail
        // takes the auth token, and refreshSession runs after both are stored.
        sessionStore.setUserName(session["customerId"] as String)
        sessionStore.setEmail(session["authToken"] as String)
        sessionStore.refreshSession()
    }

    private fun shows(text: String) = composeRule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun waitFor(condition: () -> Boolean) = composeRule.waitUntil(10_000) {
        // Each poll first runs the tasks queued on the main looper, so work posted there can
        // finish before the condition is read.
        ShadowLooper.idleMainLooper()
        condition()
    }

    @Test
    fun showsOnHomeUntilSkipped() {
        val firstPage = context.getString(R.string.EarnYards_Title)
        val homeTab = context.getString(R.string.CourseDetails_CoursesTitle)
        ActivityScenario.launch(AppActivity::class.java).use {
            waitFor { shows(firstPage) && shows(homeTab) }
            // Moves the clock a second on before Skip is clicked, so a click guard tied to the
            // clock does not drop it.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            composeRule.onNode(hasText(context.getString(R.string.WhatsNew_SkipBtn)) and hasClickAction()).performClick()
            waitFor { !shows(firstPage) }
            // Waits for the stored flag, not only for the dialog to close, because the second
            // launch depends on that flag being written.
            waitFor { runBlocking { ConfigDataStoreImpl(context).observeViewedWhatsNew().first() } == true }
        }
        // The next start goes to Home without it.
        ActivityScenario.launch(AppActivity::class.java).use {
            waitFor { shows(homeTab) }
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            // The looper and idle steps give the dialog time to appear before its absence is
            // asserted. Asserting as soon as Home shows could pass too early.
            composeRule.waitForIdle()
            assertFalse(shows(firstPage))
        }
    }
}
