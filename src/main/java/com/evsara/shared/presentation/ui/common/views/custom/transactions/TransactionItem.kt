package com.evsara.shared.presentation.ui.common.views.custom.transactions

import giveaway.model.EntryType

/**
 * One transaction as a list shows it: what it was, when, the signed amount as text, and whether
 * it came in or went out. id is unique within its group.
 */
data class TransactionItem(
    val id: Int,
    val title: String,
    val date: String,
    val amount: String,
    val type: EntryType,
)

/**
 * The transactions of one day under that day's title.
 */
data class TransactionGroup(
    val title: String,
    val items: List<TransactionItem>,
)
