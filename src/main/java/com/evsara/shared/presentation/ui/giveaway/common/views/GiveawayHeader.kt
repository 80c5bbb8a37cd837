/*
 * Stacks a full-width title and an optional subtitle in one column, using the shared title and
 * subtitle styles with primary and secondary text colors. It holds no state; both strings come
 * from the caller on each composition.
 */
package com.evsara.shared.presentation.ui.giveaway.common.views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.subtitle
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.titleStyle

/**
 * Title of the giveaway being entered with a smaller line below it; a blank subtitle is left out.
 */
@Composable
fun GiveawayHeader(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
) {
    // fillMaxWidth is chained after the caller's modifier, so any size constraint the caller adds
    // comes first and takes precedence.
    Column(modifier = modifier.fillMaxWidth()) {
        Text(
            text = title,
            style = MaterialTheme.sharedTypography.titleStyle,
            color = MaterialTheme.appColors.textPrimary,
        )
        // isNotBlank also drops whitespace-only text, so no empty second line is drawn.
        if (subtitle.isNotBlank()) {
            Text(
                text = subtitle,
                style = MaterialTheme.sharedTypography.subtitle,
                color = MaterialTheme.appColors.textSecondary,
            )
        }
    }
}
