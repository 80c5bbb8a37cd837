/*
 * Shows the post form's allow-comments option as a full-width switch row, passing its title,
 * checked value and toggle callback straight on to MuteToggle.
 */
package com.evsara.shared.presentation.ui.feed.newpost.views

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography

@Composable
fun AllowCommentsSwitch(
    title: String,
    isChecked: Boolean,
    onToggleChange: (Boolean) -> Unit,
) {
    // Padding and body text style are fixed here, so this switch always gets the medium inset and
    // the same text size.
    MuteToggle(
        label = title,
        contentPadding = PaddingValues(horizontal = MaterialTheme.sharedSpacing.medium),
        style = MaterialTheme.sharedTypography.body,
        isChecked = isChecked,
        onCheckedChange = onToggleChange,
    )
}
