package com.evsara.golfapp.presentation.ui.scoring

import com.evsara.golfapp.presentation.R
import org.junit.Assert.assertEquals
import org.junit.Test
import com.evsara.golfapp.tap
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EndRoundTest : ScoringTestBase() {

    /**
     * A front nine scored on every hole ends complete with its total, and shows its summary; at the
     * next start GPS offers the courses rather than the finished round.
     */
    @Test
    fun completesTheRoundWithItsTotal() {
        signedInAtCourse()
        scoring.addRoundInProgress(email, 1, 12, 2, "2026-03-15 10:00", 5, 4, 3, 6, 4, 5, 3, 4, 5)
        launch {
            openRoundInProgress()
            tap(string(R.string.Scoring_Round_EndBtn))
            waitFor { shows(string(R.string.Scoring_EndRound_SaveBtn)) && shows("39") }
            tap(string(R.string.Scoring_EndRound_SaveBtn))
            waitFor { shows(string(R.string.Scoring_Summary_PostToFeed)) }
            composeRule.tap(string(R.string.Scoring_Summary_PostBtn), last = true)
            waitFor { !shows(string(R.string.Scoring_Summary_PostToFeed)) }
            pressBack()
            tap(string(R.string.Scoring_GPS_Title))
            waitFor { shows(string(R.string.Scoring_SelectCourseTitle)) }
        }
        val round = scoring.rounds(email).single()
        assertEquals(1, number(round, "status"))
        assertEquals(39, number(round, "totalScore"))
    }
}
