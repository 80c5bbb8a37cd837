/*
 * Wraps CustomerItemLayout as a selectable row with caller-supplied trailing content.
 */
package com.evsara.shared.presentation.ui.chat.newchannel.views

import androidx.compose.runtime.Composable
import com.evsara.shared.presentation.ui.customer.common.views.CustomerItem
import com.evsara.shared.presentation.ui.customer.common.views.CustomerItemLayout

/** A selectable customer row; the second line shows only when showSubtitle. */
@Composable
fun CustomerSelectItem(
    customer: CustomerItem,
    showSubtitle: Boolean,
    onCustomerSelect: (CustomerItem) -> Unit,
    trailingContent: @Composable () -> Unit,
) {
    // With showSubtitle false the layout gets a copy with subtitle set to "", yet onCustomerSelect
    // still receives the original customer.
    CustomerItemLayout(
        item = if (showSubtitle) customer else customer.copy(subtitle = ""),
        onClick = { onCustomerSelect(customer) },
        endContent = trailingContent,
    )
}
