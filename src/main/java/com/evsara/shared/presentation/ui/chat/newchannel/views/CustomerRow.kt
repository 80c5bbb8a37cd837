package com.evsara.shared.presentation.ui.chat.newchannel.views

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.customer.common.views.CustomerItem
import com.evsara.shared.presentation.ui.customer.common.views.CustomerItemLayout

/** A customer row with trailing content, and a divider under it unless it is the last one. */
@Composable
fun CustomerRow(
    customer: CustomerItem,
    showDivider: Boolean,
    onClick: () -> Unit,
    trailing: @Composable () -> Unit,
) {
    Column {
        CustomerItemLayout(item = customer, onClick = onClick, endContent = trailing)
        if (showDivider) HorizontalDivider(color = MaterialTheme.appColors.onSurfaceVariant)
    }
}
