package com.evsara.shared.presentation.ui.brasavio.payees.models

import com.evsara.shared.presentation.ui.customer.common.views.CustomerItem
import giveaway.model.InputFieldViewData

/**
 * The payee search: by name (first and last) or by email. items is null before the first search;
 * isSearchEnabled when the inputs are valid.
 */
sealed class PayeeSearchState {
    object Empty : PayeeSearchState()

    data class SearchByName(
        val title: String,
        val items: List<PayeeListItem>?,
        val firstName: InputFieldViewData,
        val lastName: InputFieldViewData,
        val isSearchEnabled: Boolean,
    ) : PayeeSearchState()

    data class SearchByEmail(
        val title: String,
        val items: List<PayeeListItem>?,
        val email: InputFieldViewData,
        val isSearchEnabled: Boolean,
    ) : PayeeSearchState()
}

/**
 * A row of the results: a section title, or a payee; isFirst and isLast mark the ends of its
 * section.
 */
sealed class PayeeListItem {
    data class SectionHeader(val title: String) : PayeeListItem()

    data class PayeeViewItem(
        val customer: CustomerItem,
        val isFirst: Boolean = false,
        val isLast: Boolean = false,
    ) : PayeeListItem()
}
