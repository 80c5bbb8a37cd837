/*
 * Renders the buddy list by binding a Hilt view model to the current lifecycle and passing its
 * state to the shared buddy list shell, whose content slot holds the tab for the current section.
 * Three state flows drive the UI: tab state picks the section, overlay state sets the refreshing
 * flag and shows the add-buddy screen, and alert state shows a warning dialog. User actions go
 * back to the view model through method references.
 */
package com.evsara.golfapp.presentation.ui.buddies.list

import alert.AlertState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import buddylist.BuddyListOverlay
import com.evsara.golfapp.presentation.ui.buddies.add.AddBuddyScreen
import com.evsara.golfapp.presentation.ui.buddies.list.buddies.BuddiesTabScreen
import com.evsara.golfapp.presentation.ui.buddies.list.requests.BuddyRequestsTabScreen
import com.evsara.golfapp.presentation.ui.profile.commons.navigation.ProfileNavigator
import com.evsara.shared.presentation.ui.buddies.list.BuddyListScreen as SharedBuddyListScreen
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycle
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import androidx.compose.ui.tooling.preview.Preview
import com.evsara.shared.presentation.ui.common.views.tabs.FilterTab
import viewstate.BuddyListViewState

/**
 * The default model comes from Hilt and is bound to the current LifecycleOwner, so lifecycle
 * callbacks such as onResume reach it; a model passed in by the caller is not bound here.
 */
@Composable
fun BuddyListScreen(
    navigator: ProfileNavigator,
    model: BuddyListViewModel =
        LocalLifecycleOwner.current.let { lifecycleOwner ->
            hiltViewModel<BuddyListViewModel>().also { it.bindLifecycle(lifecycleOwner) }
        },
) {
    // Each collectAsState call recomposes the screen when its flow emits.
    val state by model.tabState.collectAsState()
    val overlayState by model.overlayState.collectAsState()
    val alertState by model.state.collectAsState()

    SharedBuddyListScreen(
        viewState = state,
        onTabChange = model::onTabChange,
        onAddBuddyClick = model::onAddBuddyClick,
    ) {
        // Any section other than BUDDIES or REQUESTS leaves the content slot empty.
        when (state.currentSection) {
            // Both tabs share refreshAll and show refreshing only while the overlay is Refreshing.
            BuddyListViewState.Section.BUDDIES -> BuddiesTabScreen(
                navigator = navigator,
                isRefreshing = overlayState is BuddyListOverlay.Refreshing,
                onRefreshRequest = model::refreshAll,
                onAddBuddyClick = model::onAddBuddyClick,
            )
            BuddyListViewState.Section.REQUESTS -> BuddyRequestsTabScreen(
                navigator = navigator,
                isRefreshing = overlayState is BuddyListOverlay.Refreshing,
                onRefresh = model::refreshAll,
            )
            else -> {
            }
        }
    }

    // The add-buddy screen is drawn after the shell, so it sits above the list; its close callback
    // calls closeAddBuddy.
    if (overlayState == BuddyListOverlay.AddBuddy) {
        AddBuddyScreen { model.closeAddBuddy() }
    }

    (alertState as? AlertState.AlertDialogState)?.run {
        // Only AlertDialogState values produce a dialog, and other alert states show nothing;
        // dismissing it calls acknowledgeGeneralEvent.
        warningAlert(alert = alert, onDismiss = model::acknowledgeGeneralEvent)
    }
}

/**
 * The preview needs no view model: it passes a fixed state with a Buddies tab and a Requests tab
 * with badge "2", no-op callbacks and empty content.
 */
@Preview
@Composable
private fun BuddyListPreview() {
    SharedBuddyListScreen(
        viewState =
            BuddyListViewState(
                tabs =
                    listOf(
                        FilterTab(
                            id = 0,
                            badgeContent = null,
                            title = "Buddies",
                        ),
                        FilterTab(
                            id = 1,
                            badgeContent = "2",
                            title = "Requests",
                        ),
                    ),
                selectedTabIndex = 0,
                currentSection = BuddyListViewState.Section.BUDDIES,
            ),
        onTabChange = { },
        onAddBuddyClick = {},
        content = {},
    )
}
