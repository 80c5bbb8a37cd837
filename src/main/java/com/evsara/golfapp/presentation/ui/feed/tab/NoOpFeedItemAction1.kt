/*
 * Callback singleton for FeedItemViewData that ignores the item it receives.
 */
package com.evsara.golfapp.presentation.ui.feed.tab

import feedmodel.FeedItemViewData

object NoOpFeedItemAction1 : (FeedItemViewData) -> Unit {
    override fun invoke(it: FeedItemViewData) {}
}
