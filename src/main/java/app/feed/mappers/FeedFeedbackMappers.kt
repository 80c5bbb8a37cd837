/*
 * Converts feed feedback DTOs from the network layer into domain comment models, filling in
 * defaults where fields are missing. Each comment goes through toFeedComment, which parses its
 * date string in the caller's timezone. The page and list mappers map their comment lists through
 * it. The response-level mapper delegates to the nullable-feedback mapper but throws when feedback
 * is absent.
 */
package app.feed.mappers

import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.networkservice.common.models.dto.feed.reactions.FeedItemCommentDto
import com.evsara.shared.networkservice.common.models.dto.feed.reactions.FeedItemCommentsDto
import com.evsara.shared.networkservice.common.models.dto.feed.reactions.FeedItemFeedbackDto
import com.evsara.shared.networkservice.common.models.dto.feed.reactions.FeedItemFeedbackResponseDto
import feedmodel.CommentsPage
import feedmodel.FeedComment

/**
 * A missing id becomes 0, a missing author becomes an empty author, and missing text becomes an
 * empty string.
 */
internal fun FeedItemCommentDto.toFeedComment(
    dateUtils: DateTimeUtils,
    timezone: String
): FeedComment =
    FeedComment(
        id = id ?: 0,
        postedBy =
            postedBy?.let { it.toPostedBy() }
                ?: createEmptyPostedBy(),
        dateTime =
            dateTime?.let {
                // Parses the date with minute precision in the supplied timezone; a null date
                // yields 0L instead.
                dateUtils.parseZonedDateTime(
                    it,
                    timezone,
                    "yyyy-MM-dd HH:mm"
                )
            }
                ?: 0L,
        comment = comment ?: ""
    )

/**
 * The receiver is nullable, so a null feedback or a null comment list gives an empty page instead
 * of failing.
 */
internal fun FeedItemFeedbackDto?.toCommentsPage(
    dateUtils: DateTimeUtils,
    timezone: String
): CommentsPage =
    CommentsPage(
        comments = this?.comments?.map {
            it.toFeedComment(dateUtils, timezone)
        }.orEmpty()
    )

/**
 * Unlike the nullable overload, a response without feedback throws IllegalStateException.
 */
internal fun FeedItemFeedbackResponseDto.toCommentsPage(
    dateUtils: DateTimeUtils,
    timezone: String
): CommentsPage =
    feedback?.toCommentsPage(dateUtils, timezone)
        ?: throw IllegalStateException("Item feedback can't be null")

/**
 * A null comment list yields an empty list.
 */
internal fun FeedItemCommentsDto.toFeedComments(
    dateUtils: DateTimeUtils,
    timezone: String
): List<FeedComment> =
    comments?.map {
        it.toFeedComment(dateUtils, timezone)
    }.orEmpty()
