/*
 * Drives a two-tab giveaway list screen, with active and ended tabs, turning tab, sort, search,
 * refresh and paging input into a GiveawayListPage view state and one-shot GiveawayListEvent
 * actions. Most inputs follow the same path: resolve the selected status from the tab, pick that
 * status's paged resource, give it a new key built by buildRequest from the current sort and
 * search query, then call observeData. observeData keeps a single live subscription in observeJob
 * and writes each page's list state into the view state's sortGroup. The sort chosen for each
 * status lives in one mutable map shared by all these paths. Typed queries only trigger reloads
 * once onCreate has started the search collector.
 */
package com.evsara.shared.presentation.ui.giveaway.list

import analytics.EventParam.GiveawayParams.GiveawaySource
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.presentation.ui.common.views.tabs.FilterTab
import com.evsara.shared.repository.giveaway.GiveawayRepository
import com.evsara.shared.repository.giveaway.resource.ActiveGiveawaysResource
import com.evsara.shared.repository.giveaway.resource.BaseGiveawaysPagedResource
import com.evsara.shared.repository.giveaway.resource.EndedGiveawaysResource
import giveawaylist.GiveawayListEvent
import giveawaylist.GiveawayListPage
import giveawaylist.GiveawayListPage.GiveawaySortGroup
import giveawaylist.GiveawayStatus
import giveawaylist.SortItem
import giveaways.GetGiveawaysInput
import giveaways.Giveaway
import giveaways.SortOption
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import viewdata.DataSource

