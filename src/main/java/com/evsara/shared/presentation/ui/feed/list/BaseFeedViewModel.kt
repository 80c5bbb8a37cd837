/*
 * Base view model for a paged feed list: subclasses supply the current list state, item lookups
 * and callbacks, and this class edits that state by item id for likes, comment counts, loading
 * flags, hiding and deletion, and reports one-off UI events through feedState. Construction starts
 * customerLoad, which loads customer info and user ids before calling onFeedReloaded, and starts
 * the like collector. Like taps change the list at once and emit a LikeState; a per-item 1000 ms
 * debounce then sends only the final state to the repository, compared with the states stored by
 * setFeedItems. Each list edit reads the state through fetchFeedItems, changes only
 * ProfileFeedLoaded states and writes back through updateListViewState.
 */
package com.evsara.shared.presentation.ui.feed.list

import androidx.lifecycle.viewModelScope
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.presentation.ui.feed.list.utils.FeedItemCallbacks
import com.evsara.shared.presentation.ui.feed.list.utils.FeedUpdateChannel
import com.evsara.shared.repository.account.AccountRepository
import com.evsara.shared.repository.buddy.BuddyRepository
import com.evsara.shared.repository.feed.FeedRepository
import com.evsara.shared.repository.feed.resource.BaseFeedPagedResource
import access.AccessType
import customer.CustomerInfo
import feedmodel.FeedItem
import feedmodel.ReactionType
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.evsara.shared.presentation.ui.feed.list.models.FeedEvent
import com.evsara.shared.presentation.ui.feed.list.models.FeedItemViewData
import com.evsara.shared.presentation.ui.feed.list.models.FeedListViewState
import mappers.ComponentBuilder
import mappers.FeedCommentViewDataMapper
import mappers.FeedItemViewDataMapper
import share.FeedShareData

/**
 * Base ViewModel for handling feed related state events
 *
 * @param feedRepository FeedRepository
 * @param accountRepository AccountRepository
 * @param buddyRepository BuddyRepository
 * @param feedPagedResource Shared FeedPagedResource
 * @param feedItemViewDataMapper FeedItemViewDataMapper
 * @param feedCommentViewDataMapper FeedCommentViewDataMapper
 * @param feedItemUpdatesDataHolder FeedUpdateChannel
 */
