/*
 * Draws the yards orders screen under a scrolling toolbar. It shows a loading indicator, an empty
 * text, or a list of two groups built by orderGroup. OrderRow lays out each row and takes the
 * row's actions as a slot. Pending rows get an action button, chosen by the order's type, and a
 * cancel button; completed rows get a label. The caller owns isRefreshing and every callback, and
 * the only state kept here is the pull state.
 */
package com.evsara.shared.presentation.ui.yards.orders

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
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
import com.evsara.shared.presentation.ui.common.views.buttons.SecondaryButton
import com.evsara.shared.presentation.ui.common.views.indicators.LoadingIndicator
import com.evsara.shared.presentation.ui.common.views.screens.ScrollableToolbarScreen
import com.evsara.shared.presentation.ui.yards.orders.models.OrderItem
import com.evsara.shared.presentation.ui.yards.orders.models.OrderSection

/**
 * The yards orders, pending first and then completed, with pull to refresh. Each pending order has
 * its action (show the QR of an item, book a tee time with a discount) and a cancel button.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun YardsOrdersContent(
    orderSection: OrderSection,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    onTypeClick: (OrderItem) -> Unit,
    onOrderCancelled: (OrderItem) -> Unit,
) {
    // The pull state is remembered across recompositions. The caller's isRefreshing keeps the
    // indicator showing, and onRefresh runs when the user pulls far enough.
    val refreshState = rememberPullRefreshState(isRefreshing, onRefresh)
    ScrollableToolbarScreen(title = stringResource(R.string.YardsOrders_Title)) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .pullRefresh(refreshState),
        ) {
            // Loading and Empty are centred in the Box; only Loaded builds a scrolling list.
            when (orderSection) {
                OrderSection.Loading -> LoadingIndicator(modifier = Modifier.align(Alignment.Center))
                OrderSection.Empty -> Text(
                    text = stringResource(R.string.YardsOrders_Empty),
                    style = MaterialTheme.sharedTypography.body,
                    color = MaterialTheme.appColors.textSecondary,
                    modifier = Modifier.align(Alignment.Center),
                )
                is OrderSection.Loaded -> LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(MaterialTheme.sharedSpacing.medium),
                ) {
                    // orderGroup skips a group with no orders, title and all. A Loaded section
                    // with both lists empty therefore draws an empty list.
                    orderGroup(R.string.YardsOrders_PendingTitle, orderSection.pending) { order ->
                        OrderRow(order) {
                            // DISCOUNT shows the reservation text, while ITEM and OTHER both show
                            // the QR text. Either way the click passes the whole order to
                            // onTypeClick, which decides what opens.
                            SecondaryButton(
                                onClick = { onTypeClick(order) },
                                text = stringResource(
                                    if (order.type == OrderItem.OrderItemType.DISCOUNT) R.string.YardsOrders_ReservationBtn
                                    else R.string.YardsOrders_QRBtn
                                ),
                            )
                            // This button only forwards the order; any confirmation step is left
                            // to the caller.
                            SecondaryButton(
                                onClick = { onOrderCancelled(order) },
                                text = stringResource(R.string.General_Cancel),
                            )
                        }
                    }
                    orderGroup(R.string.YardsOrders_CompletedTitle, orderSection.completed) { order ->
                        OrderRow(order) {
                            // Completed rows get a plain label in the action slot, with no
                            // buttons.
                            Text(
                                text = stringResource(R.string.YardsOrders_CompletedLabel),
                                style = MaterialTheme.sharedTypography.caption,
                                color = MaterialTheme.appColors.textSecondary,
                            )
                        }
                    }
                }
            }
            // The indicator comes after the when block, so it draws above whichever branch is
            // showing, at the top centre.
            PullRefreshIndicator(isRefreshing, refreshState, Modifier.align(Alignment.TopCenter))
        }
    }
}

/**
 * Emits one title item and then one item per order. No key is given, so the items are keyed by
 * their position in the list.
 */
private fun LazyListScope.orderGroup(title: Int, orders: List<OrderItem>, row: @Composable (OrderItem) -> Unit) {
    if (orders.isEmpty()) return
    item {
        Text(
            text = stringResource(title),
            style = MaterialTheme.sharedTypography.titleStyle,
            color = MaterialTheme.appColors.textPrimary,
            modifier = Modifier.padding(horizontal = MaterialTheme.sharedSpacing.horizontalPadding),
        )
    }
    items(orders) { row(it) }
}

@Composable
private fun OrderRow(order: OrderItem, actions: @Composable () -> Unit) {
    // The number and the title (at most two lines) come first. Below them a row holds the price
    // and date on the left and the actions on the right, pushed apart by SpaceBetween.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = MaterialTheme.sharedSpacing.horizontalPadding),
    ) {
        Text(order.number, style = MaterialTheme.sharedTypography.caption, color = MaterialTheme.appColors.textSecondary)
        Text(order.title, style = MaterialTheme.sharedTypography.body, color = MaterialTheme.appColors.textPrimary, maxLines = 2)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column {
                Text(order.price, style = MaterialTheme.sharedTypography.body, color = MaterialTheme.appColors.textPrimary)
                Text(order.date, style = MaterialTheme.sharedTypography.caption, color = MaterialTheme.appColors.textSecondary)
            }
            // The slot's buttons are laid out in this row with small spacing between them.
            Row(horizontalArrangement = Arrangement.spacedBy(MaterialTheme.sharedSpacing.small)) { actions() }
        }
    }
}
