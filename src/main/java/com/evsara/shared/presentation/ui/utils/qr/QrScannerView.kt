/*
 * Composes the QR scan screen from viewState and scannerEvent, both owned by the caller, and keeps
 * no state of its own. Two keyed effects react to those inputs, one for the permission request and
 * one for scanner events. The body then picks one of three layouts by permission state and always
 * ends with the enter-code fallback. Results go back only through the callbacks.
 */
package com.evsara.shared.presentation.ui.utils.qr

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.screens.ScrollableToolbarScreen
import app.ui.markers.QrPermissionState
import scanner.ScannerState

/**
 * The QR scanner screen: asks for the camera permission (or sends to the app settings once it was
 * denied), shows the scanner frame with its description while permitted, and offers entering the
 * code by hand. An Error scanner event is consumed at once so scanning can go on.
 */
@Composable
fun QrScannerView(
    viewState: QrPermissionState,
    description: String,
    onPermissionsGranted: () -> Unit,
    onPermissionSettingsClick: () -> Unit,
    scannerEvent: ScannerState,
    onScannerEventConsumed: () -> Unit,
    onCodeScanned: (String) -> Unit,
    onEnterCodeClick: () -> Unit,
) {
    // A denial is dropped with no callback; only a grant calls back. Moving viewState on after
    // either outcome is left to the caller.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) onPermissionsGranted()
    }
    // Keyed on viewState, so the request fires when a different value arrives, not on every
    // recomposition.
    LaunchedEffect(viewState) {
        if (viewState is QrPermissionState.PermissionRequired) permissionLauncher.launch(viewState.permission)
    }
    // Keyed on scannerEvent; every event other than Error is left for others to handle.
    LaunchedEffect(scannerEvent) {
        if (scannerEvent == ScannerState.Error) onScannerEventConsumed()
    }

    ScrollableToolbarScreen(title = stringResource(R.string.ScanQR_Title)) { contentPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding)
                .padding(horizontal = MaterialTheme.sharedSpacing.medium),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            Spacer(Modifier.height(MaterialTheme.sharedSpacing.large))
            // Granted, required or denied, and idle each get their own block; the enter-code part
            // below appears in all of them.
            when (viewState) {
                QrPermissionState.PermissionGrantedState -> {
                    // aspectRatio(1f) makes the frame a square as wide as the column, outlined
                    // with rounded corners; the Box has no content of its own.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1f)
                            .border(BorderStroke(MaterialTheme.sharedSpacing.extraSmall, MaterialTheme.appColors.primary), RoundedCornerShape(MaterialTheme.sharedSpacing.medium)),
                    )
                    Spacer(Modifier.height(MaterialTheme.sharedSpacing.medium))
                    Text(
                        text = description,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.sharedTypography.bodyMedium,
                        color = MaterialTheme.appColors.textPrimary,
                    )
                }

                is QrPermissionState.PermissionDenied, is QrPermissionState.PermissionRequired -> {
                    // Required and denied share this layout, and in both the button leads to
                    // settings rather than asking for the permission again.
                    Text(
                        text = stringResource(R.string.ScanQR_PermissionRequiredTitle),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.sharedTypography.titleMedium,
                        color = MaterialTheme.appColors.textPrimary,
                    )
                    Spacer(Modifier.height(MaterialTheme.sharedSpacing.small))
                    Text(
                        text = stringResource(R.string.ScanQR_PermissionDescription),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.sharedTypography.bodyMedium,
                        color = MaterialTheme.appColors.textSecondary,
                    )
                    Spacer(Modifier.height(MaterialTheme.sharedSpacing.medium))
                    TextButton(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = onPermissionSettingsClick,
                        text = stringResource(R.string.ScanQR_PermissionSettingsBtn),
                        buttonStyle = MaterialTheme.sharedButtonColors.primary,
                    )
                }

                // Idle adds nothing between the spacers.
                QrPermissionState.ScanViewStateIdle -> Unit
            }
            Spacer(Modifier.height(MaterialTheme.sharedSpacing.large))
            // This fallback sits outside the when, so entering the code by hand is offered
            // whatever the permission state.
            Text(
                text = stringResource(R.string.ScanQR_NotWorkingLabel),
                style = MaterialTheme.sharedTypography.bodyMedium,
                color = MaterialTheme.appColors.textSecondary,
            )
            Spacer(Modifier.height(MaterialTheme.sharedSpacing.small))
            TextButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onEnterCodeClick,
                text = stringResource(R.string.ScanQR_EnterCodeBtn),
                buttonStyle = MaterialTheme.sharedButtonColors.primary,
            )
        }
    }
}
