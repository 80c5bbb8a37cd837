/*
 * Lists the current booking's active promo codes and applies a code the user enters. Creating the
 * view model starts collecting the repository's booking stream and replaces the whole list state
 * on each emission. Applying a code shows loading on the shared alert state, sends a PromoAdded
 * analytics event built from the returned booking, then emits an alert effect; the error handler
 * resets the alert to None.
 */
package com.evsara.golfapp.presentation.ui.vellevex.promocodes

import alert.AlertState
import app.analytics.events.AnalyticsEvent
import midazo.PromoDiscount
import app.promo.PromoCodeItemViewData
import app.promo.PromoCodeListViewState
import com.evsara.golfapp.presentation.ui.vellevex.commons.analytics.AnalyticsDataHolder
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.repository.reservation.ReservationRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

@HiltViewModel
class ReservationPromoCodesViewModel @Inject constructor(
    private val reservationRepository: ReservationRepository,
    private val analyticsDataHolder: AnalyticsDataHolder,
) : BaseSharedViewModel() {
    val promoCodes: StateFlow<PromoCodeListViewState>
        get() = promoCodesState
    private val promoCodesState = MutableStateFlow(PromoCodeListViewState())
    /**
     * Property initializers and init blocks run in declaration order, so this block must stay
     * below promoCodesState, which the collector emits into.
     */
    init {
        initPromoCodes()
    }

    private fun initPromoCodes() {
        viewModelScope.launch {
            reservationRepository.observeCurrentBooking()
                .catch { error ->
                    processError(error)
                }.collect { booking ->
                    val items = booking.promoCodes.filter { offer ->
                        offer.active
                    }.map { offer ->
                        PromoCodeItemViewData(offer.code, offer.description)
                    }
                    promoCodesState.emit(PromoCodeListViewState(items))
                }
        }
    }

    fun applyPromoCode(code: String){
        runSafely(onError = {
            mutableState.emit(
                AlertState.None
            )
            false
        }) {
            mutableState.emit(
                AlertState.Loading
            )
            val booking = reservationRepository.applyPromoCode(code)
            //analytics
            val analyticParams = analyticsDataHolder.properties
            // Matching ignores case, so entering "summer10" finds an adjustment named "SUMMER10".
            val promoDiscount = booking.adjustments.firstOrNull {
                it.name.equals(code, ignoreCase = true)
            }
            // Only a percent discount reports its amount; a different discount type or no match
            // reports 0.0.
            val promoDiscountValue = (promoDiscount as? PromoDiscount.PercentDiscount)?.amount ?: 0.0
            val promoCode = booking.promoCodes.firstOrNull {
                it.code.equals(code, ignoreCase = true)
            }
            // An empty source is sent when the booking has no promo code matching the entered
            // text.
            val promoCodeSource = promoCode?.name ?: ""
            trackEvent(AnalyticsEvent.MidaZoEvents.PromoAdded(analyticParams, promoDiscountValue, code, promoCodeSource))
            mutableState.emit(
                AlertState.AlertEffect()
            )
        }
    }
}
