package com.evsara.golfapp.presentation.ui.feed.comments

import analytics.AnalyticsEvent
import app.analytics.events.EventProperty.Buddies.ProfileViewed.ProfileViewedSource
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import com.evsara.golfapp.presentation.ui.buddies.common.utils.BuddiesAnalyticsDataHolder
import com.evsara.golfapp.presentation.ui.feed.list.utils.FeedItemMapper
import com.evsara.shared.presentation.ui.common.viewmodel.requireArgument
import com.evsara.shared.presentation.ui.feed.comments.BaseFeedCommentsViewModel
import com.evsara.shared.presentation.ui.feed.list.utils.FeedUpdateChannel
import com.evsara.shared.repository.account.AccountRepository
import com.evsara.shared.repository.feed.FeedRepository
import com.evsara.shared.repository.feed.resource.ArgsFeedPagedResource
import com.evsara.shared.repository.feed.resource.DefaultFeedPagedResource
import dagger.hilt.android.lifecycle.HiltViewModel
import feed.FeedItem
import javax.inject.Inject
import listeners.CommentActions
import mappers.FeedCommentViewDataMapper

/**
 * Comments screen for one post, identified by the "id" navigation argument; adds analytics
 * tracking to the shared comments logic.
 */
@HiltViewModel
class FeedCommentsViewModel @Inject constructor(
    accountRepository: AccountRepository,
    feedRepository: FeedRepository,
    feedCommentViewDataMapper: FeedCommentViewDataMapper,
    feedItemUpdatesDataHolder: FeedUpdateChannel,
    defaultFeedPagedResource: DefaultFeedPagedResource,
    profileFeedPagedResource: ArgsFeedPagedResource,
    savedStateHandle: SavedStateHandle,
    private val buddiesAnalyticsDataHolder: BuddiesAnalyticsDataHolder,
) : BaseFeedCommentsViewModel(
    accountRepository,
    feedRepository,
    feedCommentViewDataMapper,
    feedItemUpdatesDataHolder,
    defaultFeedPagedResource,
    profileFeedPagedResource,
),
    CommentActions {

    /**
     * The post id arrives as a string argument; toInt() throws NumberFormatException if it is not
     * a plain integer.
     */
    override val postId: Int = savedStateHandle.requireArgument<String>("id").toInt()

    override fun onFeedItemBound(feedItem: FeedItem) {
        // The photo flag is true only for generic content with at least one image; other content
        // types or null images report false.
        trackEvent(
            AnalyticsEvent.Feed.FeedItemCommented(
                feedItemId = feedItem.id,
                eventDescription = feedItem.post.text,
                isPhotoIncluded = (feedItem.content as? FeedItem.FeedItemContent.FeedItemGenericContent)?.images?.isNotEmpty()
                    ?: false,
                feedItemType = FeedItemMapper.toPostedBy(feedItem),
                // Posts made under a badge with an access type are attributed to the badge id
                wasFeedItemPostedBy = feedItem.post.user.badge
                    ?.takeIf { it.accessType != null }?.id?.toString() ?: feedItem.post.user.userId,
                feedItemPostedByName = feedItem.post.user.name,
            )
        )
    }

    /**
     * Profile views opened from this screen are attributed to the comments source, set after the
     * base call.
     */
    override fun a0(owner: LifecycleOwner) {
        super.a0(owner)
        buddiesAnalyticsDataHolder.source = ProfileViewedSource.COMMENTS
    }

    /**
     * Data loading starts only after the base handler has run.
     */
    override fun d(owner: LifecycleOwner) {
        super.d(owner)
        initData()
    }
}
