/*
 * Shows one feed post by loading it from the feed repository and handing it both to a single-item
 * state flow and to the list handling of the base class. onFeedReloaded has to run before anything
 * else, because it sets the post and the buddy flag that lookups, list building and every mapping
 * read. A second state flow carries one-shot events, which the screen resets through
 * acknowledgeEvent. On each resume, an already loaded post is mapped again from the paged
 * resource's current copy.
 */
package com.evsara.shared.presentation.ui.feed.single

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.evsara.shared.presentation.ui.feed.list.BaseFeedViewModel
import com.evsara.shared.presentation.ui.feed.list.utils.FeedItemCallbacks
import com.evsara.shared.presentation.ui.feed.list.utils.FeedUpdateChannel
import com.evsara.shared.repository.account.AccountRepository
import com.evsara.shared.repository.buddy.BuddyRepository
import com.evsara.shared.repository.feed.FeedRepository
import com.evsara.shared.repository.feed.resource.DefaultFeedPagedResource
import buddy.BuddyStatus
import com.evsara.shared.presentation.ui.feed.list.models.FeedListViewState
import com.evsara.shared.presentation.ui.feed.single.models.FeedEvent
import com.evsara.shared.presentation.ui.feed.single.models.FeedItemState
import feedmodel.FeedItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mappers.FeedCommentViewDataMapper
import mappers.FeedItemViewDataMapper

/**
 * A ViewModel class to display a single feed post.
 */
abstract class BaseSingleFeedPostViewModel(
    feedRepository: FeedRepository,
    feedPagedResource: DefaultFeedPagedResource,
    accountRepository: AccountRepository,
    buddyRepository: BuddyRepository,
    feedItemViewDataMapper: FeedItemViewDataMapper,
    feedCommentViewDataMapper: FeedCommentViewDataMapper,
    feedItemUpdatesDataHolder: FeedUpdateChannel,
    private val operations: FeedItemCallbacks,
) : BaseFeedViewModel(
    feedRepository = feedRepository,
    accountRepository = accountRepository,
    buddyRepository = buddyRepository,
    feedPagedResource = feedPagedResource,
    feedItemViewDataMapper = feedItemViewDataMapper,
    feedCommentViewDataMapper = feedCommentViewDataMapper,
    feedItemUpdatesDataHolder = feedItemUpdatesDataHolder
) {

    /**
     * Supplied by the subclass. It is used to fetch the post, to find it in the paged resource and
     * as the OpenPhoto argument.
     */
    protected abstract val feedPostId: Int

    /**
     * Set only in onFeedReloaded. Reading it earlier, through findFeedItemById, fetchFeedItems
     * or onCommentsClick, throws UninitializedPropertyAccessException.
     */
    private lateinit var feedItem: FeedItem

    /**
     * Stays false until onFeedReloaded computes it. It is passed to every mapFeedItem call and
     * picks the event that onCommentsClick emits.
     */
    private var buddyFeed = false

    /**
     * Starts Idle and turns Loaded after the first successful reload. Later updates only copy a
     * new item into an existing Loaded value, so the state never goes back to Idle.
     */
    private val feedItemState =
        MutableStateFlow<FeedItemState>(FeedItemState.Idle)

    /**
     * Holds the latest event. A state flow drops a value equal to its current one, so collectors
     * reset it to Acknowledged before the same event can arrive again.
     */
    private val events =
        MutableStateFlow<FeedEvent>(FeedEvent.Acknowledged)

    private var listViewState: FeedListViewState = FeedListViewState.ProfileFeedError

    /* ====================================================================
        INHERITED METHODS
    */

    override fun findFeedItemById(id: Int): FeedItem = feedItem

    /**
     * Item callbacks come straight from the constructor argument.
     */
    override val feedItemActions: FeedItemCallbacks get() = operations

    override fun onFeedReloaded() {
        runSafely {
            val fullFeedItem = feedRepository.getPost(feedPostId)
            feedItem = fullFeedItem.item
            // Own posts, posts without an author and posts of buddies count as buddy feed
            buddyFeed = (feedItem.header.postedBy.id == currentUserGuid)
                || (feedItem.header.postedBy.id == null)
                || (fullFeedItem.buddyStatus == BuddyStatus.BUDDIES)
            // Storing the post in the paged resource lets invalidateData find it by id later.
            feedPagedResource.updateItems(listOf(feedItem))
            setFeedItems(listOf(feedItem))
            feedItemState.emit(FeedItemState.Loaded(mapFeedItem(feedItem, buddyFeed)))
        }
    }

    /**
     * Emits NavigateBack whatever postId is passed.
     */
    override fun onFeedItemDeleted(postId: Int) {
        viewModelScope.launch {
            events.emit(FeedEvent.NavigateBack)
        }
    }

    /**
     * When the list state is loaded, its first item replaces the item inside a Loaded state. An
     * empty list, another list state, or a state that is still Idle leaves feedItemState
     * unchanged.
     */
    override suspend fun updateListViewState(listViewState: FeedListViewState) {
        this.listViewState = listViewState
        if(listViewState is FeedListViewState.ProfileFeedLoaded){
            listViewState.items.firstOrNull()?.let {
                feedItemState.value.let { value ->
                    if(value is FeedItemState.Loaded) {
                        feedItemState.emit(value.copy(item = it))
                    }
                }
            }
        }
    }

    /**
     * Every resume after the first load re-reads the post from the paged resource.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        invalidateData()
    }

    /* ====================================================================
        PUBLIC API
    */

    fun acknowledgeEvent(){
        viewModelScope.launch {
            events.emit(FeedEvent.Acknowledged)
        }
    }

    fun getFeedItemState(): StateFlow<FeedItemState> = feedItemState

    fun getEvents(): StateFlow<FeedEvent> = events

    /**
     * Does nothing while the state is Idle. Otherwise it resets the event and opens the poster
     * through the mapped item.
     */
    fun acknowledgeLoadedItem() {
        (feedItemState.value as? FeedItemState.Loaded)?.let {
            acknowledgeEvent()
            onPostedByClick(it.item)
        }
    }

    /**
     * Builds a one-element list from the current post and buddy flag.
     */
    override suspend fun fetchFeedItems(): FeedListViewState {
        // The single post is listed on its own, with no pinned items.
        return FeedListViewState.ProfileFeedLoaded(
            items = listOf(mapFeedItem(feedItem, buddyFeed))
        )
    }

    /**
     * For a buddy feed it emits OpenPhoto with the post id. Otherwise it emits OpenAuthorProfile
     * with the mapped item, which is null if nothing has loaded yet.
     */
    fun onCommentsClick() {
        viewModelScope.launch {
            events.emit(
                if(buddyFeed){
                    FeedEvent.OpenPhoto(feedPostId)
                } else {
                    FeedEvent.OpenAuthorProfile((feedItemState.value as? FeedItemState.Loaded)?.item)
                }
            )
        }
    }

    /* ====================================================================
        INTERNAL ACTIONS
    */

    private fun invalidateData() {
        // Runs only once the state is Loaded. If the post id is absent from fetchItems, nothing
        // changes. Otherwise the item is mapped again with the stored buddy flag, copied into the
        // Loaded state, and the raw item goes to setFeedItems.
        feedItemState.value.let { value ->
            if(value is FeedItemState.Loaded) {
                runSafely {
                    feedPagedResource.fetchItems().firstOrNull {
                        it.id == feedPostId
                    }?.let {
                        val item = mapFeedItem(it, buddyFeed)
                        feedItemState.emit(value.copy(item = item))
                        setFeedItems(listOf(it))
                    }
                }
            }
        }
    }
}
