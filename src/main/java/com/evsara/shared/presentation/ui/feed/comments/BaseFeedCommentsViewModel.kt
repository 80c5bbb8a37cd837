/*
 * Drives a post's comment screen. initData finds the post in the cached feed resources, loads the
 * customer and the post's comments, and publishes a Content state that later handlers copy and
 * re-emit. commentsFlow carries the list, the input text and whether posting is enabled.
 * eventsFlow carries dialogs and navigation until the UI resets it through acknowledgeEvent.
 * Reporting and deleting take two steps: onCommentOptionClick or onDeleteClick must first put a
 * dialog in eventsFlow, and only then will onReportClick or deleteComment act.
 */
package com.evsara.shared.presentation.ui.feed.comments

import androidx.lifecycle.viewModelScope
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.presentation.ui.feed.list.utils.FeedUpdateChannel
import com.evsara.shared.repository.account.AccountRepository
import com.evsara.shared.repository.feed.FeedRepository
import com.evsara.shared.repository.feed.resource.ArgsFeedPagedResource
import com.evsara.shared.repository.feed.resource.DefaultFeedPagedResource
import customer.CustomerInfo
import access.AccessType
import feedmodel.FeedComment
import feedmodel.FeedItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import com.evsara.shared.presentation.ui.feed.comments.models.CommentEvent
import com.evsara.shared.presentation.ui.feed.comments.models.CommentViewData
import com.evsara.shared.presentation.ui.feed.comments.models.CommentsState
import mappers.FeedCommentViewDataMapper
import alert.AlertState

