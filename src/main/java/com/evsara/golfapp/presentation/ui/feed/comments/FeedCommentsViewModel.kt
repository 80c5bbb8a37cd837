/*
 * Drives the comments screen of a single feed post by extending the shared base comments view
 * model. It passes the injected repositories, mapper, update channel and paged resources up to the
 * base class. It adds the post id from navigation arguments and an analytics event for the bound
 * feed item. It also attributes profile views to comments. Its lifecycle hooks run only once the
 * screen registers the view model with a lifecycle owner.
 */
package com.evsara.golfapp.presentation.ui.feed.comments

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventProperty.ActionProperties.ProfileViewedLocation.ProfileViewedSource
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
import feedmodel.FeedItem
import javax.inject.Inject
import com.evsara.shared.presentation.ui.feed.comments.CommentActions
import mappers.FeedCommentViewDataMapper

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
     * The id argument is read as a String and parsed. For example "42" gives 42, while a
     * non-numeric value makes toInt throw while the view model is being built.
     */
    override val postId: Int = savedStateHandle.requireArgument<String>("id").toInt()

    /**
     * hasImage is true only for generic content with a non-empty pictureUrls list. Any other
     * content type or a null list gives false.
     */
    override fun onFeedItemBound(feedItem: FeedItem) {
        trackEvent(
            AnalyticsEvent.Feed.FeedItemCommented(
                feedItemId = feedItem.id,
                description = feedItem.header.text,
                hasImage = (feedItem.content as? FeedItem.FeedItemContent.FeedItemGenericContent)?.pictureUrls?.isNotEmpty()
                    ?: false,
                postedBy = FeedItemMapper.toPostedBy(feedItem),
                // Posts made under a badge are attributed to the badge id
                postedById = feedItem.header.postedBy.badge?.id?.toString() ?: feedItem.header.postedBy.id,
                postedByName = feedItem.header.postedBy.name,
            )
        )
    }

    /**
     * The source is set on every start, replacing any earlier value, so profile views opened from
     * here are tagged COMMENTS.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        buddiesAnalyticsDataHolder.source = ProfileViewedSource.COMMENTS
    }

    /**
     * initData runs after the base class has handled onCreate, once for each onCreate the
     * lifecycle delivers.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        initData()
    }
}
