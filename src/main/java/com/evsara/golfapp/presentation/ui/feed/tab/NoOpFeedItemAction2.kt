/*
 * Single-argument FeedItemViewData callback object; invoking it does nothing with it.
 */
package com.evsara.golfapp.presentation.ui.feed.tab

import feedmodel.FeedItemViewData

object NoOpFeedItemAction2 : (FeedItemViewData) -> Unit {
    override fun invoke(it: FeedItemViewData) {}
}
