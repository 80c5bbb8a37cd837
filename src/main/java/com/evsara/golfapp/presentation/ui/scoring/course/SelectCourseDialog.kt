/*
 * Wraps the shared course selection dialogs for Android. Each composable collects three view model
 * flows: list state, a one-shot selection effect and a general alert. It draws the shared dialog
 * from the list state, then reacts to the current effect and alert. The effect and alert checks
 * run on every recomposition, so each handled effect is followed by acknowledgeEvent.
 */
package com.evsara.golfapp.presentation.ui.scoring.course

import alert.AlertState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.shared.presentation.ui.common.viewmodel.bindToLifecycle
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import courseselection.CourseSelectionEffect

/**
 * Android entry points for the shared course selection dialogs.
 * The view model is provided by Hilt and bound to the current lifecycle owner.
 */
@Composable
fun SelectCourseAndDrivingRangesDialog(
    onCourseSelected: (courseId: Int) -> Unit,
    onDrivingRange: (selectedItemId: Int) -> Unit = {},
    onDismiss: () -> Unit,
    model: SelectCourseViewModel = LocalLifecycleOwner.current.let { lifecycleOwner ->
        hiltViewModel<SelectCourseViewModel>().also { bindToLifecycle(it, lifecycleOwner) }
    }
) {
    // Reads getSelectionStateFlow, which may hold driving ranges too; SelectCourseDialog reads
    // getCourseStateFlow instead.
    val courseSelectionState = model.getSelectionStateFlow().collectAsState()
    val courseSelectionEffectState = model.getEventStateFlow().collectAsState()
    val generalAlertState = model.state.collectAsState()
    com.evsara.shared.presentation.ui.scoring.course.SelectCourseAndDrivingRangesDialog(
        viewState = courseSelectionState.value,
        onItemSelected = model::onItemSelected,
        onDismiss = onDismiss
    )
    // This runs on every recomposition, so an effect left in place would fire its callback again.
    // Acknowledging it after the callback stops the repeat.
    when (val courseSelectionEffect = courseSelectionEffectState.value) {
        is CourseSelectionEffect.CourseSelectedEffect -> {
            onCourseSelected(courseSelectionEffect.courseId)
            model.acknowledgeEvent()
        }
        is CourseSelectionEffect.CourseSelectionDismissEffect -> {
            // A dismiss effect still carries an id, which goes to onDrivingRange; the default
            // callback ignores it.
            onDrivingRange(courseSelectionEffect.courseId)
            model.acknowledgeEvent()
        }

        else -> Unit
    }
    when (val alertState = generalAlertState.value) {
        is AlertState.AlertDialogState -> warningAlert(
            alert = alertState.alert,
            onDismiss = model::acknowledgeGeneralEvent
        )

        else -> {
        }
    }
}

/**
 * This is the same wiring as above, but it shows the course list only and takes no driving range
 * callback.
 */
@Composable
fun SelectCourseDialog(
    onCourseSelected: (courseId: Int) -> Unit,
    onDismiss: () -> Unit,
    model: SelectCourseViewModel = LocalLifecycleOwner.current.let { lifecycleOwner ->
        hiltViewModel<SelectCourseViewModel>().also { bindToLifecycle(it, lifecycleOwner) }
    }
) {
    val courseSelectionState = model.getCourseStateFlow().collectAsState()
    val courseSelectionEffectState = model.getEventStateFlow().collectAsState()
    val generalAlertState = model.state.collectAsState()
    com.evsara.shared.presentation.ui.scoring.course.SelectCourseDialog(
        viewState = courseSelectionState.value,
        onItemSelected = model::onItemSelected,
        onDismiss = onDismiss
    )
    when (val courseSelectionEffect = courseSelectionEffectState.value) {
        is CourseSelectionEffect.CourseSelectedEffect -> {
            onCourseSelected(courseSelectionEffect.courseId)
            model.acknowledgeEvent()
        }
        is CourseSelectionEffect.CourseSelectionDismissEffect -> {
            // Do nothing
        }

        else -> Unit
    }
    // The warning stays visible while the alert state is AlertDialogState. Dismissing it calls
    // acknowledgeGeneralEvent on the view model.
    when (val alertState = generalAlertState.value) {
        is AlertState.AlertDialogState -> warningAlert(
            alert = alertState.alert,
            onDismiss = model::acknowledgeGeneralEvent
        )

        else -> {
        }
    }
}
