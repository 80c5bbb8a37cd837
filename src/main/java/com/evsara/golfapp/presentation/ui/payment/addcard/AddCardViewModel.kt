/*
 * Hilt view model that reuses the shared base add-card logic. It passes along the repositories,
 * input validator and date utilities, and it adds only an analytics event once a card is saved.
 */
package com.evsara.golfapp.presentation.ui.payment.addcard

import app.analytics.events.AnalyticsEvent
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.presentation.ui.payment.card.BaseAddCardViewModel
import com.evsara.shared.repository.account.AccountRepository
import com.evsara.shared.repository.payment.PaymentRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import usecase.ValidateInputFieldUseCase

@HiltViewModel
class AddCardViewModel @Inject constructor(
    accountRepository: AccountRepository,
    paymentRepository: PaymentRepository,
    validateInputFieldUseCase: ValidateInputFieldUseCase,
    dateUtils: DateTimeUtils,
) : BaseAddCardViewModel(
    paymentRepository,
    accountRepository,
    validateInputFieldUseCase,
    dateUtils,
) {

    /**
     * Called by the base class after a save and used here only to record the card-changed event.
     */
    override fun onSaved() {
        trackEvent(AnalyticsEvent.ScreenEvents.AccountCardChangedEvent)
    }

}
