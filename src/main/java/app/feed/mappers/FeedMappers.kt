/*
 * Converts feed domain inputs into network request DTOs and converts feed response DTOs back into
 * domain models. Request mappers format optional timestamps as "yyyy-MM-dd HH:mm" strings through
 * DateTimeUtils, and response mappers parse them back the same way. Response mapping replaces
 * missing fields with empty strings, zeros or fallback enums. When a details entry or feed item
 * cannot be built, its mapper returns null, and the list mappers drop those entries with
 * mapNotNull.
 */
package app.feed.mappers

import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.networkservice.common.models.dto.feed.AddFeedItemRequestDto
import com.evsara.shared.networkservice.common.models.dto.feed.FeedDetailsDto
import com.evsara.shared.networkservice.common.models.dto.feed.FeedItemDto
import com.evsara.shared.networkservice.common.models.dto.feed.FeedItemPostedByDto
import com.evsara.shared.networkservice.common.models.dto.feed.FeedItemResponseDto
import com.evsara.shared.networkservice.common.models.dto.feed.FeedItemsDto
import com.evsara.shared.networkservice.common.models.dto.feed.GetFeedItemsRequestDto
import com.evsara.shared.networkservice.common.models.dto.feed.GetProfileFeedItemsRequestDto
import com.evsara.shared.networkservice.common.models.dto.feed.UpdateFeedItemRequestDto
import com.evsara.shared.networkservice.common.models.dto.feed.edit.AddPictureToFeedItemRequestDto
import com.evsara.shared.networkservice.common.models.dto.feed.edit.RemovePictureFromFeedItemRequestDto
import access.AccessType
import feedmodel.AddFeedItemInput
import feedmodel.AddPictureInput
import feedmodel.AllowReactionsType
import feedmodel.FeedDetails
import feedmodel.FeedItem
import feedmodel.FeedItemKind
import feedmodel.FeedItemWithBuddyStatus
import feedmodel.FeedItemsQuery
import feedmodel.FeedItemsResult
import feedmodel.FeedUser
import feedmodel.ProfileFeedQuery
import feedmodel.ReactionType
import feedmodel.RemovePictureInput
import feedmodel.UpdateFeedItemInput
import buddy.BuddyStatus
import feedmodel.FeedItemCounts

// region Requests

fun AddFeedItemInput.toAddFeedItemRequestDto() = AddFeedItemRequestDto(
    content = content,
    accessType = accessType,
    jobId = null
)

/**
 * A null since or filter is sent as null rather than as a default value.
 */
fun FeedItemsQuery.toGetFeedItemsRequestDto(dateUtils: DateTimeUtils, timezone: String) =
    GetFeedItemsRequestDto(
        since = since?.let { dateUtils.formatZonedDateTime(it, timezone, "yyyy-MM-dd HH:mm") },
        count = count,
        filters = filter?.let {
            GetFeedItemsRequestDto.Filters(types = it.types)
        }
    )

/**
 * The safe casts mean that a user source fills only userId and a tag source fills only tag. Any
 * other source leaves both as null.
 */
fun ProfileFeedQuery.toGetProfileFeedItemsRequestDto(
    dateUtils: DateTimeUtils,
    timezone: String
) = GetProfileFeedItemsRequestDto(
    userId = (source as? ProfileFeedQuery.ProfileFeedSource.ProfileFeedSourceUser)?.id,
    tag = (source as? ProfileFeedQuery.ProfileFeedSource.ProfileFeedSourceTag)?.tag,
    viewerId = type.code,
    updatedSince = updatedSince?.let {
        dateUtils.formatZonedDateTime(it, timezone, "yyyy-MM-dd HH:mm")
    },
    count = count,
)

/**
 * The domain description is sent as the DTO's text field, and each picture keeps its url and order
 * unchanged.
 */
fun UpdateFeedItemInput.toUpdateFeedItemRequestDto() = UpdateFeedItemRequestDto(
    id = id,
    text = description,
    pictures = pictureOrder.map { UpdateFeedItemRequestDto.PictureOrderDto(url = it.url, order = it.order) }
)

/**
 * The date is the current time at mapping, formatted in the system zone rather than a
 * caller-supplied timezone.
 */
fun AddPictureInput.toAddPictureToFeedItemRequestDto(
    dateUtils: DateTimeUtils
) = AddPictureToFeedItemRequestDto(
    feedItemId = postId,
    picture = picture,
    order = order,
    date = dateUtils.formatSystemZonedDateTime(dateUtils.currentEpochMillis(), "yyyy-MM-dd HH:mm")
)

fun RemovePictureInput.toRemovePictureFromFeedItemRequestDto() =
    RemovePictureFromFeedItemRequestDto(
        feedItemId = postId,
        urls = pictureUrls
    )

// endregion

// region Response

fun createEmptyPostedBy() = FeedUser("", "", null, null, null)

/**
 * The badge comes from the first non-null id in the order facility, aggregator, generic feed. For
 * example, if both facilityId and aggregatorId are set, the badge uses facilityId with
 * AccessType.FACILITY.
 */
fun FeedItemPostedByDto.toPostedBy(): FeedUser {
    val badge = when {
        facilityId != null -> FeedUser.PostedByBadge(facilityId, AccessType.FACILITY)
        aggregatorId != null -> FeedUser.PostedByBadge(aggregatorId, AccessType.AGGREGATOR)
        genericFeedId != null -> FeedUser.PostedByBadge(genericFeedId, AccessType.GENERIC_FEED)
        else -> null
    }
    return FeedUser(
        firstName = firstName ?: "",
        lastName = lastName ?: "",
        photoUrl = photoUrl,
        badge = badge,
        id = userId
    )
}

