package com.evsara.golfapp.presentation.ui.brasavio.reload

import analytics.AnalyticsEvent
import app.analytics.events.EventProperty.BrasaVioReload.AddCard.AddCardSource
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import cards.toCardBrand
import com.evsara.shared.presentation.ui.brasavio.reload.BaseReloadBrasaVioViewModel
import com.evsara.shared.repository.brasavio.BrasaVioRepository
import com.evsara.shared.systemservice.location.LocationProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import usecase.FormatCostAmountUseCase

@HiltViewModel
class ReloadBrasaVioViewModel @Inject constructor(
    brasaVioRepository: BrasaVioRepository,
    formatCostAmountUseCase: FormatCostAmountUseCase,
    locationUpdatesService: LocationProvider
) : BaseReloadBrasaVioViewModel(brasaVioRepository, formatCostAmountUseCase, locationUpdatesService) {

    override fun onAddCardRequested() {
        trackEvent(
            AnalyticsEvent.Empty.BrasaVioAddCardViewed(
                AddCardSource.PAYMENT_METHOD
            )
        )
    }

    override fun onReceiveAmountUpdated(amount: Double) {
        // Sends the amount already held in the order together with the newly received one.
        trackEvent(AnalyticsEvent.Empty.BrasaVioCtaBtn(order.amountSelected, amount))
    }

    override fun onPaymentCompleted(oldBalance: Double, newBalance: Double, totalPaid: Double) {
        trackEvent(
            AnalyticsEvent.Empty.SuccessfullyReloaded(
                oldBalance,
                newBalance,
                order.paymentSource?.cardType?.toCardBrand(),
                surcharge,
                order.amountSelected,
                totalPaid
            )
        )
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)

        // Null loading states are skipped, so the viewed event fires only once a value exists and
        // again on every later non-null emission.
        viewModelScope.launch {
            loadingState
                .filterNotNull()
                .collect {
                    trackEvent(AnalyticsEvent.Empty.BrasaVioReloadViewed(it))
                }
        }
    }
}
