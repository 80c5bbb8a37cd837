/*
 * Builds the wallet tab's state each time the lifecycle starts. load fetches, one after another,
 * the facility, the customer info, the balance, the expiring balances, the reload amounts and the
 * transactions. It then emits a single Data state whose dates are formatted in the facility's time
 * zone. The transactions and the zone are kept, so onTransactionClick can build a message for a
 * tapped row. Messages go through an event StateFlow that the screen resets with acknowledgeEvent.
 */
package com.evsara.golfapp.presentation.ui.brasavio.tab

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.evsara.golfapp.repository.facility.FacilityRepository2
import com.evsara.shared.common.utils.DateFormats
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.presentation.ui.common.views.custom.transactions.TransactionGroup
import com.evsara.shared.presentation.ui.common.views.custom.transactions.TransactionItem
import com.evsara.shared.repository.account.AccountRepository
import com.evsara.shared.repository.brasavio.BrasaVioRepository
import brasavio.BrasaVioTransaction
import dagger.hilt.android.lifecycle.HiltViewModel
import giveaway.model.EntryType
import golfcashstate.BrasaVioEvent
import golfcashstate.BrasaVioViewState
import golfcashstate.TransactionMessage
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import usecase.FormatCostAmountUseCase

/**
 * The wallet tab: the facility's BrasaVio balance, what of it expires, and the transactions by
 * day, at the facility's time (its zone), as the yards history shows them. Loaded again on every
 * start, so it is current after paying or reloading.
 */
@HiltViewModel
class BrasaVioViewModel @Inject constructor(
    private val brasaVioRepository: BrasaVioRepository,
    private val facilityRepository: FacilityRepository2,
    private val accountRepository: AccountRepository,
    private val formatCostAmountUseCase: FormatCostAmountUseCase,
    private val dateUtils: DateTimeUtils,
) : BaseSharedViewModel() {

    /**
     * Stays Loading until a load gets through every fetch; a later load that fails leaves the
     * previous Data in place.
     */
    private val mutableViewState = MutableStateFlow<BrasaVioViewState>(BrasaVioViewState.Loading)
    private val mutableEvent = MutableStateFlow<BrasaVioEvent>(BrasaVioEvent.None)
    /**
     * Kept from the latest load: clicks look rows up here, and every date is formatted with
     * timezone, which load sets before any fetch that follows.
     */
    private var transactions: List<BrasaVioTransaction> = emptyList()
    private var timezone = ""

    fun viewState(): StateFlow<BrasaVioViewState> = mutableViewState

    /**
     * Held as state: the screen acknowledges each event back to None.
     */
    fun event(): StateFlow<BrasaVioEvent> = mutableEvent

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Each start begins a new load, so the tab shows fresh data after returning from a payment
        // or reload screen.
        load()
    }

    fun onTransactionClick(item: TransactionItem) {
        // The row is matched by id against the last loaded list; an id missing from that list
        // makes the click do nothing.
        val transaction = transactions.firstOrNull { it.id == item.id } ?: return
        viewModelScope.launch {
            // received is true for zero or positive amounts. The date joins the day in DAY_PATTERN
            // with the row's already formatted 12-hour time.
            mutableEvent.emit(
                BrasaVioEvent.ShowMessage(
                    TransactionMessage(
                        received = transaction.amount >= 0,
                        amount = item.amount,
                        date = "${dateUtils.formatZonedDateTime(transaction.timestampMillis, timezone, DAY_PATTERN)} ${item.date}",
                        description = transaction.description,
                        note = transaction.note,
                    )
                )
            )
        }
    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            // Back to None, so the next message is delivered even if it equals the last one.
            mutableEvent.emit(BrasaVioEvent.None)
        }
    }

    private fun load() {
        // timezone and transactions are assigned as soon as their fetch returns, so a failure in a
        // later step still leaves them updated.
        runSafely {
            val facility = facilityRepository.ensureFacilityInfo()
            timezone = facility.facilityTimezone
            // With no customer info, isValidated defaults to true, which hides the header content.
            val isValidated = accountRepository.getCustomerInfo(false)?.isValidated ?: true
            val balance = brasaVioRepository.getBalance()
            val expiring = brasaVioRepository.getExpiringBalances()
            val reloadAmounts = brasaVioRepository.fetchReloadInfo().amounts
            transactions = brasaVioRepository.getTransactions()
            // showReload is set only when reload amounts exist. expiringAmount is null when
            // nothing expires; otherwise it is the formatted sum of the parts, e.g. parts of 5 and
            // 10 give one amount of 15.
            mutableViewState.emit(
                BrasaVioViewState.Data(
                    balance = formatCostAmountUseCase.format(balance.balance),
                    title = facility.name,
                    showReload = reloadAmounts.isNotEmpty(),
                    showHeaderContent = !isValidated,
                    expiringAmount = expiring.takeIf { it.isNotEmpty() }
                        ?.let { formatCostAmountUseCase.format(it.sumOf { part -> part.amount }) },
                    transactionGroups = groupByDay(transactions),
                )
            )
        }
    }

    /**
     * One group per day, in the order the transactions come (newest first).
     */
    private fun groupByDay(list: List<BrasaVioTransaction>): List<TransactionGroup> =
        list.groupBy { dateUtils.formatZonedDateTime(it.timestampMillis, timezone, DAY_PATTERN) }
            .map { (day, items) ->
                TransactionGroup(
                    title = day,
                    items = items.map {
                        // The day is the group's title, so each row shows only its time; the day
                        // key is computed in the facility's zone, so two transactions can fall on
                        // different days there even if they fall on the same day elsewhere.
                        TransactionItem(
                            id = it.id,
                            title = it.description,
                            date = dateUtils.formatZonedDateTime(it.timestampMillis, timezone, DateFormats.TIME_12H),
                            amount = formatCostAmountUseCase.format(it.amount),
                            type = EntryType.fromAmount(it.amount),
                        )
                    }
                )
            }

    private companion object {
        /**
         * Full weekday, month name, day and year; it is used both as the grouping key and in click
         * messages, so both show the same day text.
         */
        const val DAY_PATTERN = "EEEE, MMMM d, y"
    }
}
