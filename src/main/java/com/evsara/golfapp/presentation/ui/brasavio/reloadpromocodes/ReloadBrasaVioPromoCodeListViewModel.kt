/*
 * Lists the available promo codes of the current reload order and applies a chosen one. On
 * creation it observes the repository's order, stores the latest in a field, and publishes the
 * available offers as code and description items through a state flow. Errors in that stream go to
 * processError. Applying a code emits a loading alert, calls the repository, then emits an alert
 * effect.
 */
package com.evsara.golfapp.presentation.ui.brasavio.reloadpromocodes

import alert.AlertState
import androidx.lifecycle.viewModelScope
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.repository.brasavio.BrasaVioRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import orders.Order
import app.promo.PromoCodeItemViewData
import app.promo.PromoCodeListViewState

@HiltViewModel
class ReloadBrasaVioPromoCodeListViewModel @Inject constructor(
    private val brasaVioRepository: BrasaVioRepository
) : BaseSharedViewModel() {

    /**
     * Set from each order the repository emits, before the list is rebuilt; reading it before the
     * first emission throws.
     */
    private lateinit var order: Order
    private val promoCodeState = MutableStateFlow(
        PromoCodeListViewState()
    )
    val promoCodes: StateFlow<PromoCodeListViewState>
        get() = promoCodeState

    init {
        initPromoCodes()
    }

    private fun initPromoCodes() {
        viewModelScope.launch {
            brasaVioRepository.observeOrder()
                .onEach { order = it }
                .catch { processError(it) }
                .collect {
                    // Only offers marked available are shown; if none are, an empty list state is
                    // emitted.
                    val promocodes = order.offers.filter { it.isAvailable }
                        .map { PromoCodeItemViewData(it.code, it.description) }
                    promoCodeState.emit(PromoCodeListViewState(promocodes))
                }
        }
    }

    fun applyPromoCode(code: String) {
        launchSafely(createViewModelScope()) {
            mutableState.emit(AlertState.Loading)

            brasaVioRepository.applyPromoCode(code)

            // Emitted only after applyPromoCode returns, so the loading alert covers the whole
            // repository call.
            mutableState.emit(AlertState.AlertEffect())
        }
    }
}
