/*
 * Pages a profile feed. fetchItems builds a ProfileFeedQuery from the stored Args, the base
 * class's nextCursor and PAGE_SIZE, and asks FeedRepository.getComments for one page. setArgs has
 * to run before any fetch, or fetchItems throws.
 */
package com.evsara.shared.repository.feed.resource

import com.evsara.shared.repository.feed.FeedRepository
import dagger.hilt.android.scopes.ActivityRetainedScoped
import feedmodel.FeedItem
import feedmodel.ProfileFeedQuery
import javax.inject.Inject

@ActivityRetainedScoped
class ArgsFeedPagedResource @Inject constructor(
    private val feedRepository: FeedRepository,
) : BaseFeedPagedResource<ArgsFeedPagedResource.Args>() {

    private var args: Args? = null

    override suspend fun fetchItems(): List<FeedItem> {
        // Args set to null by setArgs(null) also fail here, not only args that were never set.
        val arg = this.args ?: throw IllegalStateException("Args required")
        return feedRepository.getComments(
            ProfileFeedQuery(
                arg.id,
                arg.type,
                nextCursor,
                PAGE_SIZE,
            )
        )
    }

    override suspend fun setArgs(args: Args?) {
        this.args = args
        super.setArgs(args)
        forgetPages()
    }

    /**
     * Resets the cursor, items and hasMore for the current args but, unlike setArgs, does not call
     * forgetPages.
     */
    suspend fun refresh() {
        val arg = this.args ?: throw IllegalStateException("Args required")
        super.setArgs(arg)
    }

    data class Args(
        val id: ProfileFeedQuery.ProfileFeedSource,
        val type: ProfileFeedQuery.ProfileFeedType,
    )
}
