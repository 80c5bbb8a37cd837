/*
 * Singleton (FeedItemViewData) -> Unit implementation with an empty invoke body.
 */
package com.evsara.golfapp.presentation.ui.feed.tab

import feedmodel.FeedItemViewData

object NoOpFeedItemAction5 : (FeedItemViewData) -> Unit {
    override fun invoke(it: FeedItemViewData) {}
}
