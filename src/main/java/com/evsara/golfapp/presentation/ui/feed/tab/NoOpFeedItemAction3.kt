/*
 * Stateless FeedItemViewData handler singleton; each call returns without any effect.
 */
package com.evsara.golfapp.presentation.ui.feed.tab

import feedmodel.FeedItemViewData

object NoOpFeedItemAction3 : (FeedItemViewData) -> Unit {
    override fun invoke(it: FeedItemViewData) {}
}
