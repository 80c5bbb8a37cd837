package com.evsara.shared.presentation.ui.feed.list.models

import com.evsara.shared.presentation.R
import feedmodel.FeedItemFilterInput

/**
 * One filter pill of the feed; badge is a short text drawn over the icon (e.g. a count).
 */
data class FeedFilter(
    val type: Type,
    val badge: String? = null,
) {
    val iconRes: Int
        get() = when (type) {
            Type.ALL -> R.drawable.filter_all
            Type.COURSES -> R.drawable.filter_courses
            Type.BUDDIES -> R.drawable.filter_buddies
            Type.GIVEAWAYS -> R.drawable.filter_giveaways
        }

    val labelRes: Int
        get() = when (type) {
            Type.ALL -> R.string.Feed_FilterAll_Title
            Type.COURSES -> R.string.Feed_FilterCourses_Title
            Type.BUDDIES -> R.string.Feed_FilterBuddies_Title
            Type.GIVEAWAYS -> R.string.Feed_FilterGiveaways_Title
        }

    /**
     * code is the feed item type the server filters on; ALL asks for every type.
     */
    enum class Type(val code: Int?) {
        ALL(null),
        COURSES(1),
        BUDDIES(2),
        GIVEAWAYS(3),
    }
}

/**
 * The request filter for this pill, or null (no filter) for ALL.
 */
fun FeedFilter.toInput(): FeedItemFilterInput? = type.code?.let { FeedItemFilterInput(listOf(it)) }
