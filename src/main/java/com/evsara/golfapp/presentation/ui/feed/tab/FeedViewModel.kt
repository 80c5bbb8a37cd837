/*
 * Drives a feed tab. It keeps a FeedViewState and the latest FeedEvent in two StateFlows and feeds
 * a shared paged resource with the selected filter's input. observeData collects the resource's
 * pages, caches the raw items for id lookups, maps them to view data and writes a loaded, empty or
 * error list state. onStart tracks the screen view, checks a fresh first page for newer posts, and
 * reloads giveaway counts and filters. Refresh and LoadNextPage events mark pending requests, and
 * they fall back to Initial when a page arrives.
 */
package com.evsara.golfapp.presentation.ui.feed.tab

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventProperty
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.evsara.golfapp.presentation.ui.buddies.common.utils.BuddiesAnalyticsDataHolder
import com.evsara.golfapp.repository.facility.FacilityRepository2
import com.evsara.golfapp.presentation.ui.feed.list.utils.FeedFilterAnalyticsMapper
import com.evsara.shared.presentation.ui.feed.list.BaseFeedViewModel
import com.evsara.shared.presentation.ui.feed.list.utils.FeedItemCallbacks
import com.evsara.shared.presentation.ui.feed.list.utils.FeedUpdateChannel
import com.evsara.shared.presentation.ui.feed.newpost.utils.NewPostStateHolder
import com.evsara.shared.presentation.usecase.feed.FeedUseCase
import com.evsara.shared.repository.account.AccountRepository
import com.evsara.shared.repository.buddy.BuddyRepository
import com.evsara.shared.repository.common.utils.PagedResult
import com.evsara.shared.repository.feed.FeedRepository
import com.evsara.shared.repository.feed.resource.DefaultFeedPagedResource
import com.evsara.shared.repository.giveaway.GiveawayRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mappers.FeedCommentViewDataMapper
import mappers.FeedItemViewDataMapper
import com.evsara.shared.presentation.ui.feed.list.models.FeedFilter
import com.evsara.shared.presentation.ui.feed.list.models.FeedItemViewData
import com.evsara.shared.presentation.ui.feed.list.models.FeedListViewState
import com.evsara.shared.presentation.ui.feed.list.models.toInput
import feedmodel.FeedItem
import feedmodel.FeedItemsQuery
import feedmodel.FeedItemsResult

/**
 * The paged resource passed to BaseFeedViewModel is the same instance this class sets args on and
 * asks for pages, so both share one pagination state.
 */