/**
 * Returns null when id or name is missing, so toFeedItem drops that entry. A missing or unmatched
 * type code falls back to FACILITY.
 */
fun FeedDetailsDto.toFeedDetails(): FeedDetails? {
    val idValue = id ?: return null
    val nameValue = name ?: return null
    return FeedDetails(
        id = idValue,
        name = nameValue,
        description = description ?: "",
        type = type?.let { code ->
            FeedDetails.FeedDetailsType.entries.find { it.code == code }
        } ?: FeedDetails.FeedDetailsType.FACILITY
    )
}

fun FeedItemDto.toFeedItem(
    dateUtils: DateTimeUtils,
    timezone: String
): FeedItem? {
    // Only GENERIC, GIVEAWAY and SCORE kinds produce content. Any other kind, or a SCORE item
    // without a score payload, makes the whole item null.
    val kind = FeedItemKind.fromCode(this.kind)
    val content = when (kind) {
        FeedItemKind.GENERIC, FeedItemKind.GIVEAWAY -> {
            FeedItem.FeedItemContent.FeedItemGenericContent(texts = texts ?: emptyList(), pictureUrls = pictures ?: emptyList())
        }
        FeedItemKind.SCORE -> {
            val scoreDto = score ?: return null
            FeedItem.FeedItemContent.FeedItemScoreContent(
                date = scoreDto.date?.let {
                    // A missing score date becomes 0L, and every other missing numeric score field
                    // becomes zero.
                    dateUtils.parseZonedDateTime(it, timezone, "yyyy-MM-dd HH:mm")
                } ?: 0L,
                position = scoreDto.position ?: 0,
                title = scoreDto.title ?: "",
                description = scoreDto.description ?: "",
                homeScore = scoreDto.homeScore ?: 0,
                awayScore = scoreDto.awayScore ?: 0,
                homeRank = scoreDto.homeRank ?: 0,
                awayRank = scoreDto.awayRank ?: 0,
                homeRatio = scoreDto.homeRatio ?: 0.0,
                awayRatio = scoreDto.awayRatio ?: 0.0
            )
        }
        else -> return null
    }

    // A null result is treated as NONE: it suppresses reactions and comments below and is stored
    // as NONE.
    val allowReactions = AllowReactionsType.fromCode(this.allowReactions)
    return FeedItem(
        id = this.id ?: 0,
        header = FeedItem.FeedItemHeader(
            text = this.text ?: "",
            createdAt = this.createdAt?.let {
                dateUtils.parseZonedDateTime(it, timezone, "yyyy-MM-dd HH:mm")
            } ?: 0L,
            postedBy = this.postedBy?.toPostedBy() ?: createEmptyPostedBy()
        ),
        counts = FeedItemCounts(
            this.reactionCount ?: 0,
            this.commentCount ?: 0,
            this.likeCount ?: 0
        ),
        content = content,
        updatedAt = this.updatedAt?.let {
            dateUtils.parseZonedDateTime(it, timezone, "yyyy-MM-dd HH:mm")
        },
        reactions = this.feedback?.let { feedback ->
            if (allowReactions != null && allowReactions != AllowReactionsType.NONE) {
                FeedItem.FeedItemReactions(
                    count = feedback.reactions?.count ?: 0,
                    hasLike = ReactionType.fromCode(feedback.reactionType) == ReactionType.LIKE
                )
            } else {
                null
            }
        },
        comments = this.feedback?.let { feedback ->
            if (allowReactions == AllowReactionsType.REACTIONS_AND_COMMENTS) {
                FeedItem.FeedItemComments(
                    commentsList = feedback.comments?.map {
                        it.toFeedComment(dateUtils, timezone)
                    } ?: emptyList(),
                    count = feedback.totalCount ?: 0
                )
            } else {
                null
            }
        },
        allowReactions = allowReactions ?: AllowReactionsType.NONE,
        isPinned = isPinned ?: false,
        details = details?.mapNotNull { it.toFeedDetails() } ?: emptyList(),
        giveaway = giveaway?.count
    )
}

fun FeedItemResponseDto.toFeedItemWithBuddyStatus(
    dateUtils: DateTimeUtils,
    timezone: String
): FeedItemWithBuddyStatus? {
    // Returns null when the item is absent or cannot be mapped. A missing buddy status code, or
    // one that fromValue cannot resolve, defaults to NOT_BUDDIES.
    val feedItem = item?.toFeedItem(dateUtils, timezone) ?: return null
    return FeedItemWithBuddyStatus(
        item = feedItem,
        buddyStatus = buddyStatusCode?.let { BuddyStatus.fromValue(it) } ?: BuddyStatus.NOT_BUDDIES
    )
}

fun FeedItemsDto.toFeedItemsResult(
    dateUtils: DateTimeUtils,
    timezone: String
): FeedItemsResult {
    // Regular and pinned items are mapped separately with the same rules. Unmappable entries are
    // dropped, and a null list becomes empty.
    return FeedItemsResult(
        items = items?.mapNotNull { it.toFeedItem(dateUtils, timezone) } ?: emptyList(),
        pinnedItems = pinnedItems?.mapNotNull { it.toFeedItem(dateUtils, timezone) } ?: emptyList()
    )
}

// endregion
