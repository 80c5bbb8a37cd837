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
) {
    /**
     * The form Java callers use: a subtitle, which the list doesn't show, after the date, and the
     * mask and marker of Kotlin's default-argument constructor.
     */
    constructor(id: Int, title: String, date: String, subtitle: String?, amount: String, type: EntryType, defaults: Int, marker: Any?) :
        this(id, title, date, amount, type)
}

/**
 * The transactions of one day under that day's title.
 */
data class TransactionGroup(
    val title: String,
    val items: List<TransactionItem>,
)
