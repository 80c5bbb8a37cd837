package com.evsara.golfapp.presentation.ui.scoring

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.ui.app.AppActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartRoundTest : ScoringTestBase() {

    /** GPS scoring: the course, then the tee box, the holes and a target score start the round on its first hole. */
    @Test
    fun startsARoundFromTheChosenTeeBoxAndHoles() {
        signedInAtCourse()
        ActivityScenario.launch(AppActivity::class.java).use {
            openScoreList()
            tap(string(R.string.Scoring_GPS_Title))
            tap("Creek Course")
            waitFor { shows("White") && shows("Front 9") }
            tap("White")
            tap("Front 9")
            tap(string(R.string.Scoring_Start_StartBtn))
            waitFor { composeRule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            composeRule.onNode(hasSetTextAction()).performTextInput("40")
            tap(string(R.string.Scoring_Start_TargetScoreBtn))
            waitFor { shows(string(R.string.Golf_Hole, "1")) && shows(string(R.string.Scoring_Round_EndRoundBtn)) }
        }
        val round = scoring.rounds(email).single()
        assertEquals(12, (round["teeBoxId"] as Number).toInt())
        assertEquals("Front 9", round["roundType"])
        assertEquals(40, (round["targetScore"] as Number).toInt())
        assertEquals(0, (round["status"] as Number).toInt())
    }

    /** Each tee box gives its own length over the course's holes. */
    @Test
    fun showsEachTeeBoxWithItsOwnLength() {
        signedInAtCourse()
        launch {
            openScoreList()
            tap(string(R.string.Scoring_GPS_Title))
            tap("Creek Course")
            waitFor { shows("Blue") && shows("7,107") && shows("White") && shows("6,587") }
        }
    }

    /** A course open to admins only is no choice for a customer: GPS scoring opens the driving range, the one choice left. */
    @Test
    fun leavesOutACourseOpenToAdminsOnly() {
        signedInAtCourse()
        course["scoringAvailability"] = 2
        launch {
            openScoreList()
            tap(string(R.string.Scoring_GPS_Title))
            waitFor { shows("100 Flag") }
            assertFalse(shows("Creek Course"))
        }
    }
}
