/*
 * Runs a location-enabling flow driven by the view model's UI state. While the state is Ready, it
 * checks the location permission: it reports a grant to the model, asks for the permission
 * directly, or, when a rationale is due, shows a dialog that opens the app's permission settings.
 * When the location service is disabled, a second dialog opens the system location settings. On
 * completion it passes the grant result to the optional callback and then dismisses. Dialog texts
 * come from two composable builders that read string resources.
 */
package com.evsara.shared.presentation.ui.common.views.custom.location

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.utils.openLocationSettings
import com.evsara.shared.presentation.ui.common.utils.openPermissionSettings
import com.evsara.shared.presentation.ui.common.viewmodel.injectLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.dialogs.CommonDialog
import com.evsara.shared.presentation.ui.common.views.dialogs.DialogButtonViewData
import enablelocation.EnableLocationUiState
import enablelocation.LocationDialogsData
import enablelocation.LocationDialogsData.LocationDialogData
import permission.AppPermission

/**
 * onDismiss serves two roles: it is the negative button of both dialogs and it is called after
 * completion. Any state other than the three handled ones renders nothing.
 */
@Composable
fun EnableLocationDialog(
    onDismiss: () -> Unit,
    dataProvider: LocationDialogsData = LocationDialogsData(
        service = serviceDialogData(),
        permission = permissionDialogData()
    ),
    onResult: ((Boolean) -> Unit)? = null,
    model: EnableLocationViewModel = hiltViewModel<EnableLocationViewModel>().also {
        // The default is evaluated on each call that omits model, so the lifecycle owner is
        // injected again on each such recomposition.
        it.injectLifecycleOwner(LocalLifecycleOwner.current)
    }
) {
    val context = LocalContext.current
    // collectAsState re-runs this when on every emission. Binding the value to state lets the
    // Completed branch read granted through a smart cast.
    when (val state = model.uiState.collectAsState().value) {
        EnableLocationUiState.Ready -> {
            // The handler shows the dialog below only while a permission rationale is due.
            LocationPermissionsHandler(model::onPermissionGranted) {
                // The positive button opens the app's permission settings rather than the system
                // prompt, and the negative button dismisses.
                LocationServiceDialog(
                    dialogData = dataProvider.permission,
                    onPositive = { context.openPermissionSettings() },
                    onNegative = onDismiss
                )
            }
        }

        EnableLocationUiState.ServiceDisabled -> {
                LocationServiceDialog(
                    dialogData = dataProvider.service,
                    onPositive = { context.openLocationSettings() },
                    onNegative = onDismiss
                )

        }

        is EnableLocationUiState.Completed -> {
            // This runs once per Completed state in an effect, not again on every recomposition.
            LaunchedEffect(state) {
                // The callback is optional, and dismissal happens even when it is null.
                onResult?.invoke(state.granted)
                onDismiss()
            }
        }

        else -> Unit
    }
}

@Composable
@Preview
private fun EnableLocationPermissionPreview() {
    LocationPermissionDialog(
        onPositive = {},
        onNegative = {}
    )
}

@Composable
@Preview
private fun EnableLocationServicePreview() {
    LocationServiceDialog(
        onPositive = {},
        onNegative = {}
    )
}

@Composable
private fun LocationPermissionDialog(
    dialogData: LocationDialogData = permissionDialogData(),
    onPositive: () -> Unit,
    onNegative: () -> Unit
) {
    CommonDialog(
        title = dialogData.title,
        message = dialogData.description,
        positiveButton = DialogButtonViewData(
            title = dialogData.positiveText,
            onClick = onPositive
        ),
        negativeButton = DialogButtonViewData(
            title = dialogData.negativeText,
            onClick = onNegative
        )
    )
}

// Reports a granted permission, shows the content when a rationale is due, otherwise asks for the permission.
@Composable
@OptIn(ExperimentalPermissionsApi::class)
private fun LocationPermissionsHandler(
    onPermissionGranted: () -> Unit,
    content: @Composable () -> Unit,
) {
    // The permission state is remembered across recompositions and updates after the user answers,
    // which recomposes the handler into another branch.
    val permissionState = rememberPermissionState(
        AppPermission.LOCATION.permission
    )
    if (permissionState.status.isGranted) {
        // Keyed on Unit, so the callback fires once each time this branch enters composition, not
        // on every recomposition.
        LaunchedEffect(Unit) {
            onPermissionGranted()
        }
    } else if (permissionState.status.shouldShowRationale) {
        content()
    } else {
        // The request is launched once on entering this branch. The user's answer changes the
        // status, and the next recomposition picks a different branch.
        LaunchedEffect(Unit) {
            permissionState.launchPermissionRequest()
        }
    }
}

@Composable
private fun LocationServiceDialog(
    dialogData: LocationDialogData = serviceDialogData(),
    onPositive: () -> Unit,
    onNegative: () -> Unit
) {
    CommonDialog(
        title = dialogData.title,
        message = dialogData.description,
        positiveButton = DialogButtonViewData(
            title = dialogData.positiveText,
            onClick = onPositive
        ),
        negativeButton = DialogButtonViewData(
            title = dialogData.negativeText,
            onClick = onNegative
        )
    )
}

/**
 * Shares the button texts with serviceDialogData; only the title and description differ.
 */
@Composable
private fun permissionDialogData() = LocationDialogData(
    title = stringResource(R.string.EnableLocation_PermissionTitle),
    description = stringResource(R.string.EnableLocation_PermissionDescription),
    positiveText = stringResource(R.string.EnableLocation_PositiveBtn),
    negativeText = stringResource(R.string.EnableLocation_NegativeBtn)
)

@Composable
private fun serviceDialogData() = LocationDialogData(
    title = stringResource(R.string.EnableLocation_ServiceTitle),
    description = stringResource(R.string.EnableLocation_ServiceDescription),
    positiveText = stringResource(R.string.EnableLocation_PositiveBtn),
    negativeText = stringResource(R.string.EnableLocation_NegativeBtn)
)
