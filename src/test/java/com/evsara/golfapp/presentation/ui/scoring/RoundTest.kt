package com.evsara.golfapp.presentation.ui.scoring

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import com.evsara.golfapp.presentation.R
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RoundTest : ScoringTestBase() {

    /**
     * Hole by hole from where the player stands: the distances to the first green, the next and
     * previous holes, a hole scored; minimize leaves the round, and closing it unscored deletes it.
     */
    @Test
    fun playsHoleByHoleFromThePlayersPosition() {
        signedInAtCourse()
        val roundId = scoring.addRoundInProgress(email, 1, 11, 1, "2026-03-15 10:00")
        // The player stands on the first fairway, between its tee and its green.
        shadowOf(context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val here = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 44.9810; longitude = -93.2701; accuracy = 5f; time = System.currentTimeMillis()
        }
        val locationManager = context.getSystemService(LocationManager::class.java)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(here)
        launch {
            openRoundInProgress()
            // Hole 1's green: front, middle (with the pin) and back, as facility.json places them.
            waitFor { shows(yardsTo(here, 44.982206, -93.27)) && shows(yardsTo(here, 44.982458, -93.27)) }
            waitFor { shows(yardsTo(here, 44.982368, -93.269962)) }
            val hole1 = string(R.string.Golf_Hole, "1")
            tap(hasAnySibling(hasText(hole1)), index = 1)
            waitFor { shows(string(R.string.Golf_Hole, "2")) }
            tap(hasAnySibling(hasText(string(R.string.Golf_Hole, "2"))), index = 0)
            waitFor { shows(hole1) }
            tap(string(R.string.Scoring_Round_InputScoreBtn))
            waitFor {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
                shows(string(R.string.Scoring_Round_ScoreSavedLabel))
            }
            // Closed after a single hole, the round can only be deleted; kept, it is minimized to the score list.
            tap(string(R.string.Scoring_Round_EndBtn))
            waitFor { shows(string(R.string.Scoring_EndRound_DeleteConfirmationTitle)) }
            tap(string(R.string.General_Cancel))
            waitFor { !shows(string(R.string.Scoring_EndRound_DeleteConfirmationTitle)) }
            tap(string(R.string.Scoring_Round_MinimizeBtn))
            waitFor { shows(string(R.string.Scoring_GPS_Title)) && !shows(hole1) }
        }
        val round = scoring.rounds(email).single()
        @Suppress("UNCHECKED_CAST")
        val hole = (round["holeScores"] as List<Map<String, Any?>>)[0]
        assertEquals(4, number(hole, "score"))
        assertEquals(0, number(round, "status"))
        assertEquals(roundId, number(round, "id"))
    }

    /**
     * With the location service off, the round asks for it: the card's button opens the location
     * settings, and once location is on the card goes.
     */
    @Test
    fun asksToTurnOnLocationWhenItIsOff() {
        signedInAtCourse()
        scoring.addRoundInProgress(email, 1, 11, 1, "2026-03-15 10:00")
        shadowOf(context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = context.getSystemService(LocationManager::class.java)
        shadowOf(locationManager).setLocationEnabled(false)
        launch {
            openRoundInProgress()
            val title = string(R.string.Scoring_Round_EnableLocationTitle)
            waitFor { shows(title) }
            tap(string(R.string.Scoring_Round_EnableLocationBtn))
            assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
            shadowOf(locationManager).setLocationEnabled(true)
            waitFor {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
                !shows(title)
            }
        }
    }

    /** A back nine starts on hole 10, its holes sheet lists holes 10-18 alone, and the header gives hole 10's length from its tee. */
    @Test
    fun startsABackNineOnHole10() {
        signedInAtCourse()
        launch {
            openScoreList()
            tap(string(R.string.Scoring_GPS_Title))
            tap("Creek Course")
            waitFor { shows("Blue") && shows("Back 9") }
            tap("Back 9")
            tap(string(R.string.Scoring_Start_StartBtn))
            // No target score: the round's target is its par.
            tap(string(R.string.Scoring_Start_TargetScoreBtn))
            waitFor { shows(string(R.string.Golf_Hole, "10")) && shows(string(R.string.Scoring_Round_EndRoundBtn)) }
            val holeCells = (1..18).filter { composeRule.onAllNodes(hasText("$it") and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
            assertEquals((10..18).toList(), holeCells)
            // Hole 10 from the Blue tee to the middle of its green, as facility.json places them.
            val tee = Location(LocationManager.GPS_PROVIDER).apply { latitude = 44.983679; longitude = -93.264156 }
            waitFor { shows("Creek Course \u2022 ${yardsTo(tee, 44.980347, -93.264156)} ") }
        }
        assertEquals("Back 9", scoring.rounds(email).single()["roundType"])
    }

    /** The stroke picker's plus scores the hole at once, one over its par, and the trending score follows. */
    @Test
    fun scoresAHoleWithThePickersPlus() {
        signedInAtCourse()
        scoring.addRoundInProgress(email, 1, 11, 3, "2026-03-15 10:00")
        launch {
            openRoundInProgress()
            waitFor { shows(string(R.string.Golf_Hole, "10")) && shows(string(R.string.Scoring_Round_InputScoreBtn)) }
            tap(strokesButton, index = 1)
            waitFor {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
                shows(string(R.string.Scoring_Round_ScoreSavedLabel)) && composeRule.onAllNodes(hasText("+1")).fetchSemanticsNodes().isNotEmpty()
            }
            // Saved, nothing is in progress: no spinner is left above the stroke picker.
            assertEquals(0, composeRule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo)).fetchSemanticsNodes().size)
        }
        @Suppress("UNCHECKED_CAST")
        val hole10 = (scoring.rounds(email).single()["holeScores"] as List<Map<String, Any?>>)[0]
        assertEquals(5, number(hole10, "score"))
    }

    /** A hole chosen while the stroke picker's score waits to be saved: the score is still saved for its own hole. */
    @Test
    fun savesTheScoreForItsHoleWhenAnotherIsChosen() {
        signedInAtCourse()
        scoring.addRoundInProgress(email, 1, 11, 3, "2026-03-15 10:00")
        launch {
            openRoundInProgress()
            waitFor { shows(string(R.string.Golf_Hole, "10")) && shows(string(R.string.Scoring_Round_InputScoreBtn)) }
            tap(strokesButton, index = 1)
            tap(hasText("11") and hasClickAction())
            waitFor {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
                shows(string(R.string.Golf_Hole, "11")) && holeScores().any { it["score"] != null }
            }
        }
        assertEquals(5, number(holeScores()[0], "score"))
    }

    /** Next on the last hole opens the holes sheet on its end button. */
    @Test
    fun opensTheHolesSheetAfterTheLastHole() {
        signedInAtCourse()
        scoring.addRoundInProgress(email, 1, 11, 3, "2026-03-15 10:00", 5, 3, 5, 4, 4, 4, 3, 4)
        launch {
            openRoundInProgress()
            tap(hasText("18") and hasClickAction())
            val hole18 = string(R.string.Golf_Hole, "18")
            waitFor { shows(hole18) && shows(string(R.string.Scoring_Round_InputScoreBtn)) }
            tap(string(R.string.Scoring_Round_InputScoreBtn))
            waitFor {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
                shows(string(R.string.Scoring_Round_ScoreSavedLabel))
            }
            waitFor { composeRule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.Collapse)).fetchSemanticsNodes().isEmpty() }
            tap(hasAnySibling(hasText(hole18)), index = 1)
            waitFor { composeRule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.Collapse)).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun holeScores() = scoring.rounds(email).single()["holeScores"] as List<Map<String, Any?>>

    /** The stroke picker's minus and plus: clickable, with neither text nor a role. */
    private val strokesButton = hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text) and
        SemanticsMatcher.keyNotDefined(SemanticsProperties.Role)
}
