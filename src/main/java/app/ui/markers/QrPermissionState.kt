package app.ui.markers

/**
 * The camera permission as the QR scanner needs it: not checked yet, granted, still to be asked
 * for, or denied (then only the app settings can grant it).
 */
sealed class QrPermissionState {
    object ScanViewStateIdle : QrPermissionState()
    object PermissionGrantedState : QrPermissionState()
    data class PermissionRequired(val permission: String) : QrPermissionState()
    data class PermissionDenied(val permission: String) : QrPermissionState()
}
