/*
 * Renders the giveaway list by feeding a view model's state into the shared stateless
 * GiveawayListScreen and routing its callbacks back to that model. Three flows are collected: the
 * page content, a nullable one-shot action event and a separate alert state. The current event
 * sets the refresh and load-more indicators, shows a sort sheet or triggers navigation. Alerts are
 * handled apart from events, so an alert can appear while an event is pending.
 */
package com.evsara.golfapp.presentation.ui.giveaways.list

import giveawaylist.GiveawayListEvent
import giveawaylist.GiveawayListPage
import analytics.EventParam
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.golfapp.presentation.ui.giveaways.common.navigation.GiveawayNavigator
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycle
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.giveaway.list.GiveawayListScreen
import com.evsara.shared.presentation.ui.giveaway.list.GiveawayListSource
import com.evsara.shared.presentation.ui.giveaway.list.views.SortOptionsList
import alert.AlertState

/**
 * Previews the shared screen with pages from GiveawayListSource, idle indicators and no-op
 * callbacks, so no view model or navigator is needed.
 */
@Preview
@Composable
private fun GiveawayListPreview(
    @PreviewParameter(GiveawayListSource::class) page: GiveawayListPage
) {
    GiveawayListScreen(
        viewState = page,
        isRefreshing = false,
        isLoadingMore = false,
        onRefreshRequest = {},
        loadMoreItems = {},
        onTabChange = {},
        onSearchStateChange = {},
        onSearchQueryChange = {},
        onFilterClick = {},
        onItemClick = {}
    )
}

@Composable
fun GiveawayListScreen(
    navigator: GiveawayNavigator,
    model: GiveawayListViewModel = run {
        // The injected view model is tied to the current lifecycle owner
        val lifecycleOwner = LocalLifecycleOwner.current
        // This default runs only when the caller passes no model; a supplied model is used as is
        // and is not bound here.
        hiltViewModel<GiveawayListViewModel>().also { bindLifecycle(it, lifecycleOwner) }
    }
) {
    val page: GiveawayListPage by model.viewState.collectAsState()
    // A null event means nothing is pending, so the when below falls through to else.
    val event: GiveawayListEvent? by model.actionEvents.collectAsState()
    val alertState: AlertState by model.state.collectAsState()

    // Both flags come from the single current event: a Refresh event gives isRefreshing true and
    // isLoadingMore false.
    GiveawayListScreen(
        viewState = page,
        isRefreshing = event is GiveawayListEvent.Refresh,
        isLoadingMore = event is GiveawayListEvent.LoadMore,
        onRefreshRequest = model::refresh,
        loadMoreItems = model::loadMoreItems,
        onTabChange = model::onTabChange,
        onSearchStateChange = model::onSearchStateChange,
        onSearchQueryChange = model::onSearchQueryChange,
        onFilterClick = model::onFilterClick,
        onItemClick = model::onItemClick,
    )
    when (event) {
        is GiveawayListEvent.OpenSortSheet -> {
            event?.let {
                // A delegated property cannot be smart cast, so the type is cast again inside let.
                it as GiveawayListEvent.OpenSortSheet
                SortOptionsList(
                    options = it.availableOptions,
                    selectedIndex = it.selectedIndex,
                    onSortSelected = model::onSortSelected,
                    onDismissRequest = model::acknowledgeEvent
                )
            }
        }

        is GiveawayListEvent.ItemClick -> {
            event?.let {
                it as GiveawayListEvent.ItemClick
                // Navigation is started during composition with the LIST tab param, and
                // acknowledgeEvent is called right after it.
                navigator.navigateWithResult(
                    it.id,
                    EventParam.GiveawayParams.GiveawayTab.LIST
                )
                model.acknowledgeEvent()
            }
        }

        else -> {}
    }

    when (alertState) {
        is AlertState.AlertDialogState -> {
            warningAlert(
                alert = (alertState as AlertState.AlertDialogState).alert,
                onDismiss = { model.acknowledgeGeneralEvent() }
            )
        }

        else -> {}
    }
}
