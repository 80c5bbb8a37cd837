/*
 * Builds one lazy column in a fixed order: an optional facility block, then the buddies title,
 * then exactly one of three bodies chosen by hasBuddies and customers. Selection and trailing
 * content come from the caller, and the list keeps no state of its own beyond listState.
 */
package com.evsara.golfapp.presentation.ui.chat.newchannel.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.buddies.list.buddies.views.NoBuddiesLayout
import com.evsara.shared.presentation.ui.chat.newchannel.views.CustomerSelectItem
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import com.evsara.shared.presentation.ui.customer.common.views.CustomerItem

/**
 * The customers to start a chat with: the facility under the golf course title when showSelected,
 * then the buddies; the add-buddy prompt when there are none, or a no-matches line when a search
 * found none. trailing draws each row's end (e.g. a checkmark).
 */
@Composable
fun CustomerList(
    listState: LazyListState,
    selectedName: String,
    selectedCustomer: CustomerItem?,
    showSelected: Boolean,
    customers: List<CustomerItem>,
    hasBuddies: Boolean,
    onFacilitySelect: () -> Unit,
    onAddBuddyClick: () -> Unit,
    onCustomerSelect: (CustomerItem) -> Unit,
    trailing: @Composable (CustomerItem) -> Unit,
) {
    LazyColumn(state = listState, modifier = Modifier.fillMaxWidth()) {
        // Needs both the flag and a customer, so with showSelected true but selectedCustomer null
        // the facility block is left out.
        if (showSelected && selectedCustomer != null) {
            item(content = CreateAccountLayoutKt.golfCourseTitleItem)
            item {
                // The shown name is selectedName unless it is blank; e.g. "" or "  " falls back to
                // the customer's own name. trailing still receives the unmodified
                // selectedCustomer.
                CustomerSelectItem(
                    customer = selectedCustomer.copy(name = selectedName.ifBlank { selectedCustomer.name }),
                    showSubtitle = false,
                    onCustomerSelect = { onFacilitySelect() },
                    trailingContent = { trailing(selectedCustomer) },
                )
            }
        }
        // The buddies title is drawn in every case, even above the empty states.
        item(content = CreateAccountLayoutKt.buddiesTitleItem)
        // hasBuddies is checked first, so a customer with no buddies sees the add prompt even when
        // customers is empty. Rows are keyed by id, and duplicate ids in customers would make the
        // lazy column throw.
        when {
            !hasBuddies -> item { NoBuddiesLayout(onAddBuddyClick = onAddBuddyClick) }
            // There are buddies but none in customers, e.g. a search that matched nothing.
            customers.isEmpty() -> item {
                AppText(
                    modifier = Modifier.fillMaxWidth().padding(top = MaterialTheme.sharedSpacing.large),
                    text = stringResource(R.string.General_SearchNoMatches),
                    style = MaterialTheme.sharedTypography.body,
                    color = MaterialTheme.appColors.textSecondary,
                    textAlign = TextAlign.Center,
                )
            }
            else -> items(customers, key = { it.id }) { customer ->
                CustomerSelectItem(
                    customer = customer,
                    showSubtitle = true,
                    onCustomerSelect = onCustomerSelect,
                    trailingContent = { trailing(customer) },
                )
            }
        }
    }
}
