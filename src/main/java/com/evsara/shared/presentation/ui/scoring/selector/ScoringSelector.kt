/*
 * Draws a padded, full-width row with one equal-width button per ScoreType in items, labelled from
 * string resources, and passes the tapped type to onSelect.
 */
package com.evsara.shared.presentation.ui.scoring.selector

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.scoring.selector.models.ScoreType

/** One button per way of keeping score; nothing when scoring is unavailable. */
@Composable
fun ScoringSelector(
    items: List<ScoreType>,
    onSelect: (ScoreType) -> Unit,
) {
    // An empty list emits nothing at all, not even the padded row.
    if (items.isEmpty()) return
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = MaterialTheme.sharedSpacing.horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.sharedSpacing.small),
    ) {
        // Each button takes weight 1f, so the buttons split the width left after the small gaps
        // evenly; with both types each gets half.
        items.forEach { type ->
            TextButton(
                modifier = Modifier.weight(1f),
                onClick = { onSelect(type) },
                text = stringResource(
                    when (type) {
                        // This when is an argument expression, so it must cover every ScoreType; a
                        // new enum value will not compile until it gets a label here.
                        ScoreType.MANUAL -> R.string.Scoring_Post_Title
                        ScoreType.GPS -> R.string.Scoring_GPS_Title
                    }
                ),
                buttonStyle = MaterialTheme.sharedButtonColors.primary,
            )
        }
    }
}