@HiltViewModel
class FeedViewModel @Inject constructor(
    feedRepository: FeedRepository,
    accountRepository: AccountRepository,
    private val buddyRepository: BuddyRepository,
    feedItemViewDataMapper: FeedItemViewDataMapper,
    feedCommentViewDataMapper: FeedCommentViewDataMapper,
    feedItemUpdatesDataHolder: FeedUpdateChannel,
    private val giveawayRepository: GiveawayRepository,
    private val facilityRepository: FacilityRepository2,
    private val internalFeedPagedResource: DefaultFeedPagedResource,
    override val feedItemActions: FeedItemCallbacks,
    private val buddiesAnalyticsDataHolder: BuddiesAnalyticsDataHolder,
    private val newFeedPostDataHolder: NewPostStateHolder,
    private val getFeedFiltersUseCase: FeedUseCase,
) : BaseFeedViewModel(
    feedRepository,
    accountRepository,
    buddyRepository,
    internalFeedPagedResource,
    feedItemViewDataMapper,
    feedCommentViewDataMapper,
    feedItemUpdatesDataHolder,
) {
    /**
     * Starts with one filter per type. Every other field takes its FeedViewState default until
     * initBuddies, initGiveaways or a page arrives.
     */
    private val viewStateFlow = MutableStateFlow(createInitialViewState())
    /**
     * As a StateFlow this holds the last event until it is replaced, and emitting a value equal to
     * the current one does not notify collectors. That is why it is reset to Initial between
     * events.
     */
    private val eventFlow = MutableStateFlow<FeedEvent>(FeedEvent.Initial)

    val viewState: StateFlow<FeedViewState> = viewStateFlow
    val events: StateFlow<FeedEvent> = eventFlow

    /**
     * Last page snapshot seen by observeData, null until the first page arrives. findFeedItemById
     * and the hasMore check in loadNextPage read it.
     */
    private var cachedFeedItems: PagedResult<FeedItem>? = null
    /**
     * Holds the only page collection; observeData cancels it before starting another, so two
     * collectors never write the list state at once.
     */
    private var observeJob: Job? = null

    private var feedPage: FeedItemsResult? = null

    /**
     * The resource args are set from the initially selected filter before anything can request a
     * page. The new-post observer is launched outside runSafely.
     */
    init {
        runSafely {
            val feedFilters = viewStateFlow.value.filters
            val selectedFilter = feedFilters.getOrNull(viewStateFlow.value.selectedFilterIndex)
            internalFeedPagedResource.setArgs(selectedFilter?.toInput())
            initBuddies()
        }
        observeNewFeedPost()
    }

    /**
     * initGiveaways also calls this to get a fresh base list for the filters use case, instead of
     * reusing the current, possibly already adjusted, filters.
     */
    private fun createInitialViewState(): FeedViewState {
        // One item per FeedFilter type in declaration order; selectedFilterIndex indexes this
        // list.
        val filterList = FeedFilter.Type.entries.map { FeedFilter(type = it) }

        return FeedViewState(
            filters = filterList
        )
    }

    private suspend fun mapFeedItems(feedItems: List<FeedItem>): List<FeedItemViewData> {
        return feedItems.map { mapFeedItem(it, true) }
    }

    override suspend fun fetchFeedItems(): FeedListViewState {
        return viewStateFlow.value.listViewState
    }

    override suspend fun updateListViewState(listViewState: FeedListViewState) {
        viewStateFlow.emit(viewStateFlow.value.copy(listViewState = listViewState))
    }

    /**
     * Linear search over the cached pages. It returns null before the first page or when the id is
     * not loaded.
     */
    override fun findFeedItemById(id: Int): FeedItem? =
        cachedFeedItems?.items?.firstOrNull { it.id == id }

    /**
     * hasBuddies is true only when the returned list is non-empty.
     */
    private suspend fun initBuddies() {
        val hasBuddies = buddyRepository.getBuddies(false).isNotEmpty()

        viewStateFlow.update { it.copy(hasBuddies = hasBuddies) }
    }

    /**
     * Example: activeCount 3 with yards disabled gives giveawayCount null, while the use case
     * still receives 3 and false to build the filters.
     */
    private fun initGiveaways() {
        runSafely {
            val yardsEnabled = facilityRepository.fetchFacility(false).isYardsEnabled

            val giveawaysStats = giveawayRepository.getCurrentStats()
            viewStateFlow.update {
                it.copy(
                    // the giveaway count is only shown when yards are enabled
                    giveawayCount = giveawaysStats.activeCount.takeIf { yardsEnabled },
                    filters = getFeedFiltersUseCase(
                        createInitialViewState().filters,
                        giveawaysStats.activeCount,
                        yardsEnabled
                    )
                )
            }
        }
    }

    /**
     * Skipped while the list shows an error, so a failed feed is not overwritten on start.
     */
    private fun invalidateData() {
        if (viewStateFlow.value.listViewState is FeedListViewState.ProfileFeedError) {
            return
        }

        runSafely {
            initBuddies()

            val selectedFilter = viewStateFlow.value.filters.getOrNull(viewStateFlow.value.selectedFilterIndex)
            // Queries the selected filter's input. If the result has no items, runSafely returns
            // before feedPage's items affect any state.
            val feed = feedRepository.reportItem(FeedItemsQuery(null, 1, selectedFilter?.toInput()))
            feedPage = feed
            val latestPost = feed.items.firstOrNull() ?: return@runSafely

            val firstCachedItem = cachedFeedItems?.items?.firstOrNull()

            // Example: cached top post created at 10:00 and fetched top post at 10:05 gives true.
            // An empty cache always counts as new posts.
            val newPostsAvailable =
                firstCachedItem == null || firstCachedItem.header.createdAt < latestPost.header.createdAt

            // Only a loaded list gets its items and pinned items replaced; any other list state is
            // kept unchanged.
            val feedListViewState = viewStateFlow.value.listViewState as? FeedListViewState.ProfileFeedLoaded

            // replace the cached copy of the latest post with the freshly loaded one
            val newFeedItems = internalFeedPagedResource.currentItems().toMutableList()
            // Only an item whose id equals the latest post's id is swapped. If the latest post is
            // not in the current items, the list stays as it was.
            newFeedItems.replaceAll { feedItem ->
                if (feedItem.id != latestPost.id) feedItem else latestPost
            }

            val mappedFeedItems = mapFeedItems(newFeedItems)

            viewStateFlow.update {
                it.copy(
                    listViewState = feedListViewState?.copy(
                        items = mappedFeedItems,
                        pinnedItems = mapFeedItems(feed.pinnedItems)
                    ) ?: it.listViewState,
                    newPostsAvailable = newPostsAvailable,
                    showAccountReminder = requiresValidation()
                )
            }

            // Hands the patched raw list to setFeedItems, the same step observeData performs for
            // each page.
            setFeedItems(newFeedItems)
        }
    }

    /**
     * showError ends up as showAccountReminder for every page this collection writes.
     */
    private fun observeData(showError: Boolean) {
        observeJob?.cancel()

        observeJob = viewModelScope.launch {
            internalFeedPagedResource.observePages()
                .onEach {
                    // Caching happens before mapping, so findFeedItemById already sees a page's
                    // items by the time its view data is published.
                    cachedFeedItems = it
                    setFeedItems(it.items)
                }
                .map { mapFeedItems(it.items) }
                .catch {
                    viewStateFlow.update { state ->
                        state.copy(listViewState = FeedListViewState.ProfileFeedError)
                    }
                    eventFlow.emit(FeedEvent.ErrorEvent)
                }
                .collect { feedItems ->
                    observeCommentUpdates(feedItems)
                    // The result goes into pinnedItems, and the empty check below needs both this
                    // list and the page list to be empty.
                    val pinnedItems = mapFeedItems(internalFeedPagedResource.items)

                    viewStateFlow.update {
                        it.copy(
                            listViewState = if (feedItems.isEmpty() && pinnedItems.isEmpty()) {
                                FeedListViewState.ProfileFeedEmpty()
                            } else {
                                FeedListViewState.ProfileFeedLoaded(items = feedItems, pinnedItems = pinnedItems)
                            },
                            showAccountReminder = showError
                        )
                    }
                    // The page has arrived, so a pending refresh or next-page request is done.
                    if (eventFlow.value is FeedEvent.Refresh || eventFlow.value is FeedEvent.LoadNextPage) {
                        eventFlow.emit(FeedEvent.Initial)
                    }
                }
        }
    }

    /**
     * The false argument is passed as is; its meaning lives in AccountRepository.
     */
    private suspend fun requiresValidation(): Boolean {
        val customerInfo = accountRepository.getCustomerInfo(false)

        // An unverified customer needs validation; the result also drives showAccountReminder.
        return !customerInfo.isValidated
    }

    /**
     * Re-reads buddies and validation, then restarts page collection; no page request is made
     * here.
     */
    override fun onFeedReloaded() {
        runSafely {
            initBuddies()

            val requiresValidation = requiresValidation()

            observeData(showError = requiresValidation)
        }
    }

    /**
     * Runs on every start, so the new-post check and giveaway reload repeat each time the screen
     * returns.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        buddiesAnalyticsDataHolder.source = EventProperty.ActionProperties.ProfileViewedLocation.ProfileViewedSource.FEED_ITEM
        trackEvent(AnalyticsEvent.Feed.FeedScreenViewed)
        invalidateData()
        initGiveaways()
    }

    private fun observeNewFeedPost() {
        viewModelScope.launch {
            // Null states are skipped. Each non-null state restarts page collection and then asks
            // the UI to scroll via ScrollEvent.
            newFeedPostDataHolder.state.filterNotNull().collect {
                runSafely {
                    observeData(showError = requiresValidation())
                    eventFlow.emit(FeedEvent.ScrollEvent)
                }
            }
        }
    }

    /**
     * A post's action button: reported to the feed's item callbacks as a click on the post.
     */
    fun onActionClick(item: FeedItemViewData) {
        // Does nothing when the id is not among the cached pages.
        findFeedItemById(item.id)?.let { feedItemActions.onItemClicked(item, it) }
    }

    fun onAddBuddyClick() {
        viewModelScope.launch {
            eventFlow.emit(FeedEvent.AddBuddy)
        }
    }

    /**
     * An index outside the filter list, or an invalid current index, leaves everything unchanged
     * and tracks nothing.
     */
    fun onFilterChange(index: Int) {
        runSafely {
            val newFilter = viewStateFlow.value.filters.getOrNull(index) ?: return@runSafely

            val oldFilter = viewStateFlow.value.filters.getOrNull(viewStateFlow.value.selectedFilterIndex) ?: return@runSafely

            trackEvent(
                AnalyticsEvent.Feed.FeedFilterSelected(
                    FeedFilterAnalyticsMapper.map(newFilter),
                    FeedFilterAnalyticsMapper.map(oldFilter)
                )
            )

            viewStateFlow.emit(
                viewStateFlow.value.copy(
                    listViewState = FeedListViewState.ProfileFeedError,
                    selectedFilterIndex = index
                )
            )

            // The new args are set before observation restarts and the next page is requested, so
            // that request uses the new filter.
            internalFeedPagedResource.setArgs(newFilter.toInput())

            observeData(requiresValidation())
            internalFeedPagedResource.loadNextPage()
        }
    }

    /**
     * Same as refresh, plus an analytics event.
     */
    fun onRefresh() {
        refresh()
        trackEvent(AnalyticsEvent.Feed.FeedNewPostButton)
    }

    fun refresh() {
        runSafely {
            // Emitted first; observeData resets it to Initial once the reloaded page arrives.
            eventFlow.emit(FeedEvent.Refresh)

            initBuddies()

            viewStateFlow.emit(
                viewStateFlow.value.copy(
                    newPostsAvailable = false
                )
            )

            // Re-applies the selected filter's input, or null when the index is out of range,
            // before starting a fresh collection and page request.
            internalFeedPagedResource.setArgs(viewStateFlow.value.filters.getOrNull(viewStateFlow.value.selectedFilterIndex)?.toInput())

            observeData(requiresValidation())

            internalFeedPagedResource.loadNextPage()
        }
    }

    fun loadNextPage() {
        runSafely {
            // With no cached page yet, this counts as no more items, so nothing loads before the
            // first page.
            val hasMoreItems = cachedFeedItems?.hasMore ?: false
            val isLoadingNextPage = eventFlow.value is FeedEvent.LoadNextPage

            // prevent from multiple pagination requests
            if (!hasMoreItems || isLoadingNextPage) return@runSafely

            // Set before the request. observeData clears it when the page arrives, and its catch
            // replaces it with ErrorEvent on failure.
            eventFlow.emit(FeedEvent.LoadNextPage)

            internalFeedPagedResource.loadNextPage()
        }
    }

    /**
     * Called by the UI after handling an event, so an identical later event is not swallowed by
     * the StateFlow's equality check.
     */
    fun acknowledgeEvent() {
        viewModelScope.launch {
            eventFlow.emit(FeedEvent.Initial)
        }
    }
}
