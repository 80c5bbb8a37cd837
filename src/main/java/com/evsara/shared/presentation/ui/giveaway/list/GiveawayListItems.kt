/*
 * Supplies the item content of a lazy grid for the giveaway list: six shimmering placeholders
 * before data arrives, or one card per loaded giveaway followed by an optional full-width loading
 * row. Both are extension functions on LazyGridScope, so the calling grid sets the column count
 * and chooses which one to call. Each card shows the image, an optional timer, the title, the
 * facility name and a call to action chosen from the giveaway's result, and reports its id on
 * click.
 */
package com.evsara.shared.presentation.ui.giveaway.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.caption
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.views.images.NetworkImageWithPlaceholder
import com.evsara.shared.presentation.ui.common.views.indicators.shimmer
import giveawaylist.Giveaway
import giveawaylist.GiveawayListPage
import giveawaylist.GiveawayListPage.GiveawaySortGroup

/**
 * Number of placeholder cells; with a two-column grid, for example, this fills three rows.
 */
private const val PLACEHOLDER_COUNT = 6

/**
 * The cards of the loaded giveaways (clicks report the giveaway id), then a full-width progress
 * row while the next page loads.
 */
internal fun LazyGridScope.giveawayItemsContent(
    viewState: GiveawayListPage,
    isLoadingMore: Boolean,
    onItemClick: (Int) -> Unit,
) {
    // Only the GroupedItems variant carries giveaways; any other sort group yields an empty list,
    // so no cards are emitted.
    val giveaways = (viewState.sortGroup as? GiveawaySortGroup.GroupedItems)?.groups.orEmpty()
    // Giveaway ids serve as keys, so they must be unique within the grid, because Compose rejects
    // duplicate keys. Keys also keep each card's state with its giveaway when the list changes.
    items(giveaways, key = { it.id }) { giveaway ->
        GiveawayCard(giveaway = giveaway, onClick = { onItemClick(giveaway.id) })
    }
    if (isLoadingMore) {
        // maxLineSpan makes the progress row take a whole line whatever the column count, so it
        // sits below the last cards instead of inside a cell.
        item(span = { GridItemSpan(maxLineSpan) }) {
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = MaterialTheme.appColors.primary)
            }
        }
    }
}

/**
 * Shimmering card shapes shown before the first page arrives.
 */
internal fun LazyGridScope.giveawayPlaceholderContent() {
    items(PLACEHOLDER_COUNT) {
        Column {
            Box(
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .shimmer(shape = RoundedCornerShape(8.dp))
            )
            Box(
                Modifier
                    .padding(top = MaterialTheme.sharedSpacing.small)
                    .fillMaxWidth()
                    .height(16.dp)
                    .shimmer(shape = RoundedCornerShape(4.dp))
            )
        }
    }
}

/**
 * One grid cell: a square image, then the timer line when there is one, a title cut to two lines,
 * the facility name on one line and the call to action. The whole column is the click target.
 */
@Composable
private fun GiveawayCard(giveaway: Giveaway, onClick: () -> Unit) {
    Column(modifier = Modifier.clickable(onClick = onClick)) {
        NetworkImageWithPlaceholder(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f),
            url = giveaway.imageUrl,
        )
        // A null timer leaves the line out entirely; isEndingSoon switches its color to the error
        // color.
        giveaway.timer?.let { timer ->
            Text(
                text = timer.time,
                style = MaterialTheme.sharedTypography.caption,
                color = if (timer.isEndingSoon) MaterialTheme.appColors.error else MaterialTheme.appColors.textSecondary,
                modifier = Modifier.padding(top = MaterialTheme.sharedSpacing.small),
            )
        }
        Text(
            text = giveaway.title,
            style = MaterialTheme.sharedTypography.body,
            color = MaterialTheme.appColors.textPrimary,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
        Text(
            text = giveaway.facility.name,
            style = MaterialTheme.sharedTypography.caption,
            color = MaterialTheme.appColors.textSecondary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Text(
            text = callToAction(giveaway.result),
            style = MaterialTheme.sharedTypography.caption,
            color = MaterialTheme.appColors.primary,
            modifier = Modifier.padding(top = MaterialTheme.sharedSpacing.extraSmall),
        )
    }
}

/**
 * Maps each result to its call-to-action string. The when is used as a value, so it must cover
 * every result; a new result value needs its own branch here before this compiles.
 */
@Composable
private fun callToAction(result: Giveaway.GiveawayResult): String = stringResource(
    when (result) {
        Giveaway.GiveawayResult.DEFAULT -> R.string.GiveawayList_ItemCta_EnterNow
        Giveaway.GiveawayResult.ENTERED -> R.string.GiveawayList_ItemCta_EnterAgain
        Giveaway.GiveawayResult.WON -> R.string.GiveawayList_ItemCta_YouWon
        Giveaway.GiveawayResult.LOST -> R.string.GiveawayList_ItemCta_ViewWinners
    }
)
