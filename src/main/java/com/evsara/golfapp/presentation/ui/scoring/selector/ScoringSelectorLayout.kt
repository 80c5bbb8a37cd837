/*
 * Shows the scoring choices from the model's uiState and reacts to its eventState. The event can
 * open a course dialog for manual or GPS scoring, or move to the scoring or profile screen. Every
 * branch that navigates calls acknowledgeEvent right after, including the dialog callbacks. These
 * calls run in the composable body, not in an effect, so the event has to be cleared or a later
 * recomposition would act on it again.
 */
package com.evsara.golfapp.presentation.ui.scoring.selector

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.golfapp.presentation.ui.commons.navigation.AppNavigator
import com.evsara.golfapp.presentation.ui.scoring.course.SelectCourseAndDrivingRangesDialog
import com.evsara.golfapp.presentation.ui.scoring.course.SelectCourseDialog
import com.evsara.shared.presentation.ui.common.viewmodel.inject
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.scoring.selector.ScoringSelector
import com.evsara.shared.presentation.ui.scoring.selector.models.ScoreType
import com.evsara.shared.presentation.ui.scoring.selector.models.ScoringSelectorState
import scoring.ScoringNavigator

@Composable
fun ScoringSelectorLayout(
    commonNavigator: AppNavigator,
    scoringNavigator: ScoringNavigator,
    // A default model is bound to the current lifecycle owner; a supplied one is used as is.
    model: ScoringSelectorViewModel = run {
        val lifecycleOwner = LocalLifecycleOwner.current
        hiltViewModel<ScoringSelectorViewModel>().also { it.inject(lifecycleOwner) }
    }
) {
    // The list shown comes from uiState, while one-off actions come from eventState below.
    val order = model.uiState.collectAsState()
    val state = model.eventState.collectAsState()
    ScoringSelector(
        items = order.value,
        onSelect = model::onScoreItemSelected
    )

    when (val currentState = state.value) {
        is ScoringSelectorState.ShowCourseSelector -> {
            // Only MANUAL and GPS open a dialog here; any other score type shows nothing.
            when (currentState.scoreType) {
                // Picking a course goes to the model; closing the dialog only acknowledges the
                // event.
                ScoreType.MANUAL -> SelectCourseDialog(
                    model::onPostScoreCourseSelected,
                    onDismiss = model::acknowledgeEvent
                )

                // Picking a course starts GPS scoring for that course, and picking a driving range
                // opens its course screen; each acknowledges the event after navigating.
                ScoreType.GPS -> SelectCourseAndDrivingRangesDialog(
                    onCourseSelected = { courseId -> scoringNavigator.navigateToGpsScoring(courseId = courseId); model.acknowledgeEvent() },
                    onDrivingRange = { drivingRange -> commonNavigator.navigateToCourse(drivingRange); model.acknowledgeEvent() },
                    onDismiss = model::acknowledgeEvent
                )

                else -> {}
            }
        }

        is ScoringSelectorState.NavigateToScoring -> {
            // The score type and tee box from the event are passed along with the round and course
            // ids.
            scoringNavigator.navigateToScoring(
                roundId = currentState.roundId,
                courseId = currentState.courseId,
                scoreType = currentState.scoreType,
                teeBoxId = currentState.teeBoxId
            )
            model.acknowledgeEvent()
        }

        is ScoringSelectorState.NavigateToProfile -> {
            commonNavigator.navigateToProfile(currentState.userId)
            model.acknowledgeEvent()
        }

        else -> {}
    }
}
