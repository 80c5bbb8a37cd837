/*
 * Wraps the shared QR scanner view for payment scanning, passing state and callbacks straight
 * through and adding only a payment-specific description, plus a preview for each permission
 * state.
 */
package com.evsara.shared.presentation.ui.brasavio.scan

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.utils.qr.QrCodePreviewProvider
import com.evsara.shared.presentation.ui.utils.qr.QrScannerView
import app.ui.markers.QrPermissionState
import scanner.ScannerState

@Composable
fun ScanPaymentScreen(
    viewState: QrPermissionState,
    onPermissionsGranted: () -> Unit,
    onPermissionSettingsClick: () -> Unit,
    scannerEvent: ScannerState,
    onScannerEventConsumed: () -> Unit,
    onCodeScanned: (String) -> Unit,
    onEnterCodeClick: () -> Unit
) {
    // Everything except the description is forwarded unchanged, so permission prompts, scanning
    // and manual code entry all behave as QrScannerView defines them.
    QrScannerView(
        viewState = viewState,
        description = stringResource(R.string.PaymentCode_ScanQRDescription),
        onPermissionsGranted = onPermissionsGranted,
        onPermissionSettingsClick = onPermissionSettingsClick,
        scannerEvent = scannerEvent,
        onScannerEventConsumed = onScannerEventConsumed,
        onCodeScanned = onCodeScanned,
        onEnterCodeClick = onEnterCodeClick
    )
}

@Preview
@Composable
private fun ScanPaymentPreview(
    @PreviewParameter(QrCodePreviewProvider::class) viewState: QrPermissionState
) {
    // Renders one preview per state supplied by QrCodePreviewProvider, with the scanner idle and
    // every callback a no-op, so it shows layout only.
    ScanPaymentScreen(viewState,
        onPermissionsGranted = {},
        onPermissionSettingsClick = {},
        scannerEvent = ScannerState.Idle,
        onScannerEventConsumed = {},
        onCodeScanned = {},
        onEnterCodeClick = {}
    )
}
