package scoring

import giveaway.model.InputFieldViewData
import model.DropDownItem

/**
 * The enter-score sheet: the score typed so far against the minimum the round allows, and the
 * holes-completed options with the one selected.
 */
data class EnterScoreState(
    val minScore: Int,
    val scoreState: InputFieldViewData,
    val holeOptions: List<DropDownItem>,
    val selectedIndex: Int,
    val isScoreValid: Boolean,
)

/** One pending event of the enter-score sheet; None once handled. */
sealed interface ScoreEvent {
    object None : ScoreEvent

    object RoundDeleted : ScoreEvent

    /** End was pressed without entering a score; isConfirmed once the deletion is confirmed. */
    data class EndClick(val isConfirmed: Boolean) : ScoreEvent

    object ScoreEntered : ScoreEvent
}
