/*
 * Chooses which location prompt to show during scoring from a LocationViewState. PermissionNeeded
 * goes through LocationPermissionsHandler, which requests the permission and shows the settings
 * panel in only one of its branches. ServicesDisabled shows the same panel directly, but its
 * button opens service settings. Both panels share strings and the close callback.
 */
package com.evsara.shared.presentation.ui.scoring.location

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.rememberPermissionState
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.utils.permissions.PermissionSettingsLayout
import location.LocationViewState
import androidx.compose.ui.tooling.preview.Preview as AppPreview

@Composable
fun LocationSettingsLayout(
    paddingValues: PaddingValues,
    viewState: LocationViewState,
    onLocationPermissionsGranted: () -> Unit,
    onLocationServiceSettingsClick: () -> Unit,
    onLocationPermissionsSettingsClick: () -> Unit,
    onDismissLocationStatusClick: () -> Unit
) {
    // Any other state falls to the empty else branch and draws nothing here.
    when (viewState) {
        is LocationViewState.PermissionNeeded -> {
            LocationPermissionsHandler(
                permissionNeeded = viewState,
                content = {
                    PermissionSettingsLayout(
                        title = stringResource(R.string.Scoring_Round_EnableLocationTitle),
                        description = stringResource(R.string.Scoring_Round_EnableLocationDescription),
                        button = stringResource(R.string.Scoring_Round_EnableLocationBtn),
                        paddingValues = paddingValues,
                        onButtonClick = onLocationPermissionsSettingsClick,
                        onCloseClick = onDismissLocationStatusClick
                    )
                },
                onPermissionsGranted = onLocationPermissionsGranted
            )
        }

        // Same strings as the permission panel; only the button callback differs, pointing at
        // service settings instead of permission settings.
        LocationViewState.ServicesDisabled -> {
            PermissionSettingsLayout(
                title = stringResource(R.string.Scoring_Round_EnableLocationTitle),
                description = stringResource(R.string.Scoring_Round_EnableLocationDescription),
                button = stringResource(R.string.Scoring_Round_EnableLocationBtn),
                paddingValues = paddingValues,
                onButtonClick = onLocationServiceSettingsClick,
                onCloseClick = onDismissLocationStatusClick
            )
        }

        else -> {}
    }
}

/**
 * Remembers a PermissionState for the permission named in the state and picks one of three
 * branches; b() is checked before d(), so if both hold only the granted callback runs.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
private fun LocationPermissionsHandler(
    permissionNeeded: LocationViewState.PermissionNeeded,
    content: @Composable () -> Unit,
    onPermissionsGranted: () -> Unit
) {
    val permissionState: PermissionState =
        rememberPermissionState(
            permission = permissionNeeded.permission
        )
    when {
        permissionState.b() -> {
            // Keyed on Unit, this effect runs once while the branch stays composed, so
            // recomposition does not call onPermissionsGranted again.
            LaunchedEffect(Unit) {
                onPermissionsGranted()
            }
        }

        permissionState.d() -> {
            content()
        }

        else -> {
            // The request launches once on entering this branch and is not relaunched on
            // recomposition while the branch stays.
            LaunchedEffect(Unit) {
                permissionState.launchPermissionRequest()
            }
        }
    }
}

/**
 * Previews the ServicesDisabled panel with zero padding and no-op callbacks.
 */
@Composable
@AppPreview
private fun LocationSettingsLayoutPreview() {
    LocationSettingsLayout(
        paddingValues = PaddingValues(
            0.dp
        ),
        viewState = LocationViewState.ServicesDisabled,
        onLocationPermissionsGranted = {},
        onLocationServiceSettingsClick = {},
        onLocationPermissionsSettingsClick = {},
        onDismissLocationStatusClick = {}
    )
}
