package com.evsara.golfapp.presentation.ui.scoring

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.evsara.golfapp.presentation.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EnterScoreTest : ScoringTestBase() {

    /**
     * Twelve holes of eighteen scored: ending asks for a score of at least one, a score below one is
     * refused, another hole count clears the score, and the end gives the twelve holes played.
     */
    @Test
    fun refusesAScoreOutsideTheAllowedRange() {
        signedInAtCourse()
        scoring.addRoundInProgress(email, 1, 11, 1, "2026-03-15 10:00", 4, 4, 3, 5, 4, 4, 3, 4, 5, 4, 3, 5)
        launch {
            openRoundInProgress()
            tap(string(R.string.Scoring_Round_EndBtn))
            waitFor { shows(string(R.string.Scoring_EndRound_EnterScoreTitle)) && shows(string(R.string.Scoring_EndRound_EnterScoreDescription, "1")) }
            val enter = composeRule.onNode(hasText(string(R.string.Scoring_EndRound_EnterScoreBtn)) and androidx.compose.ui.test.hasClickAction())
            composeRule.onNode(hasSetTextAction()).performTextInput("0")
            waitFor { shows(string(R.string.General_InvalidValue)) }
            enter.assertIsNotEnabled()
            composeRule.onNode(hasSetTextAction()).performTextClearance()
            composeRule.onNode(hasSetTextAction()).performTextInput("41")
            waitFor { !shows(string(R.string.General_InvalidValue)) }
            enter.assertIsEnabled()
            // Eighteen holes clear the score, and with it the way on; nine put the par back
            composeRule.onNode(hasText("18") and isSelectable()).performClick()
            waitFor { !shows("41") }
            enter.assertIsNotEnabled()
            composeRule.onNode(hasText("9") and isSelectable()).performClick()
            composeRule.onNode(hasSetTextAction()).performTextClearance()
            composeRule.onNode(hasSetTextAction()).performTextInput("41")
            waitFor { shows("41") }
            enter.assertIsEnabled()
            tap(string(R.string.Scoring_EndRound_EnterScoreBtn))
            waitFor { shows(string(R.string.Scoring_EndRound_SaveBtn)) && shows("41") && shows("${string(R.string.Scoring_Summary_HolesPlayed)}: 12") }
        }
    }
}
