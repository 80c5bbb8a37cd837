/*
 * Backs the QR payment scan screen and adds camera permission handling and analytics to the shared
 * base scan view model. On each lifecycle start it checks the camera permission once. It emits
 * either a granted state or a denied state naming the first camera permission. It then logs a
 * scan-viewed event with the same result as an on/off toggle. When the base signals that
 * permissions are ready, the app config repository is asked to recheck its camera permission
 * status.
 */
package com.evsara.golfapp.presentation.ui.brasavio.scan

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import analytics.EventParam
import app.analytics.events.AnalyticsEvent
import app.ui.markers.QrPermissionState
import com.evsara.golfapp.repository.app.AppConfigRepository
import com.evsara.shared.presentation.ui.brasavio.common.utils.BrasaVioHolder
import com.evsara.shared.presentation.ui.brasavio.scan.BaseScanPaymentViewModel
import com.evsara.shared.repository.brasavio.BrasaVioRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import ue.AppPermission
import permissions.PermissionService

@HiltViewModel
class ScanPaymentViewModel @Inject constructor(
    private val appConfigRepository: AppConfigRepository,
    permissionService: PermissionService,
    brasaVioRepository: BrasaVioRepository,
    paymentDataHolder: BrasaVioHolder,
) : BaseScanPaymentViewModel(permissionService, brasaVioRepository, paymentDataHolder) {

    override fun onStart(owner: LifecycleOwner) {
        // The base start handling runs before the permission check is launched.
        super.onStart(owner)
        viewModelScope.launch {
            // The single result feeds both the emitted view state and the analytics toggle, so the
            // two always agree.
            val isCameraPermissionGranted = hasCameraPermission()
            getMutableViewState().emit(
                if (isCameraPermissionGranted) QrPermissionState.PermissionGrantedState
                else QrPermissionState.PermissionDenied(AppPermission.CAMERA.permissions.first())
            )
            trackEvent(
                AnalyticsEvent.BrasaVio.ScanQRViewed(EventParam.EventParams.ToggleState.fromBoolean(isCameraPermissionGranted))
            )
        }
    }

    /**
     * Once the camera permission is granted, app config re-checks its status (asked from the
     * alert).
     */
    override fun onPermissionsReady() {
        // The invalidation goes through the base's runSafely wrapper rather than being called
        // directly.
        runSafely {
            appConfigRepository.invalidateCameraPermissionStatus(true)
        }
    }

}
