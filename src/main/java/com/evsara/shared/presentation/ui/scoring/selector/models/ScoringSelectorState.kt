package com.evsara.shared.presentation.ui.scoring.selector.models

/** The pending step of the scoring selector; None once handled. */
sealed interface ScoringSelectorState {
    object None : ScoringSelectorState

    /** A course must be picked before scoring of this type starts. */
    data class ShowCourseSelector(val scoreType: ScoreType) : ScoringSelectorState

    /**
     * Scoring of this type opens on the course; roundId is the round in progress, if any, played
     * from teeBoxId.
     */
    data class NavigateToScoring(
        val roundId: Int?,
        val courseId: Int,
        val scoreType: ScoreType,
        val teeBoxId: Int? = null,
    ) : ScoringSelectorState

    data class NavigateToProfile(val userId: Int) : ScoringSelectorState
}