abstract class BaseFeedCommentsViewModel(
    private val accountRepository: AccountRepository,
    private val feedRepository: FeedRepository,
    private val feedCommentViewDataMapper: FeedCommentViewDataMapper,
    private val feedItemUpdatesDataHolder: FeedUpdateChannel,
    private val defaultFeedPagedResource: DefaultFeedPagedResource,
    private val profileFeedPagedResource: ArgsFeedPagedResource
) : BaseSharedViewModel(), CommentActions {

    /**
     * Starts as Loading, and every handler that edits input or comments returns early until
     * initData has replaced it with Content.
     */
    private val commentsStateChannel = MutableStateFlow<CommentsState>(CommentsState.Loading)
    /**
     * Acknowledged means no event is pending; the report and delete handlers check the current
     * value here before doing anything.
     */
    private val eventsStateFlow = MutableStateFlow<CommentEvent>(CommentEvent.Acknowledged)

    /**
     * Both are assigned in initData before Content is emitted, and the handlers that read them are
     * gated on Content or on a match in comments.
     */
    private lateinit var feedItem: FeedItem
    private lateinit var customerInfo: CustomerInfo
    /**
     * Raw comments behind the mapped view data, used to resolve a clicked CommentViewData back to
     * its FeedComment by id.
     */
    private var comments: List<FeedComment> = emptyList()

    val eventsFlow: StateFlow<CommentEvent>
        get() = eventsStateFlow

    val commentsFlow: StateFlow<CommentsState>
        get() = commentsStateChannel

    /**
     * Supplied by the subclass; used both to find the post and as the key for every repository
     * call.
     */
    protected abstract val postId: Int

    private fun isNotBlank(value: String): Boolean = !value.isBlank()

    /**
     * Replaces both the raw list and the mapped Content. A null inputText keeps the current text,
     * so "hi" stays with canPost true, while "" clears the text and disables posting. If the state
     * is not Content, nothing changes, not even the raw list.
     */
    private fun onCommentsUpdated(
        comments: List<FeedComment>,
        inputText: String? = null
    ) {
        val currentState = commentsStateChannel.value as? CommentsState.Content ?: return
        this.comments = comments
        val currentInputText = inputText ?: currentState.inputText
        viewModelScope.launch {
            commentsStateChannel.emit(
                currentState.copy(
                    inputText = currentInputText,
                    canPost = isNotBlank(currentInputText),
                    comments = comments.map { comment ->
                        feedCommentViewDataMapper.map(
                            input = comment
                        )
                    }
                )
            )
        }
    }

    protected fun initData() {
        launchSafely {
            // Tries the freshly fetched default feed, then its currentItems, then its items, then
            // the profile feed, and takes the first item with a matching id. If none matches, it
            // throws inside launchSafely and no Content is emitted.
            feedItem = defaultFeedPagedResource.fetchItems()
                .firstOrNull { item -> item.id == postId }
                ?: defaultFeedPagedResource.currentItems().firstOrNull { item -> item.id == postId }
                ?: defaultFeedPagedResource.items.firstOrNull { item -> item.id == postId }
                        ?: profileFeedPagedResource.fetchItems()
                            .firstOrNull { item -> item.id == postId }
                        ?: throw IllegalStateException("Unable to find the cached feed post")
            customerInfo = accountRepository.getCustomerInfo(false)
            // The comment list is read from the getCount result, not from a separate comments
            // call.
            comments = feedRepository.getCount(postId).comments
            val state = CommentsState.Content(
                profilePhoto = customerInfo.pictureUrl,
                inputText = "",
                canPost = false,
                comments = comments.map { comment ->
                    feedCommentViewDataMapper.map(
                        input = comment
                    )
                }
            )
            commentsStateChannel.emit(state)
        }
    }

    /**
     * A no-op by default. onPostClick calls it with the cached post before the list is updated.
     */
    protected open fun onFeedItemBound(feedItem: FeedItem) = Unit

    fun onCommentOptionClick(item: CommentViewData) {
        val comment = this.comments.firstOrNull { feedComment -> feedComment.id == item.id }
            ?: return
        viewModelScope.launch {

            // isOwner is true if the user wrote the comment or owns the post. For example, a
            // stranger's comment on the user's own post still yields true.
            eventsStateFlow.emit(
                CommentEvent.ReportDialog(
                    commentId = item.id,
                    isOwner = comment.postedBy.id == customerInfo.guid
                            || this@BaseFeedCommentsViewModel.feedItem.header.postedBy.id == customerInfo.guid,
                    isSubmitting = false
                )
            )
        }
    }

    fun onInputCommentChange(value: String) {
        val currentState = commentsStateChannel.value as? CommentsState.Content ?: return
        viewModelScope.launch {
            commentsStateChannel.emit(
                currentState.copy(
                    inputText = value,
                    canPost = isNotBlank(value)
                )
            )
        }
    }

    fun onPostClick() {
        val currentState = commentsStateChannel.value as? CommentsState.Content ?: return
        launchSafely {
            // The loading alert is replaced by AlertEffect only if every step below completes.
            this@BaseFeedCommentsViewModel.mutableState.emit(AlertState.Loading)
            val comments = feedRepository.search(
                postId,
                currentState.inputText
            )
            onFeedItemBound(
                feedItem = feedItem
            )
            onCommentsUpdated(
                comments = comments,
                inputText = ""
            )
            // Only the first comment of the returned list is handed to the shared update channel.
            comments.firstOrNull()?.let { comment ->
                feedItemUpdatesDataHolder.increment(postId, comment)
            }
            this@BaseFeedCommentsViewModel.mutableState.emit(AlertState.AlertEffect())
        }
    }

    fun onProfileClick(item: CommentViewData) {
        val comment = comments.firstOrNull { feedComment -> feedComment.id == item.id }
            ?: return
        viewModelScope.launch {
            // Prefers the commenter's user id and falls back to their badge. If both are null,
            // nothing is emitted. isGenericFeed reflects the post author's badge type, not the
            // commenter's.
            eventsStateFlow.emit(
                comment.postedBy.id?.let { value ->
                    return@let CommentEvent.OpenUserProfile(
                        userId = value,
                        isGenericFeed = feedItem.header.postedBy.badge?.type == AccessType.GENERIC_FEED
                    )
                } ?: comment.postedBy.badge?.let { badge ->
                    CommentEvent.OpenBadgeProfile(
                        badgeId = badge.id,
                        accessType = badge.type
                    )
                } ?: return@launch
            )
        }
    }

    override fun acknowledgeEvent() {
        viewModelScope.launch {
            eventsStateFlow.emit(CommentEvent.Acknowledged)
        }
    }

    override fun onReportClick(commentId: Int) {
        // Acts only while a ReportDialog is current. The commentId parameter, not the dialog's, is
        // sent to hidePost.
        val currentState = eventsStateFlow.value as? CommentEvent.ReportDialog ?: return
        launchSafely(
            onError = {
                this@BaseFeedCommentsViewModel.acknowledgeEvent()
                false
            }
        ) {
            // Re-emits the same dialog marked as submitting. If a step fails, onError resets the
            // events to Acknowledged.
            eventsStateFlow.emit(
                currentState.copy(
                    isSubmitting = true
                )
            )
            feedRepository.hidePost(commentId)
            eventsStateFlow.emit(CommentEvent.ReportSubmitted)
        }
    }

    override fun deleteComment(commentId: Int) {
        val currentState = eventsStateFlow.value as? CommentEvent.DeleteDialog ?: return
        launchSafely(
            onError = {
                this@BaseFeedCommentsViewModel.acknowledgeEvent()
                false
            }
        ) {
            eventsStateFlow.emit(
                currentState.copy(isSubmitting = true)
            )
            val comments = feedRepository.getPostsPage(
                postId,
                commentId
            )
            onCommentsUpdated(
                comments = comments,
                inputText = null
            )
            // Reads the field that onCommentsUpdated has just replaced. That replacement happens
            // only when the screen was in Content; otherwise the old first comment is used.
            this@BaseFeedCommentsViewModel.comments.firstOrNull()?.let { comment ->
                feedItemUpdatesDataHolder.decrement(postId, comment)
            }
            // Closes the delete dialog after success by returning the events to Acknowledged.
            acknowledgeEvent()
        }
    }

    /**
     * Opens the confirmation that deleteComment requires before it will act.
     */
    override fun onDeleteClick(commentId: Int) {
        viewModelScope.launch {
            eventsStateFlow.emit(
                CommentEvent.DeleteDialog(
                    commentId = commentId,
                    isSubmitting = false
                )
            )
        }
    }

}
