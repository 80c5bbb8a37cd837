package golfcashstate

import com.evsara.shared.presentation.ui.common.views.custom.transactions.TransactionGroup

/**
 * The wallet tab: Loading until the balance and transactions are in. title names the facility,
 * showHeaderContent shows the caller's header (the account reminder), expiringAmount is null when
 * nothing expires.
 */
sealed class BrasaVioViewState {
    object Loading : BrasaVioViewState()

    data class Data(
        val balance: String,
        val title: String,
        val showReload: Boolean,
        val showHeaderContent: Boolean,
        val expiringAmount: String?,
        val transactionGroups: List<TransactionGroup>,
    ) : BrasaVioViewState()
}
