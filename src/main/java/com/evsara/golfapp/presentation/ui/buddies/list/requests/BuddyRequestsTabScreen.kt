package com.evsara.golfapp.presentation.ui.buddies.list.requests

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.golfapp.presentation.ui.profile.commons.navigation.ProfileNavigator
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.buddies.list.requests.RequestsComposableSingletons
import com.evsara.shared.presentation.ui.buddies.list.views.BuddyTabListItemLayout
import com.evsara.shared.presentation.ui.buddies.list.views.BuddyTabListLayout
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.titleStyle
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.buttons.SecondaryButton
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import com.evsara.shared.presentation.ui.customer.common.views.CustomerItem

/**
 * The requests tab of the buddies screen: requests received with accept and decline, requests
 * sent with cancel. A row opens the customer's profile.
 */
@Composable
fun BuddyRequestsTabScreen(
    navigator: ProfileNavigator,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    model: BuddyRequestsTabViewModel = run {
        val lifecycleOwner = LocalLifecycleOwner.current
        hiltViewModel<BuddyRequestsTabViewModel>().also { it.bindLifecycleOwner(lifecycleOwner) }
    },
) {
    val state = model.uiState.collectAsState().value

    LaunchedEffect(Unit) { model.onRequestsTabOpened() }

    val onRequestClick: (CustomerItem) -> Unit = { item ->
        model.onRequestClick(item)
        navigator.openProfile(item.id)
    }
    val noRequests = state.received.isEmpty() && state.sent.isEmpty()

    BuddyTabListLayout(
        lazyListState = rememberLazyListState(),
        paddingValues = PaddingValues(),
        refreshing = isRefreshing,
        onRefreshRequest = onRefresh,
        showTopContent = noRequests && state.query.isBlank(),
        topContent = RequestsComposableSingletons.lambda1,
        showNoMatches = noRequests,
    ) {
        if (state.received.isNotEmpty()) {
            item(content = RequestsComposableSingletons.lambda2)
            requestRows(state.received, onRequestClick) { item ->
                SecondaryButton(
                    onClick = { model.onAcceptClick(item) },
                    text = stringResource(R.string.BuddyList_AcceptBtn),
                    selected = item.id in state.loadingIds,
                )
                SecondaryButton(
                    onClick = { model.onDeclineClick(item) },
                    text = stringResource(R.string.AddBuddy_DeclineBuddyBtn),
                    enabled = item.id !in state.loadingIds,
                )
            }
        }
        if (state.sent.isNotEmpty()) {
            item {
                AppText(
                    text = stringResource(R.string.BuddyList_RequestsSent_Title),
                    modifier = Modifier.padding(
                        top = MaterialTheme.sharedSpacing.medium,
                        bottom = MaterialTheme.sharedSpacing.small,
                    ),
                    style = MaterialTheme.sharedTypography.titleStyle,
                )
            }
            requestRows(state.sent, onRequestClick) { item ->
                SecondaryButton(
                    onClick = { model.onCancelClick(item) },
                    text = stringResource(R.string.AddBuddy_CancelRequestBtn),
                    selected = item.id in state.loadingIds,
                )
            }
        }
    }
}

private fun LazyListScope.requestRows(
    items: List<CustomerItem>,
    onRequestClick: (CustomerItem) -> Unit,
    actions: @Composable (CustomerItem) -> Unit,
) {
    itemsIndexed(items, key = { _, item -> item.id }) { index, item ->
        BuddyTabListItemLayout(item, index, items.size, onRequestClick) {
            Row(horizontalArrangement = Arrangement.spacedBy(MaterialTheme.sharedSpacing.medium)) {
                actions(item)
            }
        }
    }
}
