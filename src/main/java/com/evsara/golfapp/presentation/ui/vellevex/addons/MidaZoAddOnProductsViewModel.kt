package com.evsara.golfapp.presentation.ui.vellevex.addons

import app.analytics.events.AnalyticsEvent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.evsara.golfapp.presentation.ui.vellevex.commons.analytics.AnalyticsDataHolder
import com.evsara.shared.presentation.ui.vellevex.addons.utils.BaseMidaZoAddOnProductsViewModel
import com.evsara.shared.repository.reservation.ReservationRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import usecase.FormatCostAmountUseCase

/**
 * An extension of the [BaseMidaZoAddOnProductsViewModel] that provides the means for user to select add ons during booking
 * flow.
 *
 * Once the reservation is initialized, an analytics event is prepared and it is tracked when the screen starts.
 *
 * @param reservationRepository An instance of the [ReservationRepository] that stores our reservation state.
 * @param formatCostAmountUseCase An instance of [FormatCostAmountUseCase] used to format the price of add on products
 */
@HiltViewModel
class MidaZoAddOnProductsViewModel @Inject constructor(
    reservationRepository: ReservationRepository,
    formatCostAmountUseCase: FormatCostAmountUseCase,
    private val analyticsDataHolder: AnalyticsDataHolder,
) : BaseMidaZoAddOnProductsViewModel(reservationRepository, formatCostAmountUseCase = formatCostAmountUseCase) {

    /**
     * replay = 1 keeps the latest event, so an event emitted before onStart starts collecting is
     * still delivered, and every later collector gets it again.
     */
    private val events = MutableSharedFlow<AnalyticsEvent>(replay = 1)

    override fun onReservationLoaded() {
        viewModelScope.launch {
            AnalyticsEvent.MidaZoEvents.AddOnsLoaded(
                properties = analyticsDataHolder.properties,
                playerCount = reservation.numberOfPlayers,
                dueNow = reservation.amountDueOnline,
                dueAtCourse = reservation.amountDueAtCourse,
                requiresPayment = reservation.creditCardRequired,
            ).also {
                // The event's properties are merged into the shared holder before the event is
                // emitted.
                analyticsDataHolder.mergeProperties(it.properties)

                events.emit(it)
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)

        // Each start launches a new one-shot collector, so the replayed event is tracked again on
        // every start. If nothing has been emitted yet, it waits for the first emission.
        owner.lifecycleScope.launch {
            // Forward the latest analytics event to tracking
            events.take(1).collect { trackEvent(it) }
        }
    }
}
