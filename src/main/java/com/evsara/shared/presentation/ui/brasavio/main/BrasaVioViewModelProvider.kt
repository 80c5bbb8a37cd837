/*
 * Supplies three wallet states to Compose previews: loading, a funded balance with one day of
 * transactions, and an empty zero balance. A preview annotated with this provider renders once for
 * each value.
 */
package com.evsara.shared.presentation.ui.brasavio.main

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.evsara.shared.presentation.ui.common.views.custom.transactions.TransactionGroup
import com.evsara.shared.presentation.ui.common.views.custom.transactions.TransactionItem
import giveaway.model.EntryType
import golfcashstate.BrasaVioViewState

/**
 * Wallet tab samples for previews: loading, a balance with transactions, and one without.
 */
class BrasaVioViewModelProvider : PreviewParameterProvider<BrasaVioViewState> {
    /**
     * The two Data samples are opposites. The first shows reload, the header content, an expiring
     * amount and one group holding an IN and an OUT entry. The second hides all of these and has
     * an empty list and a null expiring amount, so one preview covers both layouts.
     */
    override val values: Sequence<BrasaVioViewState> = sequenceOf(
        BrasaVioViewState.Loading,
        BrasaVioViewState.Data(
            balance = "$120.00",
            title = "Maple Ridge Links",
            showReload = true,
            showHeaderContent = true,
            expiringAmount = "$20.00",
            transactionGroups = listOf(
                TransactionGroup(
                    title = "November 12",
                    items = listOf(
                        TransactionItem(1, "Reload", "12:52 AM", "+$50.00", EntryType.IN),
                        TransactionItem(2, "Pro shop", "10:02 AM", "-$12.50", EntryType.OUT),
                    )
                )
            )
        ),
        BrasaVioViewState.Data(
            balance = "$0.00",
            title = "Maple Ridge Links",
            showReload = false,
            showHeaderContent = false,
            expiringAmount = null,
            transactionGroups = emptyList()
        ),
    )
}
