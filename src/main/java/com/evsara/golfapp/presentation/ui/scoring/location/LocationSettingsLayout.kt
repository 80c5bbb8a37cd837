/*
 * Bridges the Hilt-provided location settings view model to the shared location settings layout.
 * The view model's state flow is fed into the layout, and permission results and status dismissals
 * go back to the view model. The two settings buttons open system screens through the hosting
 * activity, and the preview shows the same layout without any view model.
 */
package com.evsara.golfapp.presentation.ui.scoring.location

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.shared.presentation.ui.common.utils.findComponentActivity
import com.evsara.shared.presentation.ui.common.utils.openAppSettings
import com.evsara.shared.presentation.ui.common.utils.openLocationSettings
import com.evsara.shared.presentation.ui.common.viewmodel.attachToLifecycle
import com.evsara.shared.presentation.ui.scoring.location.LocationSettingsLayout as SharedLocationSettingsLayout
import location.LocationViewState

/**
 * Host for the location settings UI.
 *
 * Collects [LocationViewState], provides the actions (permission request, opening system
 * settings, refresh) and, by default, attaches the ViewModel to the current lifecycle owner.
 */
@Composable
fun LocationSettingsLayout(
    contentPadding: PaddingValues = PaddingValues(0.dp),
    model: LocationSettingsViewModel = hiltViewModel<LocationSettingsViewModel>()
        .also { it.attachToLifecycle(LocalLifecycleOwner.current) },
) {
    // collectAsState recomposes the layout each time the view model emits a new location state.
    val state by model.viewState.collectAsState()
    // The result is nullable; when it is null, both settings clicks below do nothing because of
    // the safe calls.
    val activity = LocalContext.current.findComponentActivity()

    // Permission results go to requestPermission, and dismissing the status calls refresh, so the
    // displayed state always comes back from the view model.
    SharedLocationSettingsLayout(
        paddingValues = contentPadding,
        viewState = state,
        onLocationPermissionsGranted = model::requestPermission,
        onLocationServiceSettingsClick = { activity?.openLocationSettings() },
        onLocationPermissionsSettingsClick = { activity?.openAppSettings() },
        onDismissLocationStatusClick = model::refresh,
    )
}

@Preview
@Composable
private fun LocationSettingsLayoutPreview() {
    // A fixed ServicesDisabled state with empty lambdas lets the layout render without Hilt or a
    // lifecycle owner.
    SharedLocationSettingsLayout(
        paddingValues = PaddingValues(0.dp),
        viewState = LocationViewState.ServicesDisabled,
        onLocationPermissionsGranted = {},
        onLocationServiceSettingsClick = {},
        onLocationPermissionsSettingsClick = {},
        onDismissLocationStatusClick = {},
    )
}
