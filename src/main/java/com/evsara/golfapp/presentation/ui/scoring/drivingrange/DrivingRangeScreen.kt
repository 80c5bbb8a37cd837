/*
 * Shows the driving range screen: it gets a Hilt view model tied to the current lifecycle owner
 * and collects the model's view state and alert state. It passes the view state, a padded location
 * settings slot and an end action to the shared driving range content. While the alert state holds
 * a dialog, a warning alert is drawn on top, and dismissing it acknowledges the event on the
 * model. The preview renders the same content from sample states, with an empty location slot and
 * no end action.
 */
package com.evsara.golfapp.presentation.ui.scoring.drivingrange

import alert.AlertState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.golfapp.presentation.ui.scoring.location.LocationSettingsLayout
import com.evsara.shared.presentation.ui.common.styles.getSharedSpacing
import com.evsara.shared.presentation.ui.common.utils.findComponentActivity
import com.evsara.shared.presentation.ui.common.viewmodel.attachToLifecycle
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.scoring.drivingrange.DrivingRangeScreen as DrivingRangeContent
import com.evsara.shared.presentation.ui.scoring.drivingrange.DrivingRangeSampleProvider
import state.DrivingRangeViewState

@Composable
fun DrivingRangeScreen(
    model: DrivingRangeViewModel = LocalLifecycleOwner.current.let { lifecycleOwner ->
        // Ties the injected view model to the screen's lifecycle owner
        hiltViewModel<DrivingRangeViewModel>().also { attachToLifecycle(it, lifecycleOwner) }
    }
) {

    // Each collectAsState recomposes this function when the model emits, so the content and the
    // alert always use the latest values.
    val basicState = model.viewState.collectAsState().value
    val alertState = model.state.collectAsState().value
    // This is null when the context does not resolve to a component activity; the end action then
    // does nothing because of the safe calls.
    val activity = LocalContext.current.findComponentActivity()

    DrivingRangeContent(
        locationSettingsContent = {
            LocationSettingsLayout(
                PaddingValues(
                    horizontal = MaterialTheme.getSharedSpacing().horizontalPadding,
                    vertical = MaterialTheme.getSharedSpacing().verticalPadding
                )
            )
        },
        viewState = basicState,
        onEndClick = {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    )

    // Only the dialog variant of AlertState shows the warning; any other alert state draws nothing
    // here.
    if (alertState is AlertState.AlertDialogState) {
        // The dialog is driven by state, so it stays on screen until the model's alert state stops
        // being a dialog state after acknowledgement.
        warningAlert(
            alert = alertState.alert,
            onDismiss = { model.acknowledgeGeneralEvent() }
        )
    }
}

@Composable
@Preview(showBackground = true)
private fun DrivingRangePreview(@PreviewParameter(DrivingRangeSampleProvider::class) basicState: DrivingRangeViewState) {
    DrivingRangeContent(
        locationSettingsContent = {},
        viewState = basicState,
        onEndClick = {}
    )
}
