/*
 * Lays out a text label and a Material switch in one row. The caller supplies the padding, the
 * text style, the checked value and the change callback, so the switch keeps no state of its own.
 */
package com.evsara.shared.presentation.ui.feed.newpost.views

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.views.texts.AppText

/** A labelled switch: the label fills the row, the switch sits at its end. */
@Composable
fun MuteToggle(
    label: String,
    contentPadding: PaddingValues,
    style: TextStyle,
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(contentPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the label all the width the switch leaves, so a long label cannot push
        // the switch off the row.
        AppText(
            text = label,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.appColors.textPrimary,
            style = style,
        )
        // The switch only reports the new value; it changes position only when the caller passes
        // an updated isChecked back.
        Switch(checked = isChecked, onCheckedChange = onCheckedChange)
    }
}
