/*
 * Hilt view model for the single-post screen. It passes all its feed dependencies straight to the
 * shared base class and adds three things: the post id read from navigation arguments, an
 * analytics source set when the screen starts, and handling for the post's action button. The id
 * is resolved during construction, so a bad argument fails before the screen can use the model.
 */
package com.evsara.golfapp.presentation.ui.feed.single

import app.analytics.events.EventProperty.ActionProperties
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import com.evsara.golfapp.presentation.ui.buddies.common.utils.BuddiesAnalyticsDataHolder
import com.evsara.shared.presentation.ui.common.viewmodel.requireArgument
import com.evsara.shared.presentation.ui.feed.list.models.FeedItemViewData
import com.evsara.shared.presentation.ui.feed.list.utils.FeedItemCallbacks
import com.evsara.shared.presentation.ui.feed.list.utils.FeedUpdateChannel
import com.evsara.shared.presentation.ui.feed.single.BaseSingleFeedPostViewModel
import com.evsara.shared.repository.account.AccountRepository
import com.evsara.shared.repository.buddy.BuddyRepository
import com.evsara.shared.repository.feed.FeedRepository
import com.evsara.shared.repository.feed.resource.DefaultFeedPagedResource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import mappers.FeedCommentViewDataMapper
import mappers.FeedItemViewDataMapper

@HiltViewModel
class SingleFeedPostViewModel @Inject constructor(
    feedRepository: FeedRepository,
    feedPagedResource: DefaultFeedPagedResource,
    accountRepository: AccountRepository,
    buddyRepository: BuddyRepository,
    feedItemViewDataMapper: FeedItemViewDataMapper,
    feedCommentViewDataMapper: FeedCommentViewDataMapper,
    feedItemUpdatesDataHolder: FeedUpdateChannel,
    operations: FeedItemCallbacks,
    savedStateHandle: SavedStateHandle,
    buddiesAnalyticsDataHolder: BuddiesAnalyticsDataHolder,
) : BaseSingleFeedPostViewModel(
    feedRepository = feedRepository,
    feedPagedResource = feedPagedResource,
    accountRepository = accountRepository,
    buddyRepository = buddyRepository,
    feedItemViewDataMapper = feedItemViewDataMapper,
    feedCommentViewDataMapper = feedCommentViewDataMapper,
    feedItemUpdatesDataHolder = feedItemUpdatesDataHolder,
    operations = operations
) {

    /**
     * Shared analytics holder; the source written here tags later profile views as coming from a
     * feed item.
     */
    private val buddiesAnalytics = buddiesAnalyticsDataHolder

    /**
     * The id arrives as a string argument: "42" becomes 42, while a non-numeric value such as
     * "abc" gives null and throws during construction.
     */
    override val feedPostId: Int = savedStateHandle.requireArgument<String>("id")
        .toIntOrNull() ?: throw IllegalStateException("Feed Item Id argument is required")

    override fun onStart(owner: LifecycleOwner) {
        // The base start handling runs first, and the analytics source is set after it each time
        // the owner starts.
        super.onStart(owner)
        buddiesAnalytics.source = ActionProperties.ProfileViewedLocation.ProfileViewedSource.FEED_ITEM
    }

    /**
     * The post's action button: reported to the feed's item callbacks as a click on the post.
     */
    fun onActionClick(data: FeedItemViewData) {
        // The base class's item callbacks receive both the clicked view data and the item looked
        // up again by that data's id.
        feedItemActions.onItemClicked(data, findFeedItemById(data.id))
    }
}
