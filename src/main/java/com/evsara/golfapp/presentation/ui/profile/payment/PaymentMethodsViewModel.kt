/*
 * Adds a screen-view analytics event to the shared payment-methods view model, which holds all
 * other behaviour.
 */
package com.evsara.golfapp.presentation.ui.profile.payment

import app.analytics.events.AnalyticsEvent
import androidx.lifecycle.LifecycleOwner
import com.evsara.shared.presentation.ui.profile.payment.BasePaymentMethodsViewModel
import com.evsara.shared.repository.payment.PaymentRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PaymentMethodsViewModel @Inject constructor(
    paymentRepository: PaymentRepository,
) : BasePaymentMethodsViewModel(paymentRepository) {

    override fun onStart(owner: LifecycleOwner) {
        // Super runs first, so the base start handling comes before tracking, which repeats on
        // every start.
        super.onStart(owner)
        trackEvent(AnalyticsEvent.ScreenEvents.CreditCardScreenViewedEvent)
    }
}
