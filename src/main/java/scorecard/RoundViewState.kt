package scorecard

import com.evsara.shared.presentation.ui.common.views.alerts.AlertDefaults
import status.ConditionStatus
import summary.HoleScoreSummary

/** The hole being played in a GPS round: its number, par, score and the hole navigation. */
sealed interface RoundScoringState {
    object Loading : RoundScoringState

    data class Content(
        val title: String,
        val holeNumber: Int,
        val par: Int,
        /** The score's name against par, e.g. "BIRDIE". */
        val scoreLabel: String,
        /** The round's score against par so far, e.g. "+2". */
        val scoreOverPar: String,
        val score: Int?,
        val scoreType: ScoreTypeViewData,
        val holeNavigation: HoleNavigationViewData,
        val pinPlacement: String? = null,
        val proTip: String? = null,
        val images: List<String> = emptyList(),
    ) : RoundScoringState
}

/** The stroke picker of a hole: its value and whether it is being saved or is saved. */
data class ScoreTypeViewData(
    val score: Int,
    val label: String = "",
    val isSaved: Boolean = false,
    val isSaving: Boolean = false,
    val isPrimary: Boolean = false,
    val isSecondary: Boolean = false,
)

/**
 * The hole navigation: whether previous and next are enabled, the current hole and its par, and
 * every hole of the round.
 */
data class HoleNavigationViewData(
    val isPrevious: Boolean,
    val isNext: Boolean,
    val hole: Int,
    val par: Int?,
    val holes: List<Hole>,
) {
    data class Hole(
        val index: Int,
        val number: Int,
        val isCompleted: Boolean = false,
        val isSelected: Boolean = false,
        val isFlagged: Boolean = false,
    )
}

/** A named distance, e.g. "Pin" and "204". */
data class HoleDistance(
    val title: String,
    val value: String,
)

/** The distances of the current hole, measured from the player or, without a fix, the tee. */
sealed interface RoundViewData {
    object Empty : RoundViewData

    data class Distances(
        val yardsOrMeters: String,
        val front: HoleDistance,
        val pin: HoleDistance,
        val back: HoleDistance,
        val center: HoleDistance?,
        /** The round's name with the hole's length, from its tee to the middle of its green. */
        val headerDistance: HoleDistance,
        val customDistances: List<HoleDistance>,
        val status: ConditionStatus?,
    ) : RoundViewData
}

/** What the round screen must show over the round next; None once handled. */
sealed interface RoundScreenState {
    object None : RoundScreenState

    /** Between nine and eighteen holes are scored: the score must be entered to end the round. */
    object Incomplete : RoundScreenState

    /** Nine or eighteen holes are scored: the round can be ended and saved. */
    object Close : RoundScreenState

    /** Too few holes are scored to save the round: it can only be deleted. */
    object Blocked : RoundScreenState
}

/** One pending event of the round screen; None once handled. */
sealed interface RoundEvent {
    object None : RoundEvent

    /** The round pauses at its end: the holes sheet opens on its end button. */
    sealed interface Close : RoundEvent

    /** Next was pressed on the last hole. */
    data class ConfirmFinish(val isLastHole: Boolean) : Close

    data class AccountValidation(val summary: HoleScoreSummary, val roundId: Int) : RoundEvent

    object AccountValidationRequired : RoundEvent

    /** The round was minimized; alert is shown on leaving when set. */
    data class ShowAlert(val alert: AlertDefaults?) : RoundEvent

    object Dismissed : RoundEvent

    object Login : RoundEvent
}
