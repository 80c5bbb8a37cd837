/*
 * Holds either a round summary to show or an empty score.
 */
package app.feedback

import com.evsara.shared.presentation.ui.scoring.common.views.RoundSummary

sealed interface ScoreState {
    data class Data(
        val score: RoundSummary
    ) : ScoreState

    object ScoreEmpty : ScoreState
}
