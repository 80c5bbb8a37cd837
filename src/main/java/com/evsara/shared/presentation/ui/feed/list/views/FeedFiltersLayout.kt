/*
 * Draws a horizontally scrolling row of feed filters, each a circular icon with an optional count
 * badge and a caption underneath. The row keeps no selection state. The caller passes the selected
 * index and gets the tapped item's list index back through the callback, so a tap only shows as a
 * highlight after the caller updates that index. Each item swaps its fill and tint colors when
 * selected. A preview builds one filter per type so the layout can be checked.
 */
package com.evsara.shared.presentation.ui.feed.list.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evsara.shared.presentation.ui.common.styles.sharedColors
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.caption
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.utils.noRippleClickable
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import com.evsara.shared.presentation.ui.feed.list.models.FeedFilter

/**
 * The selection is matched by list position, not by filter identity. An index outside the list,
 * such as -1, highlights nothing, and reordering the list moves the highlight unless the caller
 * updates the index too.
 */
@Composable
fun FeedFiltersLayout(
    modifier: Modifier = Modifier,
    filters: List<FeedFilter>,
    contentPadding: PaddingValues = PaddingValues(),
    selectedIndex: Int,
    onFilterChange: (Int) -> Unit,
) {
    LazyRow(
        modifier = modifier,
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.sharedSpacing.itemSpacing),
    ) {
        // The content type comes from the filter type, so the lazy row reuses item compositions
        // only between items of the same type.
        itemsIndexed(
            filters,
            contentType = { _, item ->
                item.type
            }
        ) { index, item ->
            FilterItemLayout(
                filter = item,
                selected = index == selectedIndex,
                onClick = { onFilterChange(index) }
            )
        }
    }
}

@Composable
private fun FilterItemLayout(
    filter: FeedFilter,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // The whole column (icon, badge and label) is the tap target, not just the circle.
    Column(
        modifier = Modifier
            .noRippleClickable(
                onClick = onClick
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This outer box is 4dp larger than the 50dp circle, leaving a 2dp margin on every side.
        // The badge anchored at its top-end corner therefore sits 2dp above the circle's top edge.
        Box(
            modifier = Modifier.size(54.dp)
        ) {
            Box(
                modifier = Modifier
                    .size(50.dp)
                    .background(
                        color = if (selected) MaterialTheme.sharedColors.primary else MaterialTheme.sharedColors.surfaceVariant,
                        shape = CircleShape
                    )
                    .align(Alignment.Center),
                contentAlignment = Alignment.Center
            ) {
                // The colors are inverted between the two states: selected is a primary fill with
                // a surfaceVariant icon, and unselected is the reverse. Either way the icon
                // contrasts with its circle.
                Image(
                    painter = painterResource(filter.iconRes),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(
                        if (selected) MaterialTheme.sharedColors.surfaceVariant
                        else
                            MaterialTheme.sharedColors.primary
                    )
                )
            }
            // The badge is drawn only for a non-null string, which is shown as given, with no
            // counting or capping here.
            filter.badge?.let {
                // Modifier order matters here. The padding before size pulls the 20dp circle 2dp
                // in from the right edge, which lines it up with the icon circle's right edge at
                // 52dp. The padding after background narrows the text area to 12dp, and longer
                // text is set to end in an ellipsis.
                Box(
                    modifier = Modifier
                        .padding(end = 2.dp)
                        .size(20.dp)
                        .background(
                            color = MaterialTheme.sharedColors.badge,
                            shape = CircleShape,
                        )
                        .align(Alignment.TopEnd)
                        .padding(horizontal = 4.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    AppText(
                        text = it,
                        color = MaterialTheme.sharedColors.surfaceVariant,
                        style = MaterialTheme.sharedTypography.caption.copy(fontSize = 11.sp),
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.small))

        // The label is centered and capped at two lines. The column has no fixed width, so each
        // item is as wide as the larger of the 54dp icon box and its label.
        AppText(
            text = stringResource(filter.labelRes),
            color = MaterialTheme.sharedColors.primary,
            style = MaterialTheme.sharedTypography.caption,
            textAlign = TextAlign.Center,
            maxLines = 2,
        )

    }
}

@Preview(backgroundColor = 0xFFE5E5EA, showBackground = true)
@Composable
private fun FeedFiltersPreview() {
    // One filter is built per type, and only the giveaways type gets a badge ("3"), so both the
    // badged and plain looks appear, with the first item selected.
    val filters = FeedFilter.Type.entries
        .map {
            FeedFilter(type = it, badge = if (it == FeedFilter.Type.GIVEAWAYS) "3" else null)
        }
    FeedFiltersLayout(
        modifier = Modifier.fillMaxWidth(),
        filters = filters,
        selectedIndex = 0,
        onFilterChange = {},
    )
}
