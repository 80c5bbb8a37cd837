/*
 * Feeds Compose previews of the payee search sheet with one sample per PayeeSearchState case, so
 * each branch of PayeesScreen can be seen.
 */
package com.evsara.shared.presentation.ui.brasavio.payees

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.evsara.shared.presentation.ui.brasavio.payees.models.PayeeListItem
import com.evsara.shared.presentation.ui.brasavio.payees.models.PayeeSearchState
import com.evsara.shared.presentation.ui.customer.common.views.CustomerItem
import giveaway.model.InputFieldViewData

/**
 * Payee search samples for previews: a name search with results, an empty email search and the
 * empty state.
 */
class PayeeSearchStateProvider : PreviewParameterProvider<PayeeSearchState> {
    /**
     * The name sample mixes section headers and payee rows, and each payee sits alone in its
     * section, so it is both first and last. The email sample has null items, which is the state
     * before any search, and a blank email with search disabled.
     */
    override val values: Sequence<PayeeSearchState> = sequenceOf(
        PayeeSearchState.SearchByName(
            title = "Search by Name",
            items = listOf(
                PayeeListItem.SectionHeader("Your buddies"),
                PayeeListItem.PayeeViewItem(CustomerItem(0, "John Doe", "johndoe"), isFirst = true, isLast = true),
                PayeeListItem.SectionHeader("Other accounts"),
                PayeeListItem.PayeeViewItem(CustomerItem(2, "Steve Jobs", "markz"), isFirst = true, isLast = true),
            ),
            firstName = InputFieldViewData("John"),
            lastName = InputFieldViewData("Doe"),
            isSearchEnabled = true,
        ),
        PayeeSearchState.SearchByEmail(
            title = "Search by Email",
            items = null,
            email = InputFieldViewData(""),
            isSearchEnabled = false,
        ),
        PayeeSearchState.Empty,
    )
}
