package com.evsara.shared.presentation.ui.feed.single

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.evsara.shared.presentation.ui.common.utils.parseHexColor
import com.evsara.shared.presentation.ui.feed.list.BaseFeedViewModel
import com.evsara.shared.presentation.ui.feed.list.utils.FeedItemCallbacks
import com.evsara.shared.presentation.ui.feed.list.utils.FeedUpdateChannel
import com.evsara.shared.repository.account.AccountRepository
import com.evsara.shared.repository.buddy.BuddyRepository
import com.evsara.shared.repository.feed.FeedRepository
import com.evsara.shared.repository.feed.resource.DefaultFeedPagedResource
import hd.FeedItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import p9.FeedCommentViewDataMapper
import p9.FeedItemViewDataMapper
import q9.FeedListViewState
import s9.FeedEvent
import s9.FeedItemState
import xc.BuddyStatus

/**
 * A ViewModel class to display a single feed post.
 */
internal abstract class BaseSingleFeedPostViewModel(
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

    protected abstract fun getFeedId(): String

    protected abstract fun getFeedPostId(): Int

    /**
     * Set only in loadInitialData. Reading it earlier, through getFeedItemById, loadListViewState
     * or onCommentsClick, throws UninitializedPropertyAccessException.
     */
    private lateinit var feedItem: FeedItem

    /**
     * Stays false until the post loads. It decides whether comments open by post id or by the
     * author's profile URL.
     */
    private var buddyFeed = false

    private val feedItemState =
        MutableStateFlow<FeedItemState>(FeedItemState.Idle)

    /**
     * StateFlow drops a value equal to the current one, so the event is reset to Acknowledged
     * before an equal event can be seen again.
     */
    private val events =
        MutableStateFlow<FeedEvent>(FeedEvent.Acknowledged)

    private var listViewState: FeedListViewState = FeedListViewState.Loading

    /* ====================================================================
        INHERITED METHODS
    */

    override fun getFeedItemById(id: Int): FeedItem = feedItem

    override fun getOperations(): FeedItemCallbacks = operations

    override fun loadInitialData() {
        runInScope {
            val fullFeedItem = feedRepository.getPost(getFeedPostId())
            feedItem = fullFeedItem.feedItem
            // Own posts, posts without an author and posts of buddies count as buddy feed
            buddyFeed = (feedItem.post.author.userId == getCurrentUser())
                || (feedItem.post.author.userId == null)
                || (fullFeedItem.buddyStatus == BuddyStatus.BUDDIES)
            feedResource.setItems(listOf(feedItem))
            feedItemState.emit(FeedItemState.Loaded(toFeedItemViewData(feedItem, buddyFeed)))
        }
    }

    /**
     * Emits Deleted whatever the postId, since this screen holds a single post.
     */
    override fun onFeedItemDeleted(postId: Int) {
        viewModelScope.launch {
            events.emit(FeedEvent.Deleted)
        }
    }

    override suspend fun applyListViewState(listViewState: FeedListViewState) {
        this.listViewState = listViewState
        // Only a ProfileFeedLoaded state with at least one item updates the post. It replaces the
        // item of an existing Loaded state and keeps its other fields.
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

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Refreshes on every resume. Before the first load the state is not Loaded, so nothing
        // happens.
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
     * Does nothing unless a post is loaded. Otherwise it resets the event and then shows the item.
     */
    fun acknowledgeLoadedItem() {
        (feedItemState.value as? FeedItemState.Loaded)?.let {
            acknowledgeEvent()
            showFeedItem(it.item)
        }
    }

    override suspend fun loadListViewState(): FeedListViewState {
        // The single post is listed as not clickable, with no user feed ids.
        return FeedListViewState.ProfileFeedLoaded(
            items = listOf(toFeedItemViewData(feedItem, buddyFeed).copy(isClickable = false)),
            userFeedIds = emptyList(),
            feedId = getFeedId().parseHexColor()
        )
    }

    fun onCommentsClick() {
        viewModelScope.launch {
            events.emit(
                if(buddyFeed){
                    FeedEvent.CommentsForPost(getFeedPostId())
                } else {
                    FeedEvent.CommentsForUrl(feedItem.post.author.profileUrl)
                }
            )
        }
    }

    /* ====================================================================
        INTERNAL ACTIONS
    */

    private fun invalidateData() {
        feedItemState.value.let { value ->
            if(value is FeedItemState.Loaded) {
                runInScope {
                    // Only the entry whose id matches this post is used. If it is absent, the
                    // shown state stays unchanged.
                    feedResource.fetchItems().firstOrNull {
                        it.id == getFeedPostId()
                    }?.let {
                        toFeedItemViewData(it, buddyFeed)?.let { item ->
                            feedItemState.emit(value.copy(item = item))
                            submitItems(listOf(item))
                        }
                    }
                }
            }
        }
    }
}
