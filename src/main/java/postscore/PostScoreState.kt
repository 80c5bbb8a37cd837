package postscore

import giveaway.model.InputFieldViewData
import model.DropDownItem
import summary.HoleScoreSummary
import teebox.TeeBoxViewData

/** The manual post-score form. */
sealed interface PostScoreUiState {
    object ScoringLoading : PostScoreUiState

    data class ScoringContent(
        val score: InputFieldViewData,
        val roundTypes: List<DropDownItem>,
        val selectedRoundTypeIndex: Int,
        val selectedDate: String,
        val teeBoxes: List<TeeBoxViewData>,
        val selectedTeeBoxIndex: Int,
        val postEnabled: Boolean,
    ) : PostScoreUiState
}

/** One pending effect of the post-score screen; AcknowledgedEvent when none is. */
sealed interface PostScoreEffect {
    object AcknowledgedEvent : PostScoreEffect

    object AccountValidationEvent : PostScoreEffect

    /** The date picker opens on selectedMillis; no date after maxMillis can be picked. */
    data class DateChangedEvent(val selectedMillis: Long, val maxMillis: Long) : PostScoreEffect

    data class RoundCompletedEvent(val roundId: Int, val summary: HoleScoreSummary) : PostScoreEffect

    object RoundSummaryClosedEvent : PostScoreEffect
}
