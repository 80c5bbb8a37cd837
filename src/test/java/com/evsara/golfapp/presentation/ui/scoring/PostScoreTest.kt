package com.evsara.golfapp.presentation.ui.scoring

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextInput
import backend.FeedArea
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PostScoreTest : ScoringTestBase() {

    /**
     * A round played elsewhere: its score goes to the handicap service, the summary's Post puts it
     * on the feed, and it shows in the score list with its 18 holes played.
     */
    @Test
    fun postsTheScoreToTheHandicapService() {
        signedInAtCourse()
        launch {
            openScoreList()
            tap(string(R.string.Scoring_Post_Title))
            tap("Creek Course")
            waitFor { composeRule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() && shows("Blue") }
            composeRule.onNode(hasSetTextAction()).performTextInput("85")
            // The button, not the screen's title of the same text (which goes back).
            tap(hasText(string(R.string.PostScore_PostScoreBtn)) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))
            waitFor { shows(string(R.string.Scoring_Summary_PostToFeed)) }
            composeRule.tap(string(R.string.Scoring_Summary_PostBtn), last = true)
            waitFor { FeedArea.of(backendRule.backend).posts().any { it.score?.get("HomeScore") == 85 } }
        }
        val posted = scoring.postedScores(email).single()
        assertEquals(85, number(posted, "totalScore"))
        assertEquals(11, number(posted, "teeBoxId"))
        assertEquals(1, number(posted, "holesTypeId"))
        launch {
            openScoreList()
            waitFor { shows("85") && shows("+13") && shows("Creek Course") && shows("${string(R.string.ScoreList_HolesPlayed)}: 18") }
        }
    }
}
