package com.evsara.golfapp.presentation.ui.scoring

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScoreListTest : ScoringTestBase() {

    /** The customer's rounds come from the backend with their totals and their score against par. */
    @Test
    fun listsTheCustomersRoundsWithTheirTotals() {
        signedInAtCourse()
        // Front 9 (par 36) in 39, and 18 holes from the white tees, 16 of them scored.
        scoring.addRound(email, 1, 11, 2, "2026-03-14 09:30", 5, 4, 3, 6, 4, 5, 3, 4, 5)
        scoring.addRound(email, 1, 12, 1, "2026-03-15 10:00", 4, 4, 3, 5, 4, 4, 3, 4, 5, 4, 3, 5, 4, 4, 4, 3)
        launch {
            openScoreList()
            // 39 on par 36; 63 over the 16 holes against the 18 holes' par of 72.
            waitFor { shows("39") && shows("+3") && shows("63") && shows("-9") && shows("Creek Course") }
        }
    }
}
