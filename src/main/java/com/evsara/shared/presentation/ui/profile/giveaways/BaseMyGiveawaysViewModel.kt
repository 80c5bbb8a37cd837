/*
 * Fetches the customer's giveaways into memory and builds the selected tab's content from that
 * cached list, so switching tabs never fetches again. Both tab changes and loads go through
 * contentOf, which filters the cache by the tab's status and maps the result for display. Loading
 * and navigation signals go out on a separate events flow, and the screen must reset it with
 * acknowledgeEvent after acting on each one.
 */
package com.evsara.shared.presentation.ui.profile.giveaways

import androidx.lifecycle.viewModelScope
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.presentation.ui.common.views.tabs.FilterTab
import com.evsara.shared.repository.giveaway.GiveawayRepository
import giveawaylist.GiveawayStatus
import giveaways.Giveaway
import giveaways.MyGiveawaysEvent
import giveaways.MyGiveawaysViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import viewdata.DataSource

/**
 * The customer's giveaways, split into the Live and Ended tabs (the tab id is the
 * GiveawayStatus ordinal).
 */
open class BaseMyGiveawaysViewModel(
    private val giveawayRepository: GiveawayRepository,
    private val viewDataMapper: DataSource,
    private val internalResourceProvider: ResourceProvider,
) : BaseSharedViewModel() {

    /**
     * contentOf uses the tab position as an index into GiveawayStatus.entries, so this list's
     * order must follow that enum's order.
     */
    private val tabs = listOf(
        FilterTab(GiveawayStatus.ACTIVE.ordinal, internalResourceProvider.getString(R.string.GiveawayList_ActiveTab_Title)),
        FilterTab(GiveawayStatus.ENDED.ordinal, internalResourceProvider.getString(R.string.GiveawayList_EndedTab_Title)),
    )

    /**
     * Starts on the first tab in Loading, and only a successful load replaces that content state.
     */
    private val mutableViewState = MutableStateFlow(
        MyGiveawaysViewState(tabs, 0, MyGiveawaysViewState.ContentState.Loading)
    )
    val viewState: StateFlow<MyGiveawaysViewState>
        get() = mutableViewState

    /**
     * Held as state: the screen calls acknowledgeEvent after handling an event.
     */
    private val mutableEvents = MutableStateFlow<MyGiveawaysEvent>(MyGiveawaysEvent.Acknowledge)
    val events: StateFlow<MyGiveawaysEvent>
        get() = mutableEvents

    /**
     * Last fetched list; tab changes filter it, so it stays as it is until refresh fetches again.
     */
    private var giveaways: List<Giveaway> = emptyList()

    init {
        load()
    }

    fun refresh() {
        load()
    }

    fun onTabChange(tab: FilterTab) {
        viewModelScope.launch {
            // A tab that isn't in tabs gives indexOf -1, which is raised to 0, the first tab.
            val position = tabs.indexOf(tab).coerceAtLeast(0)
            mutableViewState.emit(
                mutableViewState.value.copy(selectedTabPosition = position, state = contentOf(position))
            )
        }
    }

    fun onItemClick(id: Int) {
        viewModelScope.launch {
            mutableEvents.emit(MyGiveawaysEvent.NavigateToGiveaway(id))
        }
    }

    /**
     * StateFlow hands its latest value to each new collector, so resetting to Acknowledge keeps a
     * handled NavigateToGiveaway from firing again.
     */
    fun acknowledgeEvent() {
        viewModelScope.launch {
            mutableEvents.emit(MyGiveawaysEvent.Acknowledge)
        }
    }

    /**
     * The onError lambda only resets events to Acknowledge and leaves the content state alone, so
     * a failure on the first load leaves the screen in Loading.
     */
    private fun load() {
        runSafely(onError = {
            mutableEvents.emit(MyGiveawaysEvent.Acknowledge)
            false
        }) {
            // Loading is sent as an event, apart from the content state, so content already on
            // screen remains while the fetch runs.
            mutableEvents.emit(MyGiveawaysEvent.Loading)
            giveaways = giveawayRepository.getMyGiveaways()
            // The tab is read after the fetch returns, so a tab chosen while loading is the one
            // that gets filled.
            val position = mutableViewState.value.selectedTabPosition
            mutableViewState.emit(mutableViewState.value.copy(state = contentOf(position)))
            mutableEvents.emit(MyGiveawaysEvent.Acknowledge)
        }
    }

    /**
     * Live lists the active giveaways, Ended the others.
     */
    private fun contentOf(position: Int): MyGiveawaysViewState.ContentState {
        // A position past the end of GiveawayStatus.entries falls back to ACTIVE.
        val status = GiveawayStatus.entries.getOrElse(position) { GiveawayStatus.ACTIVE }
        // Filtering goes by isActive, not by the status itself: ACTIVE keeps giveaways whose
        // isActive is true, and any other status keeps those whose isActive is false.
        val items = giveaways.filter { it.isActive == (status == GiveawayStatus.ACTIVE) }
        // An empty result becomes Empty rather than Data with no items, and the screen shows Empty
        // as a tap-to-reload message.
        return if (items.isEmpty()) {
            MyGiveawaysViewState.ContentState.Empty
        } else {
            MyGiveawaysViewState.ContentState.Data(viewDataMapper.map(DataSource.Request(items, status)))
        }
    }
}
