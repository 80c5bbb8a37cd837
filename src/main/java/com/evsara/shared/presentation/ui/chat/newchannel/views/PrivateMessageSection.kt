/*
 * Draws a single clickable row holding one title-styled text in the primary colour; its only
 * behaviour is calling onClick.
 */
package com.evsara.shared.presentation.ui.chat.newchannel.views

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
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
import com.evsara.shared.presentation.ui.common.utils.appClickable
import com.evsara.shared.presentation.ui.common.views.texts.AppText

/** The entry above the customer list that switches a new message to a new group. */
@Composable
fun PrivateMessageSection(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The caller's modifier comes first, then appClickable, then padding, so the vertical padding
    // lies inside the tap area and enlarges it.
    Row(
        modifier = modifier
            .appClickable(onClick = onClick)
            .padding(vertical = MaterialTheme.sharedSpacing.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label comes from Chat_NewMessage_CreateGroupBtn.
        AppText(
            text = stringResource(R.string.Chat_NewMessage_CreateGroupBtn),
            color = MaterialTheme.appColors.primary,
            style = MaterialTheme.sharedTypography.titleStyle,
        )
    }
}
