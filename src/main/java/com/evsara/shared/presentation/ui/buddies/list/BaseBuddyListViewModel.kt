/*
 * Keeps the tab bar state and the overlay state of the buddies screen as two separate flows. The
 * tab state starts on the buddies section with no badge. A collector started in init rebuilds the
 * tabs whenever buddy statuses change. The overlay switches between none, the add-buddy sheet and
 * refreshing.
 */
package com.evsara.shared.presentation.ui.buddies.list

import androidx.lifecycle.viewModelScope
import buddylist.BuddyListOverlay
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.presentation.ui.common.views.tabs.FilterTab
import com.evsara.shared.presentation.usecase.buddies.search.BuddySearchUseCase
import com.evsara.shared.repository.buddy.BuddyRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import viewstate.BuddyListViewState

/**
 * The buddies screen: the buddies and requests tabs (the requests tab shows the pending count as a
 * badge), refreshing both lists, and the add-buddy sheet.
 */
open class BaseBuddyListViewModel(
    protected val customerSearchProvider: BuddySearchUseCase,
    private val buddyRepository: BuddyRepository,
    private val internalResourceProvider: ResourceProvider,
) : BaseSharedViewModel() {

    /**
     * Each tab id is its section's ordinal, which onTabChange relies on to map a tab back to its
     * section.
     */
    private val mutableTabState = MutableStateFlow(
        BuddyListViewState(
            tabs = buildTabs(null),
            selectedTabIndex = BuddyListViewState.Section.BUDDIES.ordinal,
            currentSection = BuddyListViewState.Section.BUDDIES,
        )
    )
    val tabState: StateFlow<BuddyListViewState> = mutableTabState

    private val mutableOverlayState = MutableStateFlow<BuddyListOverlay>(BuddyListOverlay.None)
    val overlayState: StateFlow<BuddyListOverlay> = mutableOverlayState

    init {
        addCloseable(customerSearchProvider)
        viewModelScope.launch {
            // The badge counts both groups, so 2 and 1 give "3". A total of 0 gives a null badge,
            // so no badge is shown. The collector runs as long as viewModelScope does.
            buddyRepository.observeBuddyStatus().collect { groups ->
                val count = groups.alreadySelected.size + groups.notSelected.size
                mutableTabState.update { it.copy(tabs = buildTabs(count.takeIf { c -> c > 0 }?.toString())) }
            }
        }
    }

    private fun buildTabs(requestsBadge: String?) = listOf(
        FilterTab(BuddyListViewState.Section.BUDDIES.ordinal, internalResourceProvider.getString(R.string.BuddyList_TabBuddies)),
        FilterTab(BuddyListViewState.Section.REQUESTS.ordinal, internalResourceProvider.getString(R.string.BuddyList_TabRequets), requestsBadge),
    )

    fun onTabChange(tab: FilterTab) {
        // An id that matches no section is ignored and the selection stays unchanged.
        val section = BuddyListViewState.Section.entries.getOrNull(tab.id) ?: return
        mutableTabState.update { it.copy(selectedTabIndex = tab.id, currentSection = section) }
    }

    /**
     * Open, so subclasses may replace what the add action does.
     */
    open fun onAddBuddyClick() {
        mutableOverlayState.value = BuddyListOverlay.AddBuddy
    }

    fun closeAddBuddy() {
        mutableOverlayState.value = BuddyListOverlay.None
    }

    /** Reloads buddies and requests from the server; the refreshing overlay shows meanwhile. */
    fun refreshAll() {
        mutableOverlayState.value = BuddyListOverlay.Refreshing
        // The finally clears the refreshing overlay even when a request throws. Requests are
        // fetched only after the buddies call returns, so a failure there skips them.
        runSafely {
            try {
                buddyRepository.getBuddies(true)
                buddyRepository.getBuddyRequests(true)
            } finally {
                mutableOverlayState.value = BuddyListOverlay.None
            }
        }
    }
}
