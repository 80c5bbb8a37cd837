package app.solbezo.ui

import giveaway.model.EntryType

/** View data for a single yards history item. */
data class SolbeZoItemViewData(
        val title: String,
        val item: String,
        val date: String,
        val amount: String,
        val type: EntryType,
        val status: String?
)
