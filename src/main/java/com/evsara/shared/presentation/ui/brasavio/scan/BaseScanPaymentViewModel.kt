/*
 * Keeps the QR payment scan screen's permission state and its one-off events in two state flows,
 * checks scanned codes and looks them up through the repository. Public getters expose both flows
 * read-only, and protected getters let subclasses write to them. A valid code goes to the
 * repository, its result is stored in the holder, and then CodeScannedEvent is emitted; errors and
 * bad codes become alert events. acknowledgeEvent puts the event flow back to its resting value,
 * and onPermissionGranted updates the view state before calling the onPermissionsReady hook.
 */
package com.evsara.shared.presentation.ui.brasavio.scan

import androidx.lifecycle.viewModelScope
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.presentation.ui.common.views.alerts.AlertDefaults
import com.evsara.shared.presentation.ui.brasavio.common.utils.BrasaVioHolder
import com.evsara.shared.repository.brasavio.BrasaVioRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ue.AppPermission
import permissions.PermissionService
import app.ui.markers.QrPermissionState
import scanpayment.ScanPaymentEvent

open class BaseScanPaymentViewModel @Inject constructor(
    private val permissionService: PermissionService,
    private val brasaVioRepository: BrasaVioRepository,
    private val paymentDataHolder: BrasaVioHolder
) : BaseSharedViewModel() {

    /**
     * Starts idle; in this class only onPermissionGranted changes it, to PermissionGrantedState.
     */
    private val viewStateFlow: MutableStateFlow<QrPermissionState> = MutableStateFlow(
        QrPermissionState.ScanViewStateIdle
    )

    /**
     * A StateFlow keeps only its latest value and skips a value equal to the current one, so
     * AcknowledgeEvent acts as the resting value between real events.
     */
    private val eventFlow: MutableStateFlow<ScanPaymentEvent> = MutableStateFlow(
        ScanPaymentEvent.AcknowledgeEvent
    )

    /**
     * Empty by default; subclasses override it to react once the view state is
     * PermissionGrantedState.
     */
    protected open fun onPermissionsReady() {
    }

    protected fun hasCameraPermission(): Boolean {
        return permissionService.isGranted(AppPermission.CAMERA)
    }

    /**
     * These protected getters return the same instances that the public getters hand out typed as
     * read-only StateFlow.
     */
    protected fun getMutableEvents(): MutableStateFlow<ScanPaymentEvent> {
        return eventFlow
    }

    protected fun getMutableViewState(): MutableStateFlow<QrPermissionState> {
        return viewStateFlow
    }


    fun getViewState(): StateFlow<QrPermissionState> {
        return viewStateFlow
    }

    fun getEvents(): StateFlow<ScanPaymentEvent> {
        return eventFlow
    }

    /**
     * Without this reset, a second CodeScannedEvent in a row would equal the current value and
     * never reach collectors.
     */
    fun acknowledgeEvent() {
        viewModelScope.launch {
            getMutableEvents().emit(ScanPaymentEvent.AcknowledgeEvent)
        }
    }

    fun onCodeScanned(code: String) {
        // Only codes of exactly four characters are accepted
        if (code.length != 4) {
            // For example, "12345" has length 5, so only the alert is emitted and the repository
            // is never called.
            viewModelScope.launch {
                getMutableEvents().emit(
                    ScanPaymentEvent.ShowAlertEvent(
                        AlertDefaults(
                            resourceProvider.getString(R.string.General_InternetError_Title),
                            resourceProvider.getString(R.string.ScanQR_InvalidCodeError)
                        )
                    )
                )
            }
            return
        }
        // A failed lookup keeps the alert that toAlertUI builds from the error but swaps its
        // message for the invalid-code text.
        launchWithErrorHandling(
            onError = {
                getMutableEvents().emit(
                    ScanPaymentEvent.ShowAlertEvent(
                        toAlertUI(it).copy(
                            message = resourceProvider.getString(R.string.ScanQR_InvalidCodeError),
                        )
                    )
                )
                true
            },
            block = {
                val paymentCash = brasaVioRepository.lookupBrasaVio(code)
                paymentDataHolder.setCash(paymentCash)
                getMutableEvents().emit(ScanPaymentEvent.CodeScannedEvent)
            }
        )
    }

    fun onEnterCodeClick() {
        viewModelScope.launch {
            getMutableEvents().emit(
                ScanPaymentEvent.EnterCodeEvent
            )
        }
    }

    fun onPermissionGranted() {
        // The state is emitted before the hook runs, so an override already sees
        // PermissionGrantedState.
        viewModelScope.launch {
            getMutableViewState().emit(QrPermissionState.PermissionGrantedState)
            onPermissionsReady()
        }
    }
}
