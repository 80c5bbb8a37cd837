/*
 * Turns a feed comment into a comment row's view data, and holds relativeTime, the age text that
 * FeedItemViewDataMapper also uses for posts and score dates.
 */
package mappers

import android.text.format.DateUtils
import com.evsara.shared.presentation.ui.feed.comments.models.CommentViewData
import feedmodel.FeedComment
import javax.inject.Inject

class FeedCommentViewDataMapper @Inject constructor() {

    /**
     * handle is always null here, and a missing photo URL becomes an empty string.
     */
    fun map(input: FeedComment): CommentViewData = CommentViewData(
        id = input.id,
        name = input.postedBy.name,
        handle = null,
        photoUrl = input.postedBy.photoUrl.orEmpty(),
        comment = input.comment,
        time = relativeTime(input.dateTime),
    )
}

/**
 * "5 minutes ago" style text for an epoch-millisecond time; 0 (unknown) gives an empty text.
 */
internal fun relativeTime(epochMillis: Long): String =
    if (epochMillis <= 0L) "" else DateUtils.getRelativeTimeSpanString(epochMillis, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()
