/*
 * Screen state for sending BrasaVio to a recipient, built on the shared base view model, which
 * loads data for the id read from saved state. Once data is ready, a "viewed" analytics event is
 * stored in a one-slot replaying flow. Each start of a lifecycle owner then takes one event from
 * that flow and passes it to trackEvent. A successful send is tracked directly when the balance
 * update arrives.
 */
package com.evsara.golfapp.presentation.ui.brasavio.send

import usecase.FormatCostAmountUseCase
import brasavio.usecase.ProcessInputAmountUseCase
import app.analytics.events.AnalyticsEvent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import brasavio.BrasaVioBalance
import buddy.BuddyStatus
import com.evsara.shared.common.utils.NumberFormatter
import com.evsara.shared.presentation.ui.common.viewmodel.requireArgument
import com.evsara.shared.presentation.ui.brasavio.send.BaseSendBrasaVioViewModel
import com.evsara.shared.presentation.usecase.buddies.search.BuddySearchUseCase
import com.evsara.shared.repository.buddy.BuddyRepository
import com.evsara.shared.repository.brasavio.BrasaVioRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import brasavio.usecase.ParseBrasaVioAmountUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

@HiltViewModel
class SendBrasaVioViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    brasaVioRepository: BrasaVioRepository,
    buddyRepository: BuddyRepository,
    formatCostAmountUseCase: FormatCostAmountUseCase,
    processInputAmountUseCase: ProcessInputAmountUseCase,
    parseBrasaVioAmountUseCase: ParseBrasaVioAmountUseCase,
    getSearchCustomerUseCase: BuddySearchUseCase,
    formatUtils: NumberFormatter
) : BaseSendBrasaVioViewModel(
    brasaVioRepository,
    buddyRepository,
    formatCostAmountUseCase,
    processInputAmountUseCase,
    parseBrasaVioAmountUseCase,
    getSearchCustomerUseCase,
    formatUtils
) {
    /**
     * toInt throws NumberFormatException if the argument is not numeric, so construction fails;
     * for example, "42" becomes 42.
     */
    private val brasaVioId: Int = savedStateHandle.requireArgument<String>("id").toInt()
    /**
     * replay = 1 keeps the latest event, so a collector that subscribes after the emission still
     * receives it, and a newer emission replaces it.
     */
    private val events: MutableSharedFlow<AnalyticsEvent> = MutableSharedFlow(replay = 1)

    init {
        // Must stay below brasaVioId: initializers run in declaration order, so moving this block
        // above it would load with 0.
        loadData(getBrasaVioId())
    }

    /**
     * The payee type is BUDDY only when the recipient's status is BUDDIES; every other status maps
     * to PAYEE.
     */
    override fun onDataInitialized() {
        viewModelScope.launch {
            events.emit(
                AnalyticsEvent.BrasaVio.SendMoneyViewed(
                    if (recipient.status == BuddyStatus.BUDDIES)
                        AnalyticsEvent.BrasaVio.PayeeType.BUDDY
                    else AnalyticsEvent.BrasaVio.PayeeType.PAYEE,
                    currentBalance.balance
                )
            )
        }
    }

    // Tracks the latest replayed event once per start of the lifecycle owner.
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        owner.lifecycleScope.launch {
            // take(1) ends the collection after one event, so the launched coroutine finishes; if
            // nothing has been emitted yet, it waits until onDataInitialized emits.
            events.take(1).collect(EventCollector())
        }
    }

    override fun getBrasaVioId(): Int = brasaVioId

    override fun onBalanceUpdated(
        amount: Double,
        newBalance: BrasaVioBalance
    ) {
        // The event records currentBalance as it stands when this is called, alongside the new
        // balance, with the sent amount in both amount fields.
        trackEvent(
            AnalyticsEvent.BrasaVio.SuccessfullySent(
                if (recipient.status == BuddyStatus.BUDDIES)
                    AnalyticsEvent.BrasaVio.PayeeType.BUDDY
                else AnalyticsEvent.BrasaVio.PayeeType.PAYEE,
                currentBalance.balance,
                newBalance.balance,
                null,
                amount,
                amount
            )
        )
    }

    /**
     * It is an inner class so that emit can call the view model's trackEvent.
     */
    private inner class EventCollector : FlowCollector<AnalyticsEvent> {
        override suspend fun emit(value: AnalyticsEvent) {
            trackEvent(value)
        }
    }
}