abstract class BaseFeedViewModel(
    protected val feedRepository: FeedRepository,
    protected val accountRepository: AccountRepository,
    private val buddyRepository: BuddyRepository,
    protected val feedPagedResource: BaseFeedPagedResource<*>,
    private val feedItemViewDataMapper: FeedItemViewDataMapper,
    private val feedCommentViewDataMapper: FeedCommentViewDataMapper,
    private val feedItemUpdatesDataHolder: FeedUpdateChannel,
) : BaseSharedViewModel() {

    /**
     * Abstracted functionality to be handled by child
     */
    protected abstract val feedItemActions: FeedItemCallbacks

    /**
     * Handle when feed is reloaded
     */
    protected abstract fun onFeedReloaded()

    /**
     * Attempt to fetch the current feed items
     */
    protected abstract suspend fun fetchFeedItems(): FeedListViewState

    /**
     * Update the list view state
     */
    protected abstract suspend fun updateListViewState(listViewState: FeedListViewState)

    /**
     * Lookup of the model behind a view item; the click handlers below do nothing, or skip their
     * callback, when this returns null.
     */
    protected abstract fun findFeedItemById(id: Int): FeedItem?

    private lateinit var customerInfo: CustomerInfo

    /**
     * Collector started by observeCommentUpdates; kept so a later call can cancel it and only one
     * collector runs.
     */
    private var commentUpdatesJob: Job? = null

    /**
     * Starts at Acknowledge. As a StateFlow it skips a value equal to the current one, so emitting
     * Acknowledge between events lets an identical later event reach collectors again.
     */
    private val mutableFeedState = MutableStateFlow<FeedEvent>(FeedEvent.Acknowledge)
    val feedState: StateFlow<FeedEvent>
        get() = mutableFeedState

    /**
     * Empty until customerLoad sets it, so until then author comparisons in onOptionsClick treat
     * every author as someone else.
     */
    protected var currentUserGuid: String = ""
    /**
     * Set from feedItemActions.getCurrentUserId() during customerLoad, or empty when that returns
     * null.
     */
    protected var currentFeedToken: String = ""

    // Like states of the current feed items
    private var feedItems: List<LikeState> = emptyList()

    /**
     * Like state changes, debounced before being applied
     */
    private val listEvents = MutableSharedFlow<LikeState>()

    /** Pending like state sends, one per feed item */
    private val likeJobs = mutableMapOf<Int, Job>()

    /** Loads the signed-in customer; a page is mapped only once it has ended. */
    protected val customerLoad: Job

    init {
        // customerInfo is lateinit; reading it, as mapFeedItem does, before this line runs throws
        // UninitializedPropertyAccessException.
        customerLoad = runSafely {
            // Resumes from the main thread's queue, after construction, so the subclass's members
            // (and the base's injected ones) are set before onFeedReloaded reaches them.
            withContext(Dispatchers.Main) {}
            this@BaseFeedViewModel.customerInfo = accountRepository.getCustomerInfo(false)
            this@BaseFeedViewModel.currentUserGuid = customerInfo.guid.orEmpty()
            // Reads feedItemActions, which the subclass defines; the earlier hop to the main
            // thread is what lets this run after the subclass has been built.
            this@BaseFeedViewModel.currentFeedToken = feedItemActions.getCurrentUserId().orEmpty()
            this@BaseFeedViewModel.onFeedReloaded()
        }

        // Started from init so like events emitted from the first tap on are collected.
        observeLikeState()
    }

    /**
     * Hide a feed item by id
     */
    private suspend fun hideFeedItem(feedItemId: Int, ) {
        // Removes the item from the displayed state only when it is ProfileFeedLoaded; any other
        // state is left as it is.
        val feedListViewState = fetchFeedItems()

        // Removing the last item turns the state into ProfileFeedEmpty instead of a loaded state
        // with an empty list.
        if (feedListViewState is FeedListViewState.ProfileFeedLoaded) {
            val updateItems = feedListViewState.items.filterNot { it.id == feedItemId }
            val newState = if (updateItems.isEmpty()) {
                FeedListViewState.ProfileFeedEmpty()
            } else {
                feedListViewState.copy(items = updateItems)
            }
            updateListViewState(newState)
        }
        // Runs whatever the displayed state was, so the paged source also drops the item and later
        // pages stay in line with the list.
        feedPagedResource.removeItemById(feedItemId)
    }

    /**
     * Collect like state changes and apply them
     */
    private fun observeLikeState() {
        // Collects for the life of viewModelScope; each debounce job is a child of this coroutine.
        viewModelScope.launch {
            // Each item waits for its own 1000 ms quiet window. Only the last LikeState emitted for
            // an item within that window reaches updateLikeState, so quick toggles send one
            // request.
            listEvents
                .collect { listEvent ->
                    likeJobs[listEvent.feedItemId]?.cancel()
                    // The map keeps the latest job per item id, so a new event for the same item
                    // cancels the pending one. Example: taps at 0 ms and 400 ms send only the
                    // second state, at about 1400 ms.
                    likeJobs[listEvent.feedItemId] = launch {
                        delay(1000)
                        updateLikeState(listEvent)
                    }
                }
        }
    }

    /**
     * Replaces the single item with a matching id using update; used for like and comment counts
     * alike. Non-loaded states are left untouched.
     */
    private suspend fun onItemLikeStateUpdated(
        itemId: Int,
        update: (FeedItemViewData) -> FeedItemViewData
    ) {
        when (val result = fetchFeedItems()) {
            is FeedListViewState.ProfileFeedLoaded -> {
                updateListViewState(
                    result.copy(
                        items = result.items
                            .toMutableList()
                            .apply {
                                // Items with other ids keep their instances; if no id matches, the
                                // list is written back unchanged.
                                replaceAll { original ->
                                    if (original.id == itemId) {
                                        update(original)
                                    } else {
                                        original
                                    }
                                }
                            }
                    )
                )
            }
            else -> {
                // NO OP
            }
        }
    }

    /**
     * Toggles the isLoading flag of one item so the row can show progress while a request runs.
     */
    private suspend fun setFeedItemLoading(feedItemId: Int, isLoading: Boolean) {
        val result = fetchFeedItems()

        if (result !is FeedListViewState.ProfileFeedLoaded) return

        val mutableList = result
            .items
            .map { feedItemViewData ->
                if (feedItemViewData.id == feedItemId) {
                    feedItemViewData.copy(
                        isLoading = isLoading
                    )
                } else {
                    feedItemViewData
                }
            }

        // map keeps the size, so this branch is taken only when the loaded list was already empty.
        val newState = if (mutableList.isEmpty()) {
            FeedListViewState.ProfileFeedEmpty()
        } else {
            result.copy(items = mutableList)
        }
        updateListViewState(newState)
    }

    /**
     * Send the like state of a feed item to the repository
     */
    private fun updateLikeState(likeState: LikeState) {
        // The onError block undoes the optimistic change from onLikesClick: a failed like goes
        // back to unliked with one less, a failed unlike to liked with one more. Items without
        // postLikes are kept as they are.
        runSafely(
            onError = {
                onItemLikeStateUpdated(likeState.feedItemId) { feedItemViewData ->
                    val likes = feedItemViewData.postLikes
                    if (likes == null) {
                        feedItemViewData
                    } else if (likeState.isLiked) {
                        feedItemViewData.copy(
                            postLikes = likes.copy(count = likes.count - 1, isLiked = false)
                        )
                    } else {
                        feedItemViewData.copy(
                            postLikes = likes.copy(count = likes.count + 1, isLiked = true)
                        )
                    }
                }
                false
            }
        ) {
            val itemOrNull = feedItems
                .find { item -> item.feedItemId == likeState.feedItemId }

            // Nothing is sent for items missing from feedItems or when the final state equals the
            // stored one. Example: stored unliked, tap twice within the window, the last event is
            // unliked and no request goes out.
            if (itemOrNull == null || likeState.isLiked == itemOrNull.isLiked) return@runSafely

            // A like sends LIKE through updateStatus; an unlike clears all reactions for the item.
            if (likeState.isLiked) {
                feedRepository.updateStatus(likeState.feedItemId, ReactionType.LIKE)
                // The callback runs only if the subclass can still find the item's model.
                findFeedItemById(likeState.feedItemId)?.let { feedItemActions.onItemRemoved(it) }
            } else {
                feedRepository.clearReactions(likeState.feedItemId)
            }
            // Stored only after the request returns, so the next comparison uses the state the
            // server was last sent.
            feedItems = feedItems.map { if (it.feedItemId == likeState.feedItemId) likeState else it }
        }
    }

    /**
     * Sets the loading flag inside postFlag of one item; items whose postFlag is null stay null.
     */
    private suspend fun updateSharingLoading(
        item: FeedItemViewData,
        isLoading: Boolean
    ) {
        val result = fetchFeedItems()

        // Only loaded states are updated; otherwise nothing is written.
        if (result is FeedListViewState.ProfileFeedLoaded) {
            updateListViewState(
                result.copy(
                    items = result.items.map { current ->
                        if (current.id == item.id) {
                            current.copy(
                                postFlag = current
                                    .postFlag
                                    ?.withLoading(isLoading)
                            )
                        } else {
                            current
                        }
                    }
                )
            )
        }
    }

    /**
     * Set the like states of the current feed items
     */
    protected fun setFeedItems(feedItems: List<FeedItem>) {
        // Missing reactions count as not liked with zero likes. These stored states are the
        // baseline updateLikeState compares against, so subclasses call this when they load items.
        this.feedItems = feedItems.map {
            LikeState(it.id, it.reactions?.hasLike ?: false, it.reactions?.count ?: 0)
        }
    }

    protected fun mapFeedItem(
        item: FeedItem,
        canSeeComments: Boolean
    ): FeedItemViewData {
        // Needs customerInfo, so callers must wait for customerLoad; the flags besides
        // canSeeComments are fixed for this list.
        return feedItemViewDataMapper.map(
            component = ComponentBuilder(
                feedItem = item,
                fullText = true,
                currentUserGuid = customerInfo.guid,
                currentUserEmail = customerInfo.email,
                shouldHidePostedByHeader = true,
                shouldAllowViewingComments = canSeeComments,
                overrideShouldShowComments = false
            )
        )
    }

    /**
     * Observe updates to the feed item comments
     */
    protected fun observeCommentUpdates(feedItems: List<FeedItemViewData>) {
        // Cancels the previous collector so updates are not applied twice.
        commentUpdatesJob?.cancel()
        commentUpdatesJob = viewModelScope.launch {
            // The list captured here stays the filter until the next call, even if the displayed
            // list changes.
            feedItemUpdatesDataHolder
                .events
                .collect { update ->
                    // A cleared channel replays null.
                    if (update == null) return@collect
                    // Only items of the observed list are counted.
                    if (feedItems.none { it.id == update.feedItemId }) return@collect
                    // Adds commentIncrement to the item's comment count; an item with no
                    // postComments keeps null. Example: count 3 with increment 1 becomes 4.
                    onItemLikeStateUpdated(update.feedItemId) { item ->
                        item.copy(
                            postComments = item.postComments?.let {
                                it.copy(count = it.count + update.commentIncrement)
                            }
                        )
                    }
                }
        }
    }

    /**
     * Toggles the like through onLikesClick and then notifies feedItemActions.onItemDismissed,
     * only for items the subclass can find.
     */
    fun onLikeClick(data: FeedItemViewData) {
        findFeedItemById(data.id)?.let { feedItem ->
            onLikesClick(data)
            feedItemActions.onItemDismissed(data, feedItem)
        }
    }

    /**
     * Emits ConfirmDelete without deleting; deleteFeedItem acts only while this event is the
     * current state.
     */
    fun onDeleteFeedItemClick(data: FeedItemViewData) {
        findFeedItemById(data.id)?.let { feedItemActions.onItemShared(data, it) }
        viewModelScope.launch {
            mutableFeedState.emit(FeedEvent.ConfirmDelete(feedItem = data, isLoading = false))
        }
    }

    protected open fun onFeedItemDeleted(feedItemId: Int) {}

    protected open fun onFeedItemHidden(feedItemId: Int) {}

    /**
     * Block the author of a feed item and hide the item
     */
    fun onHidePostClick(feedItem: FeedItemViewData) {
        // Returns early when the model is missing, since the author's guid comes from it.
        val feedItemModel = findFeedItemById(feedItem.id) ?: return
        feedItemActions.onItemClicked(feedItem, feedItemModel)

        // Clears any shown event first so the later BlockedBuddy is delivered even if an equal one
        // came before.
        acknowledgeItemEvent()
        runSafely(
            onError = {
                setFeedItemLoading(feedItem.id, false)
                false
            }
        ) {
            // The onError block clears this flag again when any step below fails, including the
            // author lookup.
            setFeedItemLoading(feedItem.id, true)

            val feedItemAuthorGuid = feedItemModel
                .header
                .postedBy
                .id

            // Looks among current buddies first, then among both selected and unselected buddy
            // requests; if none has the author's guid, error throws and onError runs.
            val buddy = buddyRepository
                .getBuddies(false)
                .find { it.guid == feedItemAuthorGuid }
                ?: buddyRepository
                    .getBuddyRequests(false)
                    ?.let { it.alreadySelected + it.notSelected }
                    .orEmpty()
                    .find { it.guid == feedItemAuthorGuid }
                ?: error("Unable to find id of feed post author with guid: $feedItemAuthorGuid")

            // The block goes out before the item is hidden, so a failed block leaves the item
            // shown.
            buddyRepository.blockBuddy(buddy.id)

            // Hiding removes the item from both the displayed state and the paged resource.
            hideFeedItem(feedItem.id)

            mutableFeedState.emit(FeedEvent.BlockedBuddy(buddy.name))
            onFeedItemHidden(feedItem.id)
        }
    }

    /**
     * Handle clicking the likes for a feed item
     */
    fun onLikesClick(item: FeedItemViewData) {
        // Items without postLikes cannot be liked, so the tap is ignored.
        val likes = item.postLikes ?: return
        // The like shows at once; the request follows through the debounced listEvents.
        val isLiked = !likes.isLiked
        viewModelScope.launch {
            onItemLikeStateUpdated(item.id) {
                // Example: count 5 and not liked becomes liked with 6; liked with 5 becomes
                // unliked with 4.
                it.copy(postLikes = likes.copy(isLiked = isLiked, count = if (isLiked) likes.count + 1 else likes.count - 1))
            }
            // The emitted count matches the one shown, and the debounced collector uses only id
            // and isLiked to decide the request.
            listEvents.emit(LikeState(item.id, isLiked, if (isLiked) likes.count + 1 else likes.count - 1))
        }
    }

    /**
     * Handle triggering options selection for feed item
     */
    fun onOptionsClick(data: FeedItemViewData) {
        // Items the subclass cannot find get no options.
        val feedItem = findFeedItemById(data.id) ?: return
        viewModelScope.launch {
            val feedItemAuthorGuid = feedItem.header.postedBy.id

            // isHiddenPost holds only for the user's own generic-content posts; the hide option
            // shows only when the author is known and is someone else.
            mutableFeedState.emit(
                FeedEvent.ShowOptions(
                    feedItem = data,
                    isHiddenPost = feedItemAuthorGuid == currentUserGuid &&
                            feedItem.content is FeedItem.FeedItemContent.FeedItemGenericContent,
                    shouldShowHidePostOption = feedItemAuthorGuid != null &&
                            feedItemAuthorGuid != currentUserGuid
                )
            )
        }
    }

    /**
     * Handle when posted by section is clicked
     */
    fun onPostedByClick(data: FeedItemViewData) {
        // The author is read from the model, not from the view data.
        val feedItemModel = findFeedItemById(data.id) ?: return
        val user = feedItemModel
            .header
            .postedBy

        viewModelScope.launch {
            val guid = user.id

            // A known guid opens the profile by guid, forcing the feed screen for GENERIC_FEED
            // badges; otherwise the badge id and type are used, and with neither no event is
            // emitted.
            when {
                guid != null -> {
                    mutableFeedState.emit(
                        FeedEvent.ProfileGuid(
                            guid = guid,
                            forceOpenFeedScreen = feedItemModel
                                .header
                                .postedBy
                                .badge
                                ?.type == AccessType.GENERIC_FEED
                        )
                    )
                }
                else -> {
                    val postedByBadge = user.badge

                    if (postedByBadge != null) {
                        mutableFeedState.emit(
                            FeedEvent.ProfileId(
                                id = postedByBadge.id,
                                accessType = postedByBadge.type
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Notifies feedItemActions.onItemLongPressed before the repository call, even if that call
     * then fails.
     */
    fun onReportFeedItemClick(feedItem: FeedItemViewData) {
        findFeedItemById(feedItem.id)?.let { feedItemActions.onItemLongPressed(feedItem, it) }
        // Clears the current event first so ReloadFeed is delivered even after an earlier
        // identical one.
        acknowledgeItemEvent()
        runSafely(
            onError = {
                setFeedItemLoading(feedItem.id, false)
                acknowledgeItemEvent()
                false
            }
        ) {
            setFeedItemLoading(feedItem.id, true)
            // The item shows loading during the unpin call; onError clears it and acknowledges
            // again.
            feedRepository.unpin(feedItem.id)
            setFeedItemLoading(feedItem.id, false)

            // Asks the screen to reload instead of editing the list locally.
            mutableFeedState.emit(FeedEvent.ReloadFeed)
        }
    }

    /**
     * Shows sharing progress on the item's postFlag until the text is resolved; onError clears it.
     */
    fun onShareClick(item: FeedItemViewData) {
        runSafely(onError = {
            updateSharingLoading(item, false)
            false
        }) {
            updateSharingLoading(item, true)

            // Only tagged posts supply a tag, and only the first one; otherwise singleTag is null.
            val firstTag = (item.postContent as? FeedItemViewData.PostContent.PostTags)
                ?.tags
                .orEmpty()
                .firstOrNull()

            val text = feedItemActions.resolveText(
                FeedShareData(
                    id = item.id,
                    authorName = item.post.author.name,
                    singleTag = firstTag
                )
            )

            // The share text goes out as a one-off event for the screen to act on.
            mutableFeedState.emit(FeedEvent.Share(text = text))

            updateSharingLoading(item, false)
        }
    }

    /**
     * Handle clearing feed item event
     */
    fun acknowledgeItemEvent() {
        // Launched on viewModelScope, so the reset is applied after the caller returns, not during
        // the call.
        viewModelScope.launch {
            mutableFeedState.emit(FeedEvent.Acknowledge)
        }
    }

    /**
     * Delete a feed item
     */
    fun deleteFeedItem(data: FeedItemViewData) {
        // Deletion needs a pending ConfirmDelete; without one the call is ignored.
        val feedItemEvent = mutableFeedState.value as? FeedEvent.ConfirmDelete ?: return

        runSafely(
            onError = {
                acknowledgeItemEvent()
                false
            }
        ) {
            // Re-emits the same confirmation with isLoading set, so the dialog can show progress
            // during the delete.
            mutableFeedState.emit(feedItemEvent.copy(isLoading = true))
            feedRepository.deletePost(data.id)
            hideFeedItem(data.id)
            acknowledgeItemEvent()
            onFeedItemDeleted(data.id)

            // Runs after hideFeedItem, so onItemLiked is called only if the subclass's lookup
            // still returns the model.
            findFeedItemById(data.id)?.let{
                feedItemActions.onItemLiked(data, it)
            }
        }
    }

    /**
     * @property feedItemId Feed unique identifier
     * @property isLiked Like state of selected feed item
     * @property likeCount Number of likes of selected feed item
     */
    private data class LikeState(
        val feedItemId: Int,
        val isLiked: Boolean,
        val likeCount: Int
    )
}
