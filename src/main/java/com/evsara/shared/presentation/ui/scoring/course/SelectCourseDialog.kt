/*
 * Shows a Loaded CourseSelectionState as an action dialog with one button per item, in list order,
 * and a Cancel button. Any other state draws nothing, so the dialog vanishes once the state stops
 * being Loaded. The two composables have identical bodies; which items they show depends only on
 * the state that is passed in.
 */
package com.evsara.shared.presentation.ui.scoring.course

import courseselection.CourseItemViewData
import courseselection.CourseSelectionState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.views.dialogs.ActionDialog
import com.evsara.shared.presentation.ui.common.views.dialogs.DialogButtonViewData

@Composable
fun SelectCourseDialog(
    viewState: CourseSelectionState,
    onItemSelected: (CourseItemViewData) -> Unit,
    onDismiss: () -> Unit
) {
    // Idle and every other non-Loaded state fall to the empty branch.
    when (viewState) {
        is CourseSelectionState.Loaded -> {

            val title = stringResource(R.string.Scoring_SelectCourseTitle)
            val options = viewState.items.map { item ->
                DialogButtonViewData(item.title) {
                    onItemSelected(item)
                }
            }
            // Cancel only calls onDismiss and never reports an item.
            val cancelOption = DialogButtonViewData(stringResource(R.string.General_Cancel)) {
                onDismiss()
            }
            ActionDialog(
                title = title,
                buttons = options,
                cancel = cancelOption
            )
        }

        else -> {

        }
    }
}

/**
 * Behaves exactly like SelectCourseDialog. It shows driving ranges only if the state passed in
 * contains them, such as the combined selection list.
 */
@Composable
fun SelectCourseAndDrivingRangesDialog(
    viewState: CourseSelectionState,
    onItemSelected: (CourseItemViewData) -> Unit,
    onDismiss: () -> Unit
) {
    when (viewState) {
        is CourseSelectionState.Loaded -> {
            val title = stringResource(R.string.Scoring_SelectCourseTitle)
            val options = viewState.items.map { item ->
                DialogButtonViewData(item.title) {
                    onItemSelected(item)
                }
            }
            val cancelOption = DialogButtonViewData(stringResource(R.string.General_Cancel)) {
                onDismiss()
            }
            ActionDialog(
                title = title,
                buttons = options,
                cancel = cancelOption
            )
        }

        else -> {

        }
    }
}