@OptIn(FlowPreview::class)
abstract class BaseGiveawayListViewModel(
    private val giveawayRepository: GiveawayRepository,
    private val activeGiveawaysPagedResource: ActiveGiveawaysResource,
    private val endedGiveawaysPagedResource: EndedGiveawaysResource,
    private val viewDataMapper: DataSource,
    private val internalResourceProvider: ResourceProvider,
) : BaseSharedViewModel() {

    /**
     * Holds the current sort for each status, seeded with each tab's default. It is declared
     * before viewStateFlow so the lazy value is ready when buildInitialState reads the ACTIVE sort
     * during construction.
     */
    private val sortTypesByListType: MutableMap<GiveawayStatus, SortOption> by lazy {
        mutableMapOf(
            GiveawayStatus.ACTIVE to SortOption.TIME_LEFT,
            GiveawayStatus.ENDED to SortOption.DATE_ENDED
        )
    }
    /**
     * Holds the sort choices offered in the sheet for each status. Each SortItem id is a
     * SortOption ordinal, which lets onSortSelected and onFilterClick map items back to enum
     * entries.
     */
    private val listsByType: Map<GiveawayStatus, List<SortItem>> by lazy {
        mapOf(
            GiveawayStatus.ACTIVE to buildSortOptions(GiveawayStatus.ACTIVE),
            GiveawayStatus.ENDED to buildSortOptions(GiveawayStatus.ENDED)
        )
    }

    internal val viewStateFlow = MutableStateFlow(buildInitialState())
    /**
     * Holds the last one-shot event until acknowledgeEvent or a later page replaces it with
     * Acknowledge. loadMoreItems also reads it as a busy flag.
     */
    private val actionFlow = MutableStateFlow<GiveawayListEvent>(GiveawayListEvent.Acknowledge)
    /**
     * Starts as null, so the search collector also sees one null value after the first debounce
     * window and reloads with no search term.
     */
    private val searchQueryFlow = MutableStateFlow<String?>(null)
    private var observeJob: Job? = null
    private var searchJob: Job? = null

    val viewState: StateFlow<GiveawayListPage> = viewStateFlow
    val actionEvents: StateFlow<GiveawayListEvent> = actionFlow

    protected abstract fun getFilterConfig(): GiveawaySource

    fun onSortSelected(optionIndex: Int) {
        viewModelScope.launch {
            val listType = getSelectedListType()
            // Resolves the index within the current tab's options. On ACTIVE, index 1 is the
            // DATE_ADDED item. On ENDED, which has one option, index 1 gives null and nothing
            // changes.
            val selectedOption = getListsMap()[listType]?.getOrNull(optionIndex) ?: return@launch
            val sortType = SortOption.entries.first { it.ordinal == selectedOption.id }
            // The map entry must be stored before buildRequest runs below, because buildRequest
            // reads the sort through getSelectedSortType.
            getSortTypesMap()[listType] = sortType
            viewStateFlow.update { it.copy(sortOptionLabel = getSortLabel(sortType)) }
            val pagedResource = getGiveawayPagedResource(listType)
            pagedResource.setKey(BaseGiveawaysPagedResource.Key(buildRequest(), true))
            observeData(listType, isClearSortGroup = true)
        }
    }

    fun onFilterClick() {
        viewModelScope.launch {
            val listType = getSelectedListType()
            val selectedSortType = getSelectedSortType(listType)

            val availableOptions = getListsMap()[listType] ?: return@launch
            actionFlow.emit(
                GiveawayListEvent.OpenSortSheet(
                    availableOptions = availableOptions,
                    selectedIndex = availableOptions.indexOfFirst { it.id == selectedSortType.ordinal },
                ),
            )
        }
    }

    fun onItemClick(index: Int) {
        viewModelScope.launch { actionFlow.emit(GiveawayListEvent.ItemClick(index)) }
    }

    fun onSearchQueryChange(query: String) {
        viewModelScope.launch {
            // The query is written to the view state right away, so any reload before the debounce
            // fires already picks it up through buildRequest's default.
            viewStateFlow.update { it.copy(searchQuery = query) }
            searchQueryFlow.emit(query)
        }
    }

    fun onSearchStateChange(isOn: Boolean) {
        viewModelScope.launch {
            viewStateFlow.update { it.copy(isSearching = isOn) }
            // Turning search off clears the query, which after the debounce reloads the list
            // without a search term.
            if (!isOn) onSearchQueryChange("")
        }
    }

    fun onTabChange(data: FilterTab) {
        viewModelScope.launch {
            // The tab must equal one of openTabs, because indexOf returns -1 for anything else.
            // updateAndGet returns the new state so the lookups below use the new position without
            // rereading the flow.
            val selectedTab = viewStateFlow.updateAndGet {
                it.copy(selectedTabPosition = viewStateFlow.value.openTabs.indexOf(data))
            }

            launchSafely {
                val listType = getSelectedListType(selectedTab)
                // Each status keeps its own sort, so switching tabs restores that tab's label.
                viewStateFlow.update { it.copy(sortOptionLabel = getSortLabel(getSelectedSortType(listType))) }
                val pagedResource = getGiveawayPagedResource(listType)
                pagedResource.setKey(BaseGiveawaysPagedResource.Key(buildRequest(), true))
                observeData(listType, isClearSortGroup = true)
            }

        }
    }

    fun refresh() {
        viewModelScope.launch {
            actionFlow.emit(GiveawayListEvent.Refresh)
            val listType = getSelectedListType()
            val pagedResource = getGiveawayPagedResource(listType)
            pagedResource.setKey(BaseGiveawaysPagedResource.Key(buildRequest(), true))
            // Unlike the tab and sort paths, this does not clear sortGroup, so the old list stays
            // visible until the reloaded page arrives.
            observeData(listType)
        }
    }

    fun loadMoreItems() {
        launchSafely {
            val pagedResource = getGiveawayPagedResource()

            // A LoadMore event still pending means a page request is in flight. observeData swaps
            // it back to Acknowledge when the next page arrives, which blocks overlapping
            // requests.
            val isLoadingMore = actionFlow.value is GiveawayListEvent.LoadMore

            if (!pagedResource.canLoadMore() || isLoadingMore) return@launchSafely
            actionFlow.emit(GiveawayListEvent.LoadMore)

            pagedResource.loadNextPage()
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Runs in the owner's lifecycle scope and reloads the selected tab each time the screen
        // starts, keeping the current sort group on screen while loading.
        owner.lifecycleScope.launch {
            val listType = getSelectedListType()
            val pagedResource = getGiveawayPagedResource()
            pagedResource.setKey(BaseGiveawaysPagedResource.Key(buildRequest(), true))
            observeData(listType, isLoadingFirstPage = false)
        }

    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            actionFlow.emit(GiveawayListEvent.Acknowledge)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Starts the search collector only when none is running, so repeated onCreate calls do not
        // stack several debounced collectors that reload twice.
        if (searchJob?.isActive != true) {
            searchJob = observeSearchQuery()
        }
    }

    private fun buildInitialState() = GiveawayListPage(
        openTabs = listOf(
            FilterTab(
                id = GiveawayStatus.ACTIVE.ordinal,
                title = internalResourceProvider.getString(R.string.GiveawayList_ActiveTab_Title),
                null,
            ),
            FilterTab(
                id = GiveawayStatus.ENDED.ordinal,
                title = internalResourceProvider.getString(R.string.GiveawayList_EndedTab_Title),
                null,
            ),
        ),
        selectedTabPosition = 0,
        searchQuery = "",
        isSearching = false,
        // The state flow is not yet initialized here, so the first tab's type is used directly
        sortOptionLabel = getSortLabel(getSelectedSortType(GiveawayStatus.ACTIVE)),
        sortGroup = GiveawaySortGroup.NoSort,
    )

    private fun buildSortOptions(listType: GiveawayStatus) = when (listType) {
        GiveawayStatus.ACTIVE -> listOf(SortOption.TIME_LEFT, SortOption.DATE_ADDED)
        GiveawayStatus.ENDED -> listOf(SortOption.DATE_ENDED)
    }
        .map {
            SortItem(
                id = it.ordinal,
                text = getSortLabel(it),
            )
        }

    private fun getEmptyDescription(listType: GiveawayStatus): String? {
        // Only the active tab has a description. For ENDED this returns null.
        return internalResourceProvider.getString(R.string.GiveawayList_Active_EmptyDescription)
            .takeIf { listType == GiveawayStatus.ACTIVE }
    }

    private fun getEmptyTitle(listType: GiveawayStatus): String = when (listType) {
        GiveawayStatus.ACTIVE -> internalResourceProvider.getString(R.string.GiveawayList_Active_EmptyTitle)
        GiveawayStatus.ENDED -> internalResourceProvider.getString(R.string.GiveawayList_Empty)
    }

    internal fun getGiveawayPagedResource(
        listType: GiveawayStatus = getSelectedListType(),
    ): BaseGiveawaysPagedResource {
        return when (listType) {
            GiveawayStatus.ACTIVE -> activeGiveawaysPagedResource
            GiveawayStatus.ENDED -> endedGiveawaysPagedResource
        }
    }

    internal fun getSelectedListType(
        viewState: GiveawayListPage = viewStateFlow.value,
    ): GiveawayStatus {
        // Tab ids are GiveawayStatus ordinals, so the selected tab maps back to its enum. first
        // throws NoSuchElementException when no entry matches.
        val selectedTabId = viewState.openTabs[viewState.selectedTabPosition].id
        return GiveawayStatus.entries.first { it.ordinal == selectedTabId }
    }

    internal fun getSelectedSortType(
        listType: GiveawayStatus = getSelectedListType(),
    ): SortOption {
        // Throws IllegalStateException when the status has no entry in the sort map.
        return getSortTypesMap()[listType] ?: error("Unable to detect sorting type")
    }

    internal fun getSortTypesMap(): MutableMap<GiveawayStatus, SortOption> = sortTypesByListType

    private fun getListsMap(): Map<GiveawayStatus, List<SortItem>> = listsByType

    internal fun getSortLabel(type: SortOption): String = internalResourceProvider.getString(
        when (type) {
            SortOption.TIME_LEFT -> R.string.GiveawayList_SortBy_TimeLeft
            SortOption.DATE_ADDED -> R.string.GiveawayList_SortBy_DateAdded
            SortOption.DATE_ENDED -> R.string.GiveawayList_SortBy_DateEnded
        },
    )

    internal fun observeData(
        listType: GiveawayStatus,
        isLoadingFirstPage: Boolean = false,
        isClearSortGroup: Boolean = false,
    ) {
        // Clearing sortGroup first makes the list show its no-sort state until the new
        // subscription's first page arrives.
        if (isClearSortGroup) {
            viewStateFlow.update { it.copy(sortGroup = GiveawaySortGroup.NoSort) }
        }
        // Set until the first page of this subscription arrives
        var isFirstPage = true
        // Cancelling the previous collector keeps an older status or query from overwriting
        // sortGroup after a switch.
        observeJob?.cancel()
        observeJob = viewModelScope.launch {
            getGiveawayPagedResource(listType).pages()
                .onEach {
                    // The first page of a subscription passes through quietly. Each later page,
                    // such as one added by loadNextPage, resets the action to Acknowledge, which
                    // ends a pending LoadMore or Refresh.
                    if (isFirstPage) {
                        isFirstPage = false
                    } else {
                        actionFlow.emit(GiveawayListEvent.Acknowledge)
                    }
                }
                .map { page -> page.items }
                .onStart {
                    // Runs when collection starts, before any page arrives. It is reached only
                    // from the search path, which already cleared the group.
                    if (isLoadingFirstPage) {
                        viewStateFlow.update { it.copy(sortGroup = GiveawaySortGroup.NoSort) }
                    }
                }
                .map { giveaways -> buildListState(giveaways, listType) }
                .catch { e ->
                    actionFlow.emit(GiveawayListEvent.Acknowledge)
                    // A failed page shows its error in place of the list; pull-to-refresh subscribes again.
                    emit(
                        buildListState(
                            giveaways = emptyList(),
                            listType = listType,
                            emptyMessageTitle = resourceProvider.getString(R.string.General_Error_Title),
                            emptyMessage = handleGenericError(e),
                        ),
                    )
                }
                .collect { listState ->
                    viewStateFlow.update { state -> state.copy(sortGroup = listState) }
                }

        }
    }

    /**
     * The 700 ms debounce means typing "abc" quickly causes one reload for "abc" instead of one
     * per character.
     */
    private fun observeSearchQuery() = viewModelScope.launch {
        searchQueryFlow
            .debounce(700L)
            .distinctUntilChanged()
            .collect { query ->
                val pagedResource = getGiveawayPagedResource()
                pagedResource.setKey(
                    BaseGiveawaysPagedResource.Key(
                        request = buildRequest(query = query),
                        reload = true,
                    ),
                )
                // isLoadingFirstPage is true here, so the list also resets when collection starts.
                observeData(getSelectedListType(), isLoadingFirstPage = true, isClearSortGroup = true)
            }
    }

    private fun buildListState(
        giveaways: List<Giveaway>,
        listType: GiveawayStatus,
        emptyMessageTitle: String = getEmptyTitle(listType),
        emptyMessage: String? = getEmptyDescription(listType),
    ): GiveawaySortGroup {
        // An empty page, including the error fallback, becomes a title plus optional message.
        // Otherwise the items are grouped by the mapper, with the status passed as the default
        // action.
        return if (giveaways.isEmpty()) {
            GiveawaySortGroup.EmptyMessage(emptyMessageTitle, emptyMessage)
        } else {
            GiveawaySortGroup.GroupedItems(
                groups = viewDataMapper.map(
                    DataSource.Request(
                        items = giveaways,
                        defaultAction = listType,
                    ),
                ),
            )
        }
    }

    internal fun buildRequest(
        sortType: SortOption = getSelectedSortType(),
        query: String? = viewState.value.searchQuery,
    ): GetGiveawaysInput {
        // Blank text is sent as no query: both "" and "   " become null, while " a " is kept as it
        // is.
        val normalizedQuery = query?.takeIf { it.isNotBlank() }
        return GetGiveawaysInput(sortType = sortType, searchQuery = normalizedQuery)
    }

}
