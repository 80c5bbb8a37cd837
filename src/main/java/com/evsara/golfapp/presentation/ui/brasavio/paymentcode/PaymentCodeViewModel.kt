/*
 * Wires the shared payment code view model into Hilt and adds analytics on top of it. On lifecycle
 * start it logs that the enter-code screen was viewed, along with the camera permission state.
 * When input is rejected it logs the invalid-code error event.
 */
package com.evsara.golfapp.presentation.ui.brasavio.paymentcode

import analytics.EventParam.EventParams
import androidx.lifecycle.LifecycleOwner
import com.evsara.shared.presentation.ui.brasavio.common.utils.BrasaVioHolder
import com.evsara.shared.presentation.ui.brasavio.paymentcode.BasePaymentCodeViewModel
import com.evsara.shared.repository.brasavio.BrasaVioRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import app.analytics.events.AnalyticsEvent
import javax.inject.Inject
import permissions.PermissionService

@HiltViewModel
class PaymentCodeViewModel @Inject constructor(
    brasaVioRepository: BrasaVioRepository,
    permissionService: PermissionService,
    paymentDataHolder: BrasaVioHolder,
) : BasePaymentCodeViewModel(
    brasaVioRepository,
    permissionService,
    paymentDataHolder
) {
    override fun onStart(owner: LifecycleOwner) {
        // The base onStart runs first, so its start logic completes before the viewed event is
        // sent.
        super.onStart(owner)

        trackEvent(
            AnalyticsEvent.BrasaVio.EnterCodeViewed(
                EventParams.ToggleState.fromBoolean(cameraPermissionGranted)
            )
        )
    }

    override fun onInputRejected() {
        trackEvent(AnalyticsEvent.BrasaVio.BrasaVioScanQRInvalidCodeError)
    }
}
