/*
 * Building blocks of the round screen: a top bar with minimize and end actions around an optional
 * slot, a titled section wrapper, and a distance block. DistancesLayout reads
 * RoundViewData.Distances. It shows the header distance with its unit on one line, then front,
 * pin, the optional center and back as value-over-title columns spread across the width. Actions
 * are passed in as callbacks, and the views keep no state of their own.
 */
package com.evsara.shared.presentation.ui.scoring.round.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.caption
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.title
import scorecard.HoleDistance
import scorecard.RoundViewData

/** The round's top bar: minimize on the left, end on the right, optional content between. */
@Composable
fun RoundTopBar(
    content: @Composable (() -> Unit)? = null,
    onMinimizeClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    // SpaceBetween plus a weighted middle Box keeps the two actions at the edges, because the Box
    // takes all the width between them.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = MaterialTheme.sharedSpacing.large, vertical = MaterialTheme.sharedSpacing.small),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.Scoring_Round_MinimizeBtn),
            modifier = Modifier.clickable { onMinimizeClick() },
            color = MaterialTheme.appColors.primary,
            style = MaterialTheme.sharedTypography.body,
        )
        // When content is null the Box is empty but still takes the middle width, so the two
        // actions do not move.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
            content?.invoke()
        }
        Text(
            text = stringResource(R.string.Scoring_Round_EndBtn),
            modifier = Modifier.clickable { onCloseClick() },
            color = MaterialTheme.appColors.primary,
            style = MaterialTheme.sharedTypography.body,
        )
    }
}

/** A titled section of the round screen. */
@Composable
fun RoundSectionLayout(
    title: String,
    content: @Composable () -> Unit,
) {
    // Horizontal padding matches the top bar's large spacing, so section content lines up with it.
    Column(modifier = Modifier.padding(horizontal = MaterialTheme.sharedSpacing.large)) {
        Text(
            text = title,
            color = MaterialTheme.appColors.textSecondary,
            style = MaterialTheme.sharedTypography.caption,
        )
        Spacer(Modifier.height(MaterialTheme.sharedSpacing.extraSmall))
        content()
    }
}

/** The distances to the front, pin (or center) and back of the green, with the hole header. */
@Composable
fun DistancesLayout(
    modifier: Modifier = Modifier,
    distances: RoundViewData.Distances,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // Only the header line shows the unit; the columns below show bare values.
        DistanceRow(distances.headerDistance, distances.yardsOrMeters)
        Spacer(Modifier.height(MaterialTheme.sharedSpacing.small))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            DistanceColumn(distances.front)
            DistanceColumn(distances.pin)
            // center is nullable. When it is null, three columns are spread instead of four, in
            // the order front, pin, back.
            distances.center?.let { DistanceColumn(it) }
            DistanceColumn(distances.back)
        }
    }
}

@Composable
private fun DistanceRow(distance: HoleDistance, unit: String) {
    // Title, value and unit on one line, so a title "Hole 5", value "312" and unit "yds" give
    // "Hole 5 • 312 yds".
    Text(
        text = "${distance.title} \u2022 ${distance.value} $unit",
        color = MaterialTheme.appColors.textSecondary,
        style = MaterialTheme.sharedTypography.body,
    )
}

@Composable
private fun DistanceColumn(distance: HoleDistance) {
    // Value in the title style over its title in a caption, both centred within the column.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = distance.value,
            color = MaterialTheme.appColors.textPrimary,
            style = MaterialTheme.sharedTypography.title,
        )
        Text(
            text = distance.title,
            color = MaterialTheme.appColors.textSecondary,
            style = MaterialTheme.sharedTypography.caption,
        )
    }
}
