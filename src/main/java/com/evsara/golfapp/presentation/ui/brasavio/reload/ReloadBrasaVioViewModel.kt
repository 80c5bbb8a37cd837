/*
 * Adds analytics tracking to the shared reload flow. Each overridden hook from the base view model
 * turns a user or payment step into an analytics event, using the order and surcharge state held
 * by the base class. On each start, it follows the loading state and logs a reload-viewed event
 * for every non-null value.
 */
package com.evsara.golfapp.presentation.ui.brasavio.reload

import analytics.EventParam.EventParams
import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventProperty.AddCardProperties.AddCardLocation.AddCardSource
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.evsara.shared.presentation.ui.brasavio.reload.BaseReloadBrasaVioViewModel
import com.evsara.shared.repository.brasavio.BrasaVioRepository
import com.evsara.shared.systemservice.location.LocationProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import usecase.FormatCostAmountUseCase

@HiltViewModel
class ReloadBrasaVioViewModel @Inject constructor(
    brasaVioRepository: BrasaVioRepository,
    formatCostAmountUseCase: FormatCostAmountUseCase,
    locationUpdatesService: LocationProvider
) : BaseReloadBrasaVioViewModel(brasaVioRepository, formatCostAmountUseCase, locationUpdatesService) {

    /**
     * Kept so that each onStart can cancel the previous collector first; without this, every start
     * would add another collector and log duplicate viewed events.
     */
    private var reloadViewedJob: Job? = null

    override fun onAddCardRequested() {
        trackEvent(
            AnalyticsEvent.BrasaVio.BrasaVioAddCardViewed(
                AddCardSource.PAYMENT_METHOD
            )
        )
    }

    override fun onReceiveAmountUpdated(amount: Double) {
        // Sends both the order's current reload amount and the newly received amount.
        trackEvent(AnalyticsEvent.BrasaVio.BrasaVioCTABtn(order.reloadAmount, amount))
    }

    override fun onPaymentCompleted(oldBalance: Double, newBalance: Double, totalPaid: Double) {
        trackEvent(
            AnalyticsEvent.BrasaVio.SuccessfullyReloaded(
                oldBalance,
                newBalance,
                order.paymentSource?.cardType?.let { EventParams.CardBrand.valueOf(it.name) },
                surcharge,
                order.reloadAmount,
                totalPaid
            )
        )
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)

        reloadViewedJob?.cancel()
        reloadViewedJob = viewModelScope.launch {
            // filterNotNull drops null loading states, so only non-null values produce a viewed
            // event.
            getLoadingState()
                .filterNotNull()
                .collect {
                    trackEvent(AnalyticsEvent.BrasaVio.BrasaVioReloadViewed(it))
                }
        }
    }
}
