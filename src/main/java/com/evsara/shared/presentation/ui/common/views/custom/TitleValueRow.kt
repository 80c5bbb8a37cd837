/*
 * Lays out a title and its value on one full-width row, the title at the start and the value at
 * the end, both in the primary text colour. Each side has its own style, and both default to body
 * typography, so a caller can set one line apart, such as a bolder total.
 */
package com.evsara.shared.presentation.ui.common.views.custom

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.views.texts.AppText

/**
 * One line of a summary: the title at the start, its value at the end (e.g. "Total  $40.00").
 */
@Composable
fun TitleValueRow(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    titleStyle: TextStyle = MaterialTheme.sharedTypography.body,
    valueStyle: TextStyle = MaterialTheme.sharedTypography.body,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight(1f) makes the title take all the width that the value does not need. A long
        // title wraps inside its own slot and never pushes the value off the row. Because the
        // weighted title fills the leftover space, SpaceBetween has no gap left to share out.
        AppText(text = title, modifier = Modifier.weight(1f), color = MaterialTheme.appColors.textPrimary, style = titleStyle)
        // Keeps at least a small gap between the title and the value, even when the title fills
        // its slot.
        Spacer(modifier = Modifier.width(MaterialTheme.sharedSpacing.small))
        // The value has no weight, so it is measured first at its natural width. TextAlign.End
        // only matters when the value itself runs onto more than one line.
        AppText(text = value, color = MaterialTheme.appColors.textPrimary, textAlign = TextAlign.End, style = valueStyle)
    }
}
