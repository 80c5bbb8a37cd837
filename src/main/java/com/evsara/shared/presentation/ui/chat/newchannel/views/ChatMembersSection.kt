/*
 * Lays out the group-creation step as a fixed column: a header with back, title and create button,
 * the group-name field, a members heading, then a lazy list of customers. It holds no state of its
 * own. The name, its validity and the list all come from the caller, and each customer row is
 * drawn by the caller's itemContent, which also receives the row's index.
 */
package com.evsara.shared.presentation.ui.chat.newchannel.views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.titleStyle
import com.evsara.shared.presentation.ui.common.views.buttons.SecondaryButton
import com.evsara.shared.presentation.ui.common.views.textfields.UnderlinedTextField
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import com.evsara.shared.presentation.ui.customer.common.views.CustomerItem

/**
 * The last step of a new group: its name, the chosen members (each drawn by itemContent) and the
 * create action, enabled once isValid.
 */
@Composable
fun ChatMembersSection(
    title: String,
    name: String,
    isValid: Boolean,
    customers: List<CustomerItem>,
    onGroupNameChange: (String) -> Unit,
    onCreateGroupClick: () -> Unit,
    onBack: () -> Unit,
    itemContent: @Composable (Int, CustomerItem) -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        // End padding keeps the create button off the screen edge; the back button sits at the
        // start without it.
        Row(
            modifier = Modifier.fillMaxWidth().padding(end = MaterialTheme.sharedSpacing.medium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
            // weight(1f) lets the title fill the width between the back and create buttons.
            AppText(
                modifier = Modifier.weight(1f),
                text = title,
                color = MaterialTheme.appColors.onSurface,
                style = MaterialTheme.sharedTypography.titleStyle,
            )
            // isValid is computed by the caller; this composable only passes it to enabled.
            SecondaryButton(
                text = stringResource(R.string.Chat_NewMessage_CreateBtn),
                onClick = onCreateGroupClick,
                enabled = isValid,
            )
        }
        // A controlled field: it shows name, so typed text appears only once the caller feeds it
        // back through onGroupNameChange.
        UnderlinedTextField(
            modifier = Modifier.fillMaxWidth().padding(horizontal = MaterialTheme.sharedSpacing.medium),
            value = name,
            onValueChange = onGroupNameChange,
            label = stringResource(R.string.Chat_NewMessage_GroupNameLabel),
        )
        Spacer(Modifier.height(MaterialTheme.sharedSpacing.large))
        AppText(
            modifier = Modifier.padding(horizontal = MaterialTheme.sharedSpacing.medium),
            text = stringResource(R.string.Chat_NewMessage_MembersTitle),
            color = MaterialTheme.appColors.textSecondary,
            style = MaterialTheme.sharedTypography.titleStyle,
        )
        // Lazy, so a long list composes only the visible rows.
        LazyColumn(Modifier.fillMaxWidth()) {
            // Keys are item.id, so ids must be unique within customers; the index lets itemContent
            // tell rows apart, e.g. index == customers.lastIndex for the last one.
            itemsIndexed(customers, key = { _, item -> item.id }) { index, item -> itemContent(index, item) }
        }
    }
}
