package startscoring

import giveaway.model.InputFieldViewData
import model.DropDownItem
import teebox.TeeBoxViewData

/** The start of a GPS round: the tee boxes and holes types to choose from, with the ones chosen. */
sealed interface StartState {
    object Loading : StartState

    data class Content(
        val teeBoxes: List<TeeBoxViewData>,
        val selectedTeeBoxIndex: Int,
        val roundTypes: List<DropDownItem>,
        val selectedRoundTypeIndex: Int,
        val startEnabled: Boolean,
    ) : StartState
}

/** One pending event of the start screen; None once handled. */
sealed interface StartEvent {
    object None : StartEvent

    /** The target score is asked for before the round starts. */
    data class TargetScore(val inputField: InputFieldViewData) : StartEvent

    /** The round was created: it opens on the course from the tee box. */
    data class Navigate(val roundId: Int, val courseId: Int, val teeBoxId: Int) : StartEvent
}
