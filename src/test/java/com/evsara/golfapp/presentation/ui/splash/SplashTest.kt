package com.evsara.golfapp.presentation.ui.splash

import android.content.Context
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.evsara.golfapp.BackendRule
import com.evsara.golfapp.emptyComposeRule
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.ui.app.AppActivity
import com.evsara.golfapp.storage.session.SessionStoreImpl
import java.net.URI
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SplashTest {

    @get:Rule(order = 0)
    val backendRule = BackendRule()

    @get:Rule(order = 1)
    val composeRule = emptyComposeRule()

    private val backend get() = backendRule.backend
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val sessionStore = SessionStoreImpl(context)

    /**
     * The app's DataStore instances outlive a test under Robolectric, so a session stored by an
     * earlier test (here or in another class) would start the next one signed in.
     */
    @Before
    @After
    fun signOut() = runBlocking { sessionStore.clearSession() }

    /** The buttons drop a click within half a second of the device's clock, so it is moved on first. */
    private fun click(text: String) {
        composeRule.waitForIdle()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        composeRule.onNode(hasText(text) and hasClickAction()).performClick()
    }

    private fun shows(text: String) = composeRule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun waitFor(text: String) = composeRule.waitUntil(10_000) { shows(text) }

    @Test
    fun signedInUserStartsOnHome() {
        backend.addAccount("pat@example.com", null, "secret12", "Pat", "Lee")
        val session = backend.signIn("pat@example.com")
        runBlocking {
            // Stored as a sign-on stores it (OnboardingRepositoryImplementation.storeSessionKeys).
            sessionStore.setUserName(session["customerId"] as String)
            sessionStore.setEmail(session["authToken"] as String)
            sessionStore.refreshSession()
        }

        ActivityScenario.launch(AppActivity::class.java).use {
            // Home shows its tabs once the splash has loaded the facility.
            composeRule.waitUntil(10_000) {
                ShadowLooper.idleMainLooper()
                "facility/GetFacility" in backend.calls() && shows(context.getString(R.string.CourseDetails_CoursesTitle))
            }
            assertEquals(session["authToken"], runBlocking { sessionStore.observeAuthToken().first() })
        }
    }

    @Test
    fun failedLoadStaysOnSplashUntilRetrySucceeds() {
        val port = URI(backend.baseUrl()).port
        backend.stop()

        ActivityScenario.launch(AppActivity::class.java).use {
            val retry = context.getString(R.string.General_InternetError_RetryBtn)
            waitFor(retry)
            assertFalse(shows(context.getString(R.string.Welcome_EmailTitle)))

            backend.start(port)
            click(retry)

            waitFor(context.getString(R.string.Welcome_EmailTitle))
            assertFalse(shows(retry))
        }
    }

    @Test
    fun splashIsLeftForGood() {
        ActivityScenario.launch(AppActivity::class.java).use { scenario ->
            waitFor(context.getString(R.string.Welcome_EmailTitle))

            // Back from the first screen after the splash leaves the app instead of going back to it.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            scenario.onActivity { assertTrue(it.isFinishing) }
        }
    }
}
