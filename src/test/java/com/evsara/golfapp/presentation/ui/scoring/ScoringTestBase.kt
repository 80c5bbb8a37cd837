package com.evsara.golfapp.presentation.ui.scoring

import android.content.Context
import android.location.Location
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.evsara.golfapp.emptyComposeRule
import com.evsara.golfapp.presentation.ui.app.AppActivity
import backend.ScoringArea
import com.evsara.golfapp.BackendRule
import com.evsara.golfapp.tapNode
import com.evsara.golfapp.tapStarting
import com.evsara.golfapp.text
import com.evsara.golfapp.presentation.R
import java.util.concurrent.TimeUnit
import org.junit.Rule
import org.robolectric.shadows.ShadowLooper
import kotlin.math.roundToInt

/** What the scoring tests share: the backend, the compose rule, waiting and tapping as a user would. */
abstract class ScoringTestBase {

    @get:Rule(order = 0)
    val backendRule = BackendRule()

    @get:Rule(order = 1)
    val composeRule = emptyComposeRule()

    protected val context: Context = ApplicationProvider.getApplicationContext()

    protected val email = "pat@example.com"

    protected val scoring: ScoringArea
        get() = ScoringArea.of(backendRule.backend)

    protected fun string(id: Int, vararg args: Any): String = text(id, *args)

    protected fun shows(text: String) = composeRule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    protected fun waitFor(condition: () -> Boolean) = try {
        composeRule.waitUntil(15_000) {
            ShadowLooper.idleMainLooper()
            condition()
        }
    } catch (e: Throwable) {
        println("Backend calls: " + backendRule.backend.calls())
        println(composeRule.onAllNodes(isRoot()).printToString(Int.MAX_VALUE))
        throw e
    }

    /** Taps the clickable node; taps within half a second of the last one are dropped (ClickThrottle). */
    protected fun tap(matcher: SemanticsMatcher, index: Int = 0) = composeRule.tapNode(matcher and hasClickAction(), index)

    protected fun tap(text: String) = composeRule.tapStarting(text)

    /** Signed in at the first facility, whose course keeps scores for every customer. */
    protected fun signedInAtCourse() = backendRule.signedIn(email)

    /** The first facility's course as served (its scoringAvailability: 1 every customer, 2 admins only). */
    @Suppress("UNCHECKED_CAST")
    protected val course: MutableMap<String, Any?>
        get() = (backendRule.backend.facility(769)["courses"] as List<MutableMap<String, Any?>>)[0]

    protected fun pressBack() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        composeRule.runOnUiThread { activity?.onBackPressedDispatcher?.onBackPressed() }
    }

    protected var activity: androidx.activity.ComponentActivity? = null

    protected fun launch(block: () -> Unit) {
        ActivityScenario.launch(AppActivity::class.java).use { scenario ->
            scenario.onActivity { activity = it }
            block()
        }
    }

    /**
     * Opens the round the customer has in progress as a user resumes it: the score list brings the
     * rounds to the device, and once it lists the round (the reload stored) its GPS button resumes it.
     */
    protected fun openRoundInProgress() {
        openScoreList()
        waitFor { shows("Creek Course") }
        tap(string(R.string.Scoring_GPS_Title))
        waitFor { shows(string(R.string.Golf_Hole, "1")) && shows(string(R.string.Scoring_Round_EndBtn)) }
    }

    protected fun number(round: Map<String, Any?>, key: String) = (round[key] as Number).toInt()

    /** The distance in whole yards from a position to a point, as the app gives it. */
    protected fun yardsTo(from: Location, latitude: Double, longitude: Double): String {
        val meters = FloatArray(1)
        Location.distanceBetween(from.latitude, from.longitude, latitude, longitude, meters)
        return (meters[0] / 0.9144f).roundToInt().toString()
    }

    /** From the main screen's Home tab into the score list. */
    protected fun openScoreList() {
        tap(string(R.string.Scoring_Admin_Title))
        waitFor { shows(string(R.string.Scoring_GPS_Title)) }
    }
}
