package feedmodel

/** The feed item's view data, for the files that import it from this package. */
typealias FeedItemViewData = com.evsara.shared.presentation.ui.feed.list.models.FeedItemViewData
