package com.evsara.golfapp.presentation.ui.scoring

import com.evsara.golfapp.presentation.R
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import backend.FeedArea
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import com.evsara.golfapp.tap
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class EndRoundTest : ScoringTestBase() {

    /**
     * A front nine scored on every hole ends complete with its total, and shows its summary with its
     * tee's yards and rating, posted to the feed; at the next start GPS offers the courses, not the
     * finished round or its summary.
     */
    @Test
    fun completesTheRoundWithItsTotal() {
        signedInAtCourse()
        scoring.addRoundInProgress(email, 1, 12, 2, "2026-03-15 10:00", 5, 4, 3, 6, 4, 5, 3, 4, 5)
        backendRule.backend.facility(769)["analyticsTrackingType"] = 2 // BASIC: its events are tracked
        launch {
            openRoundInProgress()
            tap(string(R.string.Scoring_Round_EndBtn))
            waitFor { shows(string(R.string.Scoring_EndRound_SaveBtn)) && shows("39") }
            tap(string(R.string.Scoring_EndRound_SaveBtn))
            waitFor { shows(string(R.string.Scoring_Summary_PostToFeed)) }
            // The White tee's yards over the course and its rating / slope.
            waitFor { shows("6587 yds") && shows("70.1 / 125") }
            composeRule.tap(string(R.string.Scoring_Summary_PostBtn), last = true)
            waitFor { FeedArea.of(backendRule.backend).posts().any { it.score?.get("HomeScore") == 39 } }
            waitFor { !shows(string(R.string.Scoring_Summary_PostToFeed)) }
            pressBack()
            tap(string(R.string.Scoring_GPS_Title))
            waitFor { shows(string(R.string.Scoring_SelectCourseTitle)) }
            assertFalse(shows(string(R.string.Scoring_Summary_PostToFeed)))
        }
        // Tracked with the par it ended on: the front nine's 36, not its 39 strokes.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any {
            "gps_scoring_round_ended" in it.msg && Regex("round_final_par=36\\b") in it.msg
        })
        val round = scoring.rounds(email).single()
        assertEquals(1, number(round, "status"))
        assertEquals(39, number(round, "totalScore"))
    }

    /** A total entered for 13 holes scored stands: the summary gives it against the target (the par), not met. */
    @Test
    fun showsAnEnteredTotalInTheSummary() {
        signedInAtCourse()
        scoring.addRoundInProgress(email, 1, 11, 1, "2026-03-15 10:00", 4, 4, 3, 5, 4, 4, 3, 4, 5, 4, 3, 5, 11)
        launch {
            openRoundInProgress()
            tap(string(R.string.Scoring_Round_EndBtn))
            waitFor { shows(string(R.string.Scoring_EndRound_EnterScoreTitle)) }
            composeRule.onNode(hasSetTextAction()).performTextInput("81")
            tap(string(R.string.Scoring_EndRound_EnterScoreBtn))
            tap(string(R.string.Scoring_EndRound_SaveBtn))
            waitFor { shows(string(R.string.Scoring_Summary_TargetNotMetTitle)) && shows("81") && shows("+9") }
        }
        assertEquals(81, number(scoring.rounds(email).single(), "totalScore"))
    }
}
