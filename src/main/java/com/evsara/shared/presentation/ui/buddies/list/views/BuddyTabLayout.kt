/*
 * Renders a tab's buddy list. BuddyTabListLayout wraps a caller-filled LazyColumn in
 * pull-to-refresh and may lay either custom top content or a no-matches message over it.
 * BuddyTabListItemLayout draws one row and picks its background shape from the row's index and the
 * total count. The result is that consecutive rows read as one card, with rounded corners only at
 * its top and bottom.
 */
package com.evsara.shared.presentation.ui.buddies.list.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appDimens
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.customer.common.views.BuddyItemLayout
import com.evsara.shared.presentation.ui.customer.common.views.CustomerItem

/**
 * The caller must pass an index in 0 until count. For example, with count 3, row 0 is rounded on
 * top, row 1 is a plain rectangle and row 2 is rounded on the bottom. With count 1, the single row
 * is rounded on all four corners.
 */
@Composable
fun BuddyTabListItemLayout(
    data: CustomerItem,
    index: Int,
    count: Int,
    onBuddyClick: (CustomerItem) -> Unit,
    bottomContent: @Composable () -> Unit,
) {
    val colors = MaterialTheme.appColors

    val shape = when (index) {
        // Branches are tested in order, so with count 1 the index 0 matches here before count - 1.
        // That is why this branch itself checks count > 1 before deciding whether to round the
        // bottom.
        0 -> { // First item, rounded on top (and on bottom when it is the only item)
            RoundedCornerShape(topStart = MaterialTheme.appDimens.cornerRadius, topEnd = MaterialTheme.appDimens.cornerRadius, bottomStart = if (count > 1) 0.dp else MaterialTheme.appDimens.cornerRadius, bottomEnd = if (count > 1) 0.dp else MaterialTheme.appDimens.cornerRadius)
        }
        count - 1 -> { // Last item, rounded on bottom
            RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomStart = MaterialTheme.appDimens.cornerRadius, bottomEnd = MaterialTheme.appDimens.cornerRadius)
        }
        else -> { // Middle items, no rounding
            RectangleShape
        }
    }

    BuddyItemLayout(
        modifier = Modifier // Background shaped by the item's position in the list
            .background(color = colors.background, shape = shape),
        item = data,
        onClick = remember(data, onBuddyClick) { { onBuddyClick.invoke(data) } },
        bottomContent = bottomContent,
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BuddyTabListLayout(
    lazyListState: LazyListState,
    paddingValues: PaddingValues,
    refreshing: Boolean,
    onRefreshRequest: () -> Unit,

    showTopContent: Boolean,
    topContent: @Composable (() -> Unit)? = null,

    showNoMatches: Boolean,

    content: LazyListScope.() -> Unit,
) {
    // Pulling calls onRefreshRequest, but the spinner follows only the refreshing flag, so the
    // caller must set it true and later back to false.
    val refreshState = rememberPullRefreshState(refreshing, onRefresh = onRefreshRequest)

    Box(Modifier
        .fillMaxSize()
        .pullRefresh(refreshState)
    ) {
        // The top padding is applied outside the list, so items never scroll under that area. The
        // 100.dp bottom content padding leaves extra scroll room after the last item.
        LazyColumn(
            modifier = Modifier.padding(top = paddingValues.calculateTopPadding()),
            state = lazyListState,
            contentPadding = PaddingValues(start = MaterialTheme.sharedSpacing.horizontal, end = MaterialTheme.sharedSpacing.horizontal, bottom = 100.dp), // Add horizontal padding to LazyColumn
            content = content
        )
        // Later Box children draw above earlier ones, so this branch overlays the list. Top
        // content takes precedence over the no-matches text when both flags are set.
        if (showTopContent){
            // This box has its own scroll state, so tall top content can scroll independently of
            // the list beneath it.
            Box(modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(
                    start = MaterialTheme.sharedSpacing.medium,
                    end = MaterialTheme.sharedSpacing.medium,
                    top = paddingValues.calculateTopPadding() + MaterialTheme.sharedSpacing.top,
                )
            ) {
                // If showTopContent is true but topContent is null, an empty full-size box is
                // still laid over the list.
                topContent?.invoke()
            }
        } else if (showNoMatches){
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = MaterialTheme.sharedSpacing.medium,
                        end = MaterialTheme.sharedSpacing.medium,
                        top = paddingValues.calculateTopPadding() + MaterialTheme.sharedSpacing.top,
                    ),
                text = stringResource(R.string.General_SearchNoMatches),
                style = MaterialTheme.sharedTypography.body,
                color = MaterialTheme.appColors.text,
                textAlign = TextAlign.Center,
            )
        }
        // Declared last, the indicator draws above both the list and any overlay, centred at the
        // top.
        PullRefreshIndicator(
            refreshing = refreshing,
            state = refreshState,
            modifier = Modifier
                .padding(top = MaterialTheme.sharedSpacing.medium)
                .align(Alignment.TopCenter),
        )
    }
}
