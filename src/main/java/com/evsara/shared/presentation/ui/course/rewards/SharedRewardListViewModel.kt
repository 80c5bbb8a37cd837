/*
 * Builds the rewards screen state once, at construction, from the first address the account
 * repository returns: that address's balance, and its transactions grouped by day into titled
 * groups. The result goes out through a StateFlow that starts as RewardsEmpty and stays so when
 * there is no address. Subclasses hook in through onRewardCountChanged, which gets the balance
 * before the list is built, and through a0, which every onResume goes through.
 */
package com.evsara.shared.presentation.ui.course.rewards

import androidx.lifecycle.LifecycleOwner
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.common.utils.NumberFormatter
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.presentation.ui.common.views.custom.transactions.TransactionGroup
import com.evsara.shared.presentation.ui.common.views.custom.transactions.TransactionItem
import com.evsara.shared.presentation.usecase.common.FormatTitleDateUseCase
import com.evsara.shared.presentation.usecase.common.GetPointsUseCase
import com.evsara.shared.repository.account.AccountRepository
import giveaway.model.EntryType
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import rewardlist.RewardsItem

open class SharedRewardListViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val getTransactionSignUseCase: GetPointsUseCase,
    private val formatTitleDateUseCase: FormatTitleDateUseCase,
    private val formatUtils: NumberFormatter,
    private val dateUtils: DateTimeUtils
) : BaseSharedViewModel() {

    /**
     * Exposed read-only as uiState; only initRewards writes to it.
     */
    private val mutableUiState: MutableStateFlow<RewardsItem> =
        MutableStateFlow(RewardsItem.RewardsEmpty)
    val uiState: StateFlow<RewardsItem>
        get() = mutableUiState

    init {
        initRewards()
    }

    private fun initRewards() {
        runSafely {
            // Only the first address is shown. With no address the count is 0 and the state
            // becomes RewardsEmpty.
            val address = accountRepository.getAddresses().firstOrNull()
            // The hook is called before any grouping happens, with 0 when there is no address.
            onRewardCountChanged(address?.balance?.toInt() ?: 0)
            val data = address?.let { address ->
                // Transactions are grouped by the start of their day
                val transactionGroups =
                    address.transactions.groupBy { transaction -> dateUtils.startOfDay(transaction.dateTime) }
                val balance = formatUtils.format(address.balance, true)
                // groupBy keeps the order in which keys are first seen, so groups follow the order
                // of each day's first transaction in the list, not a sorted date order.
                val groups = transactionGroups.map { (date, items) ->
                    val title = formatTitleDateUseCase.invoke(date)
                    // Ids are positions within one day's group, so they restart at 0 in every
                    // group. Each amount is the sign from GetPointsUseCase, a space, then the
                    // formatted absolute value and " P". For example, -50 yields the sign for -50
                    // followed by "50 P".
                    TransactionGroup(
                        title,
                        items.mapIndexed { index, transaction ->
                            TransactionItem(
                                id = index,
                                title = transaction.description,
                                date = dateUtils.formatSystemZonedDateTime(
                                    transaction.dateTime,
                                    "h:mm a, MMMM dd"
                                ),
                                amount = "${
                                    getTransactionSignUseCase.invoke(
                                        transaction.amount
                                    )
                                } ${formatUtils.format(abs(transaction.amount), true)} P",

                                type = EntryType.fromAmount(transaction.amount)
                            )
                        }
                    )
                }
                RewardsItem.RewardsBalance(transactions = groups, totalRewards = balance)
            } ?: RewardsItem.RewardsEmpty
            // Emitted only after the whole state is built, so anything thrown earlier leaves the
            // previous state in place.
            mutableUiState.emit(data)
        }
    }

    /** The screen's resume (the lifecycle's onResume, under the name subclasses override). */
    open fun a0(owner: LifecycleOwner) {
        // Calls the base class directly; calling this.onResume here would route back into a0 and
        // recurse.
        super.onResume(owner)
    }

    /**
     * Every resume is routed through a0, so subclasses extend resume handling by overriding a0.
     */
    override fun onResume(owner: LifecycleOwner) = a0(owner)

    /**
     * Does nothing by default; it gets the address balance converted with toInt.
     */
    protected open fun onRewardCountChanged(amount: Int) {
        // nothing
    }
}
