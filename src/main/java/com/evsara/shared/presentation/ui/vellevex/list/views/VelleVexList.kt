/*
 * Composables for the tee-time list of a day. VelleVexList builds one LazyColumn in a fixed order:
 * the optional header, then the daily-deals section (only when there are deals), then the regular
 * tee times. Both sections share midaZoItems, so every row is a MidaZoItem keyed by its id.
 * VelleVexListLoading stands in while data loads, and NextDayButton covers the empty case.
 */
package com.evsara.shared.presentation.ui.vellevex.list.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.appDimens
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.caption
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.subtitle
import com.evsara.shared.presentation.ui.common.styles.titleStyle
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.indicators.shimmer
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import com.evsara.shared.presentation.ui.vellevex.list.models.MidaZoItemViewData

/**
 * A day's tee times: the optional header, then the daily deals (with "view all" when there are
 * more), then the other tee times.
 */
@Composable
fun VelleVexList(
    velleVex: List<MidaZoItemViewData>,
    dailyDeals: List<MidaZoItemViewData>,
    listState: LazyListState,
    contentPadding: PaddingValues,
    header: (@Composable () -> Unit)?,
    hasMoreDailyDeals: Boolean,
    onViewAllDailyDealsClick: () -> Unit,
    onBookClick: (MidaZoItemViewData) -> Unit,
) {
    // The caller owns listState, so scroll position survives recomposition and can be driven from
    // outside.
    LazyColumn(
        state = listState,
        contentPadding = contentPadding,
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.sharedSpacing.small),
    ) {
        // A null header adds no item, so the list then starts with the deals or the tee times.
        header?.let { item { it() } }
        // When there are no daily deals, neither section title is added. The tee times then appear
        // with no title above them.
        if (dailyDeals.isNotEmpty()) {
            item { ListTitle(stringResource(R.string.VelleVex_DailyDealsTitle)) }
            midaZoItems(dailyDeals, onBookClick)
            // The "view all" button only shows when the caller reports more deals than the ones
            // passed in; this list never counts them itself.
            if (hasMoreDailyDeals) {
                item {
                    TextButton(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = onViewAllDailyDealsClick,
                        text = stringResource(R.string.VelleVex_ViewAllDailyDealsBtn),
                        buttonStyle = MaterialTheme.sharedButtonColors.primary,
                    )
                }
            }
            // This title only separates the two sections, which is why it sits inside the
            // daily-deals branch.
            item { ListTitle(stringResource(R.string.VelleVex_VelleVexTitle)) }
        }
        // Deals and tee times live in one LazyColumn, and both are keyed by id. Keys must be
        // unique across the whole column, so the same id in both lists breaks the lazy list.
        midaZoItems(velleVex, onBookClick)
    }
}

/** Rows for tee times, each with its book button. */
fun LazyListScope.midaZoItems(items: List<MidaZoItemViewData>, onBookClick: (MidaZoItemViewData) -> Unit) {
    // Using id as the key keeps each row's state tied to its tee time when the list reorders or
    // changes.
    items(items, key = { it.id }) { MidaZoItem(it, onBookClick) }
}

/**
 * Section heading used only by VelleVexList.
 */
@Composable
private fun ListTitle(text: String) {
    AppText(text = text, color = MaterialTheme.appColors.textPrimary, style = MaterialTheme.sharedTypography.subtitle)
}

/** One tee time: time and course on the left, price and players, then the book button. */
@Composable
fun MidaZoItem(item: MidaZoItemViewData, onBookClick: (MidaZoItemViewData) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives this column whatever width remains after the price column and the book
        // button are measured. Long course names wrap here rather than pushing the button away.
        Column(modifier = Modifier.weight(1f)) {
            AppText(text = item.time, color = MaterialTheme.appColors.textPrimary, style = MaterialTheme.sharedTypography.titleStyle, maxLines = 1)
            // Null and blank parts are dropped before joining. ("Pines", "Back 9") shows "Pines •
            // Back 9", while ("", "Back 9") shows only "Back 9". MidaZoItemViewDataMapper sets
            // holeName to null, so rows from that mapper show only the course.
            AppText(
                text = listOfNotNull(item.courseName, item.holeName).filter { it.isNotBlank() }.joinToString(" • "),
                color = MaterialTheme.appColors.textSecondary,
                style = MaterialTheme.sharedTypography.caption,
            )
        }
        // End alignment right-aligns the price over the player spots next to the button.
        Column(horizontalAlignment = Alignment.End) {
            AppText(text = item.price, color = MaterialTheme.appColors.textPrimary, style = MaterialTheme.sharedTypography.body)
            AppText(text = item.playerSpots, color = MaterialTheme.appColors.textSecondary, style = MaterialTheme.sharedTypography.caption)
        }
        // The button hands back the whole item, not just its id, so the caller gets its prices as
        // well.
        TextButton(
            onClick = { onBookClick(item) },
            text = stringResource(R.string.VelleVex_BookBtn),
            buttonStyle = MaterialTheme.sharedButtonColors.primary,
            dimensions = MaterialTheme.appDimens.secondaryButton,
        )
    }
}

/** Placeholder rows shown while a day's tee times load. */
@Composable
fun VelleVexListLoading(contentPadding: PaddingValues) {
    // Scrolling is disabled, so the placeholders cannot be flung while real content is pending.
    LazyColumn(
        contentPadding = contentPadding,
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.sharedSpacing.small),
        userScrollEnabled = false,
    ) {
        // A fixed six shimmer blocks, each 64dp tall, using the same spacing as the real list.
        items(6) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(64.dp)
                    .shimmer()
            )
        }
    }
}

/** Offered when a day has no tee times: moves on to the next day. */
@Composable
fun NextDayButton(modifier: Modifier = Modifier, enabled: Boolean, onNextDayClick: () -> Unit) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        AppText(
            text = stringResource(R.string.VelleVex_Empty),
            color = MaterialTheme.appColors.textSecondary,
            style = MaterialTheme.sharedTypography.body,
        )
        // The empty-state text always shows. enabled only controls whether the button accepts
        // taps.
        TextButton(
            onClick = onNextDayClick,
            text = stringResource(R.string.VelleVex_EmptyBtn),
            buttonStyle = MaterialTheme.sharedButtonColors.primary,
            enabled = enabled,
        )
    }
}
