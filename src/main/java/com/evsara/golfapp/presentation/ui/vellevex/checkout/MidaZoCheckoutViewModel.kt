/*
 * Supplies facility loading for the checkout screen and turns the base checkout hooks into
 * analytics events. Each hook builds an event from analyticsDataHolder properties and from the
 * reservation or booking data, then passes it to trackEvent. CheckoutLoaded is the exception:
 * onScreenViewed emits it into a replaying shared flow, and onStart collects one value from that
 * flow and tracks it. Because of this, the event is sent once the screen has started, whether the
 * emit happens before or after onStart.
 */
package com.evsara.golfapp.presentation.ui.vellevex.checkout

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.evsara.golfapp.presentation.ui.vellevex.commons.analytics.AnalyticsDataHolder
import com.evsara.golfapp.repository.facility.FacilityRepository2
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.presentation.ui.vellevex.checkout.BaseMidaZoCheckoutViewModel
import com.evsara.shared.repository.brasavio.BrasaVioRepository
import com.evsara.shared.repository.payment.PaymentRepository
import com.evsara.shared.repository.reservation.ReservationRepository
import usecase.FormatCostAmountUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventProperty.AddCardProperties.AddCardLocation.AddCardSource
import greenfees.GetGreenFeesUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import providers.ShareMessageProvider

@HiltViewModel
class MidaZoCheckoutViewModel @Inject constructor(
    reservationRepository: ReservationRepository,
    brasaVioRepository: BrasaVioRepository,
    paymentRepository: PaymentRepository,
    formatCostAmountUseCase: FormatCostAmountUseCase,
    getGreenFeesUseCase: GetGreenFeesUseCase,
    shareMessageProvider: ShareMessageProvider,
    dateUtils: DateTimeUtils,
    private val facilityRepository: FacilityRepository2,
    private val analyticsDataHolder: AnalyticsDataHolder
) : BaseMidaZoCheckoutViewModel(
    reservationRepository,
    brasaVioRepository,
    paymentRepository,
    formatCostAmountUseCase,
    getGreenFeesUseCase,
    shareMessageProvider,
    dateUtils
) {
    /**
     * With replay = 1 the latest CheckoutLoaded is cached, so a collector started in onStart after
     * the emit still receives it; a newer emit replaces the cached one.
     */
    private val actionFlow = MutableSharedFlow<AnalyticsEvent>(replay = 1)

    /**
     * The facility is loaded through FacilityRepository2 with the argument false, not through the
     * repositories passed to the base class.
     */
    override suspend fun loadFacility() = facilityRepository.fetchFacility(false)

    /**
     * The CTA source separates this add-card view from the PAYMENT_METHOD source reported by
     * onChangeCardClick.
     */
    override fun onPaymentRequiredStart() {
        trackEvent(
            AnalyticsEvent.MidaZoEvents.AddCardViewed(
                AddCardSource.CTA
            )
        )
    }

    /**
     * The PaidWith value follows the payment: GOLF_CASH when golf cash was used, otherwise CARD.
     * bookingDetails is the booking just checked out.
     */
    override fun onBookingCompleted(usedBrasaVio: Boolean) {
        trackEvent(
            AnalyticsEvent.MidaZoEvents.BookingConfirmed(
                analyticsDataHolder.properties,
                bookingDetails.id,
                bookingDetails.dateTime,
                bookingDetails.totalAmount,
                bookingDetails.amountDueOnline,
                bookingDetails.amountDueAtCourse,
                if (usedBrasaVio) AnalyticsEvent.MidaZoEvents.BookingConfirmed.PaidWith.GOLF_CASH else AnalyticsEvent.MidaZoEvents.BookingConfirmed.PaidWith.CARD
            )
        )
    }

    override fun onChangeCardClick() {
        trackEvent(AnalyticsEvent.MidaZoEvents.AddCardViewed(AddCardSource.PAYMENT_METHOD))
        // The add-card event is tracked before the base class handles the click.
        super.onChangeCardClick()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // The last queued event is replayed once the screen has started
        owner.lifecycleScope.launch {
            // take(1) ends collection after one event. A later onStart starts a new collector,
            // which receives the cached event again and tracks it again.
            actionFlow.take(1).collect { trackEvent(it) }
        }
    }

    /**
     * brasaVioAmount of zero is reported as golf cash not used.
     */
    override fun onConfirmStarted() {
        // paymentSource != null reports whether a payment source is set when the confirm step
        // starts.
        trackEvent(
            AnalyticsEvent.MidaZoEvents.CheckoutBtn(
                analyticsDataHolder.properties,
                reservation.amountDueOnline,
                paymentSource != null,
                brasaVioAmount > 0
            )
        )
    }

    /**
     * The event carries both the current brasaVioAmount and the amount due online, so the size of
     * the shortfall can be worked out from it.
     */
    override fun onInsufficientBrasaVio() {
        trackEvent(
            AnalyticsEvent.MidaZoEvents.ReloadBrasaVioPopUp(
                brasaVioAmount, reservation.amountDueOnline
            )
        )
    }

    override fun onPromoCodeApplied(
        code: String,
        discountAmount: Double,
        name: String
    ) {
        // The event takes discountAmount before code and name, which is not the order of this
        // method's parameters.
        trackEvent(
            AnalyticsEvent.MidaZoEvents.PromoAdded(
                analyticsDataHolder.properties,
                discountAmount,
                code,
                name
            )
        )
    }

    override fun onScreenViewed() {
        // The event is emitted rather than tracked here, so it waits for the collector launched in
        // onStart.
        viewModelScope.launch {
            actionFlow.emit(
                AnalyticsEvent.MidaZoEvents.CheckoutLoaded(
                    analyticsDataHolder.properties,
                )
            )
        }
    }

    override fun onShareCompleted() {
        // openLocation is lateinit, so it must be assigned before this runs, or reading it throws
        // UninitializedPropertyAccessException.
        trackEvent(
            AnalyticsEvent.MidaZoEvents.BookingShared(
                bookingDetails.id,
                bookingDetails.dateTime,
                analyticsDataHolder.openLocation
            )
        )
    }
}
