/*
 * Renders the score list from a ListItem as one of three things: a lazy column of grouped rounds,
 * a centred empty message, or a fixed spacer. For rounds, each group adds a header item and then
 * one RoundRow per entry. RoundRow passes the round's id to onScoreClick when the row is tapped
 * and to onOptionsClick when the trailing ellipsis is tapped. Every string shown comes
 * ready-formatted from the entry's RoundSummary or its facility.
 */
package com.evsara.shared.presentation.ui.scoring.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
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
import com.evsara.shared.presentation.ui.common.styles.titleStyle
import rounds.ListItem
import rounds.RoundGroup

/**
 * The score list: rounds grouped by day, each row opening its summary on tap and its options
 * through the trailing "…".
 */
@Composable
fun ScoresContent(
    items: ListItem,
    onScoreClick: (Int) -> Unit,
    onOptionsClick: (Int) -> Unit,
) {
    // The rounds and placeholder branches take the full size, while the spacer branch only adds a
    // large vertical gap.
    when (items) {
        is ListItem.RoundsItem -> LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Groups are flattened into one lazy list of header, then rounds, keeping the order
            // given. A group with no rounds still shows its title.
            items.groups.forEach { group ->
                item {
                    Text(
                        text = group.title,
                        modifier = Modifier.padding(MaterialTheme.sharedSpacing.medium),
                        color = MaterialTheme.appColors.textPrimary,
                        style = MaterialTheme.sharedTypography.titleStyle,
                    )
                }
                // No key is passed to items, so rows are identified by their position in the list.
                items(group.rounds) { entry ->
                    RoundRow(entry, onScoreClick, onOptionsClick)
                }
            }
        }

        ListItem.PlaceholderItem -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(
                text = stringResource(R.string.ScoreList_Empty),
                color = MaterialTheme.appColors.textSecondary,
                style = MaterialTheme.sharedTypography.body,
            )
        }

        ListItem.SpacerItem -> Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.large))
    }
}

@Composable
private fun RoundRow(
    entry: RoundGroup.RoundEntry,
    onScoreClick: (Int) -> Unit,
    onOptionsClick: (Int) -> Unit,
) {
    val summary = entry.summary
    // The whole row opens the round by roundId. Padding comes after clickable, so the padded area
    // is part of the tap target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onScoreClick(entry.roundId) }
            .padding(horizontal = MaterialTheme.sharedSpacing.medium, vertical = MaterialTheme.sharedSpacing.small),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A weight of 1 gives this text column whatever width the score column and the ellipsis
        // leave, so long text narrows this column instead of pushing the score away.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = "${summary.dateLabel} \u2022 ${summary.courseName}",
                color = MaterialTheme.appColors.textPrimary,
                style = MaterialTheme.sharedTypography.body,
            )
            Text(
                text = "${stringResource(R.string.ScoreList_HolesPlayed)}: ${summary.holesPlayed} \u2022 ${summary.roundType}",
                color = MaterialTheme.appColors.textSecondary,
                style = MaterialTheme.sharedTypography.caption,
            )
            // The facility line is shown only when the entry has a facility.
            entry.facility?.let {
                Text(
                    text = it.name,
                    color = MaterialTheme.appColors.textSecondary,
                    style = MaterialTheme.sharedTypography.caption,
                )
            }
        }
        Column(horizontalAlignment = Alignment.End) {
            Text(
                text = summary.totalStrokes,
                color = MaterialTheme.appColors.textPrimary,
                style = MaterialTheme.sharedTypography.titleStyle,
            )
            Text(
                text = summary.relativePar,
                color = MaterialTheme.appColors.primary,
                style = MaterialTheme.sharedTypography.caption,
            )
        }
        // The ellipsis has its own clickable inside the row, so a tap on it reaches only this
        // handler and calls onOptionsClick, not onScoreClick. The padding after clickable enlarges
        // its tap target.
        Text(
            text = "\u2026",
            modifier = Modifier
                .clickable { onOptionsClick(entry.roundId) }
                .padding(MaterialTheme.sharedSpacing.small),
            color = MaterialTheme.appColors.iconTint,
            style = MaterialTheme.sharedTypography.titleStyle,
        )
    }
}
