/*
 * Shows the profile memberships list by handing rendering to the shared MembershipsScreen and
 * drawing a warning alert over it when needed. The view model has two flows: uiState for the list
 * and state for alerts. Both are collected as Compose state, so the screen recomposes when either
 * changes. Dismissing the alert first navigates up and then acknowledges the event on the view
 * model.
 */
package com.evsara.golfapp.presentation.ui.profile.membership

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.golfapp.presentation.ui.commons.navigation.AppNavigator
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycle
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.course.memberships.MembershipListProvider
import com.evsara.shared.presentation.ui.course.memberships.MembershipsScreen
import alert.AlertState
import membership.items.ListState

/**
 * Renders the shared screen without a view model, once for each ListState that
 * MembershipListProvider supplies.
 */
@Preview
@Composable
private fun MembershipsPreview(
    @PreviewParameter(MembershipListProvider::class) state: ListState,
) {
    MembershipsScreen(state)
}

@Composable
fun MembershipsScreen(
    commonNavigator: AppNavigator,
    // The view model is bound to the current lifecycle owner once obtained
    model: MembershipViewModel = LocalLifecycleOwner.current.let { lifecycleOwner ->
        hiltViewModel<MembershipViewModel>().also { it.bindLifecycle(lifecycleOwner) }
    }
) {
    val uiState by model.uiState.collectAsState()
    val alertState = model.state.collectAsState()
    MembershipsScreen(viewState = uiState)
    // The alert appears only while the state is AlertDialogState. Any other AlertState shows just
    // the list.
    if (alertState.value is AlertState.AlertDialogState)
        // State.value is a property getter, so the is-check cannot smart-cast it, and the value is
        // cast again here.
        warningAlert(
            alert = (alertState.value as AlertState.AlertDialogState).alert,
            onDismiss = {
                commonNavigator.navigateUp()
                model.acknowledgeGeneralEvent()
            }
        )
}
