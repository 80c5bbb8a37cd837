package com.evsara.shared.presentation.ui.brasavio.expiring

import app.balance.BalanceState
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.repository.brasavio.BrasaVioRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import usecase.FormatCostAmountUseCase

/**
 * The expiring-balance screen: the current balance and, per expiring part, its amount and expiry
 * time. BalanceEmpty when nothing expires.
 */
open class BaseExpiringBrasaVioViewModel(
    private val brasaVioRepository: BrasaVioRepository,
    private val formatCostAmountUseCase: FormatCostAmountUseCase,
    private val dateUtils: DateTimeUtils,
) : BaseSharedViewModel() {

    private val mutableBalanceState = MutableStateFlow<BalanceState>(BalanceState.BalanceEmpty)
    val balanceState: StateFlow<BalanceState>
        get() = mutableBalanceState

    init {
        runSafely(scheduleLoading = true) {
            val balance = brasaVioRepository.getBalance()
            val expiring = brasaVioRepository.getExpiringBalances()
            mutableBalanceState.emit(
                if (expiring.isEmpty()) {
                    BalanceState.BalanceEmpty
                } else {
                    BalanceState.Data(
                        amount = formatCostAmountUseCase.format(balance.balance),
                        balances = expiring.map {
                            BalanceState.Data.BalanceItem(
                                amount = formatCostAmountUseCase.format(it.amount),
                                expiringDate = dateUtils.formatSystemZonedDateTime(it.expiresAt, EXPIRY_PATTERN),
                            )
                        }
                    )
                }
            )
        }
    }

    private companion object {
        /** e.g. "12:52 AM, November 12" */
        const val EXPIRY_PATTERN = "hh:mm a, MMMM d"
    }
}
