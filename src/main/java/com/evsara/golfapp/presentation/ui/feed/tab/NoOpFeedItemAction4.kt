/*
 * FeedItemViewData callback singleton whose invoke discards its argument without acting.
 */
package com.evsara.golfapp.presentation.ui.feed.tab

import feedmodel.FeedItemViewData

object NoOpFeedItemAction4 : (FeedItemViewData) -> Unit {
    override fun invoke(it: FeedItemViewData) {}
}
