/*
 * Hilt-injected pay view model built on the shared base pay logic. It loads facility info once at
 * creation. While started, it tracks a viewed event each time the amount flow changes, and it
 * tracks a sent event on a recorded transaction. Both events tag the code as QR when the payment
 * holder carries a cash code, and as manual otherwise.
 */
package com.evsara.golfapp.presentation.ui.brasavio.pay

import usecase.FormatCostAmountUseCase
import brasavio.usecase.ProcessInputAmountUseCase
import app.analytics.events.AnalyticsEvent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.evsara.golfapp.repository.facility.FacilityRepository2
import com.evsara.shared.common.utils.NumberFormatter
import com.evsara.shared.presentation.ui.brasavio.common.utils.BrasaVioHolder
import com.evsara.shared.presentation.ui.brasavio.pay.BasePayBrasaVioViewModel
import com.evsara.shared.repository.brasavio.BrasaVioRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import brasavio.BrasaVioBalance
import brasavio.usecase.ParseBrasaVioAmountUseCase
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

@HiltViewModel
class PayBrasaVioViewModel @Inject constructor(
    private val facilityRepository: FacilityRepository2,
    brasaVioRepository: BrasaVioRepository,
    parseBrasaVioAmountUseCase: ParseBrasaVioAmountUseCase,
    formatCostAmountUseCase: FormatCostAmountUseCase,
    processInputAmountUseCase: ProcessInputAmountUseCase,
    formatUtils: NumberFormatter,
    private val paymentDataHolder: BrasaVioHolder
) : BasePayBrasaVioViewModel(
    brasaVioRepository,
    parseBrasaVioAmountUseCase,
    formatCostAmountUseCase,
    processInputAmountUseCase,
    formatUtils,
    paymentDataHolder
) {

    init {
        // Facility loading runs inside runSafely, so a failure there does not crash construction
        // of the view model.
        runSafely {
            val facility = facilityRepository.ensureFacilityInfo()
            applyFacilityInfo(facility)
        }
    }

    /**
     * Keeps the current amount collector so a later onStart can cancel it before starting a new
     * one.
     */
    private var amountCollectorJob: Job? = null

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)

        // Cancelling first means only one collector is ever live, so repeated starts do not track
        // duplicate events.
        amountCollectorJob?.cancel()
        // The collector runs in the owner's lifecycleScope, so it ends when that owner is
        // destroyed.
        amountCollectorJob = owner.lifecycleScope.launch {
            // drop(1) skips the first value received on subscribing, so only later amount changes
            // produce a viewed event.
            uiStateFlow.drop(1).collect(PaymentAmountCollector(this@PayBrasaVioViewModel))
        }
    }

    override fun recordTransaction(amount: Double, tip: Double, newBalance: BrasaVioBalance) {
        val codeType = if (paymentDataHolder.cash?.code == null) {
            AnalyticsEvent.BrasaVio.CodeType.MANUAL
        } else {
            AnalyticsEvent.BrasaVio.CodeType.QR
        }

        // The total is amount plus tip, e.g. 20.0 and 3.0 give 23.0, and the old balance is read
        // from currentBalance() at the moment of recording.
        trackEvent(
            AnalyticsEvent.BrasaVio.SuccessfullySent(
                oldBalance = currentBalance().balance,
                newBalance = newBalance.balance,
                tip = tip,
                amount = amount,
                type = AnalyticsEvent.BrasaVio.PayeeType.COURSE,
                totalAmount = amount + tip,
                codeType = codeType,
            )
        )
    }

    /**
     * The collector is a nested class, so it can read the outer model's private paymentDataHolder
     * through the reference it holds.
     */
    private class PaymentAmountCollector(private val model: PayBrasaVioViewModel) :
        FlowCollector<Double> {

        override suspend fun emit(value: Double) {
            emitAmount(value)
        }

        suspend fun emitAmount(amount: Double) {
            val codeType = if (model.paymentDataHolder.cash?.code == null) {
                AnalyticsEvent.BrasaVio.CodeType.MANUAL
            } else {
                AnalyticsEvent.BrasaVio.CodeType.QR
            }

            // The emitted amount is reported in the event's balance field.
            model.trackEvent(
                AnalyticsEvent.BrasaVio.SendMoneyViewed(
                    type = AnalyticsEvent.BrasaVio.PayeeType.COURSE,
                    balance = amount,
                    codeType = codeType,
                )
            )
        }
    }
}
