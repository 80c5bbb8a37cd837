/*
 * Drives a payment-code entry screen. onCodeEntered writes each input into the view state and,
 * once four characters arrive, looks the code up through the repository, stores the result in the
 * holder and emits Success. State and one-shot events are exposed as read-only StateFlows, and the
 * UI should call acknowledgeEvent after handling an event so it falls back to None. A failed
 * lookup unmasks the input and calls the onInputRejected hook.
 */
package com.evsara.shared.presentation.ui.brasavio.paymentcode

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.presentation.ui.brasavio.common.utils.BrasaVioHolder
import com.evsara.shared.repository.brasavio.BrasaVioRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import event.PaymentCodeEvent
import paymentcode.PaymentCodeViewState
import ue.AppPermission
import permissions.PermissionService

open class BasePaymentCodeViewModel @Inject constructor(
    private val brasaVioRepository: BrasaVioRepository,
    private val permissionService: PermissionService,
    private val paymentDataHolder:BrasaVioHolder
) : BaseSharedViewModel() {

    private val mutableViewState = MutableStateFlow(PaymentCodeViewState())
    /**
     * Events live in a StateFlow, so the latest one is replayed to new collectors until
     * acknowledged. Emitting a value equal to the current one does not notify collectors.
     */
    private val mutableEvents = MutableStateFlow<PaymentCodeEvent>(PaymentCodeEvent.None)

    val viewState: StateFlow<PaymentCodeViewState>
        get() = mutableViewState

    val events: StateFlow<PaymentCodeEvent>
        get() = mutableEvents

    /**
     * Starts false and is rechecked on every onStart, so a permission granted while the screen was
     * stopped is seen on return.
     */
    var cameraPermissionGranted = false

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)

        cameraPermissionGranted = permissionService.isGranted(AppPermission.CAMERA)
    }

    fun acknowledgeEvent() {
        viewModelScope.launch { mutableEvents.emit(PaymentCodeEvent.None) }
    }

    fun onCodeEntered(code: String) {
        viewModelScope.launch {
            if (code.isNotEmpty() && code.firstOrNull() == null) {
                return@launch
            }

            // In masked mode only the character at index 4 is kept
            val cleanedCode = if (mutableViewState.value.isMasked) {
                code.getOrNull(4)?.toString().orEmpty()
            } else {
                code
            }

            mutableViewState.emit(
                mutableViewState.value.copy(
                    code = cleanedCode,
                    isComplete = false
                )
            )

            // Completion is judged on the raw input length, and the lookup receives the raw code
            // rather than cleanedCode.
            if (code.length == 4) {
                onInputComplete(code)
            }
        }
    }

    /**
     * Default no-op; subclasses override it to react after a failed lookup has reset the state.
     */
    protected open fun onInputRejected() = Unit
    /**
     * Masks the input before the lookup. On success, the result is stored in the holder before
     * Success is emitted, so observers of the event can read it.
     */
    private fun onInputComplete(code: String) {
        launchSafely(
            onError = {
                mutableViewState.emit(
                    mutableViewState.value.copy(isLoading = false, isComplete = false, isMasked = false)
                )
                onInputRejected()
                // Error is handled here
                false
            },
            block = {
                mutableViewState.emit(
                    mutableViewState.value.copy(isLoading = false, isMasked = true)
                )
                val brasaVio = brasaVioRepository.lookupBrasaVio(code)
                paymentDataHolder.setCash(brasaVio)
                mutableEvents.emit(PaymentCodeEvent.Success)
            }
        )
    }
}
