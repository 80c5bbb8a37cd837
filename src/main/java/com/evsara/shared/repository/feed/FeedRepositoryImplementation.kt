package com.evsara.shared.repository.feed

import app.feed.api.FeedApi
import feedmappers.toAddFeedItemRequestDto
import feedmappers.toAddPictureToFeedItemRequestDto
import feedmappers.toCommentsPage
import feedmappers.toFeedItem
import feedmappers.toFeedItemWithBuddyStatus
import feedmappers.toFeedItemsResult
import feedmappers.toGetFeedItemsRequestDto
import feedmappers.toGetProfileFeedItemsRequestDto
import feedmappers.toRemovePictureFromFeedItemRequestDto
import feedmappers.toUpdateFeedItemRequestDto
import app.rewards.EarnYardType
import app.rewards.YardReward
import yardmappers.toTypedYardInfoOrNull
import errors.errorMessage
import com.evsara.shared.common.dispatchers.DispatcherProvider
import com.evsara.shared.common.facility.FacilityRepository
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.networkservice.common.models.unwrap
import com.evsara.shared.networkservice.common.models.dto.feed.AddScoreToFeedRequestDto
import com.evsara.shared.networkservice.common.models.dto.feed.DeleteFeedItemRequestDto
import com.evsara.shared.networkservice.common.models.dto.feed.GetFeedItemRequestDto
import com.evsara.shared.networkservice.common.models.dto.feed.reactions.AddCommentOrReactionDto
import com.evsara.shared.networkservice.common.models.dto.feed.reactions.GetFeedItemFeedbackRequestDto
import com.evsara.shared.networkservice.common.models.dto.feed.reactions.RemoveCommentOrReactionDto
import com.evsara.shared.networkservice.common.models.dto.feed.reactions.ReportItemRequestDto
import com.evsara.shared.networkservice.common.models.dto.feed.reactions.SetAllowFeedReactionsRequestDto
import com.evsara.shared.repository.feed.models.CustomersNotBuddiesException
import feedmodels.AddFeedItemInput
import feedmodels.AddPictureInput
import feedmodels.AllowReactionsType
import feedmodels.CommentsPage
import feedmodels.FeedComment
import feedmodels.FeedItem
import feedmodels.FeedItemWithBuddyStatus
import feedmodels.FeedItemsQuery
import feedmodels.FeedItemsResult
import feedmodels.ProfileFeedQuery
import feedmodels.ReactionType
import feedmodels.RemovePictureInput
import feedmodels.ReportType
import feedmodels.UpdateFeedItemInput
import javax.inject.Inject
import kotlinx.coroutines.withContext
import yardrewards.YardRewardsProcessor

/**
 * Every call runs on the IO dispatcher and errors from unwrap() propagate to the caller.
 * Timestamps sent to the server use the device's system zone, to the minute, as "yyyy-MM-dd
 * HH:mm".
 */
class FeedRepositoryImplementation @Inject constructor(
    private val feedService: FeedApi,
    private val dateUtils: DateTimeUtils,
    private val hostEntityContextProvider: FacilityRepository,
    private val yardRewardsProcessor: YardRewardsProcessor,
    private val dispatcherProvider: DispatcherProvider
) : FeedRepository {

    /**
     * Throws IllegalStateException with the id if the response cannot be mapped to an item.
     */
    override suspend fun getFeedItem(id: Int): FeedItemWithBuddyStatus = withContext(dispatcherProvider.io()) {
        return@withContext feedService
            .getFeedItem(GetFeedItemRequestDto(id = id))
            .unwrap()
            .toFeedItemWithBuddyStatus(dateUtils, hostEntityContextProvider.fetchFacilityName())
            ?: throw IllegalStateException("Unable to parse feed item with id: $id")
    }

    override suspend fun deleteFeedItem(id: Int) {
        withContext(dispatcherProvider.io()) {
            feedService
                .deleteFeedItem(DeleteFeedItemRequestDto(id = id))
                .unwrap()
        }
    }

    /**
     * A missing feedItem or a failed mapping throws IllegalStateException instead of returning
     * null.
     */
    override suspend fun updateFeedItem(input: UpdateFeedItemInput): FeedItem = withContext(dispatcherProvider.io()) {
        feedService
            .updateFeedItem(input.toUpdateFeedItemRequestDto())
            .unwrap()
            .feedItem
            ?.let { it.toFeedItem(dateUtils, hostEntityContextProvider.fetchFacilityName()) }
            ?: throw IllegalStateException("Couldn't parse the feed item")
    }

    override suspend fun addFeedItem(input: AddFeedItemInput): FeedItem = withContext(dispatcherProvider.io()) {
        feedService
            .addFeedItem(input.toAddFeedItemRequestDto())
            .unwrap()
            .feedItem
            ?.let { it.toFeedItem(dateUtils, hostEntityContextProvider.fetchFacilityName()) }
            ?: throw IllegalStateException("Couldn't parse the feed item")
    }

    /**
     * The same fetchFacilityName() value is passed to both the request and the result mapper, so
     * dates go out and come back with one reference.
     */
    override suspend fun getFeed(query: FeedItemsQuery): FeedItemsResult = withContext(dispatcherProvider.io()) {
        val timezone = hostEntityContextProvider.fetchFacilityName()
        return@withContext feedService
            .getFeedItems(
                query.toGetFeedItemsRequestDto(dateUtils, timezone)
            )
            .unwrap()
            .toFeedItemsResult(dateUtils, timezone)
    }

    /**
     * Sends ReportType.UNKNOWN with no second field, so a report carries no reason. reportPost
     * builds the same request for a post.
     */
    override suspend fun reportComment(id: Int) {
        withContext(dispatcherProvider.io()) {
            feedService
                .reportItem(ReportItemRequestDto(ReportType.UNKNOWN.code, null, id))
                .unwrap()
        }
    }

    /**
     * A null item list becomes an empty list, and items that fail to map are dropped instead of
     * failing the whole page.
     */
    override suspend fun getProfileFeed(query: ProfileFeedQuery): List<FeedItem> = withContext(dispatcherProvider.io()) {
        val timezone = hostEntityContextProvider.fetchFacilityName()
        return@withContext feedService
            .getProfileFeedItems(query.toGetProfileFeedItemsRequestDto(dateUtils, timezone))
            .unwrap(
                error = {
                    // Error code 123 means the customers are not buddies
                    if (it.code == 123) {
                        throw CustomersNotBuddiesException(
                            it.code,
                            it.message
                        )
                    } else {
                        throw it.errorMessage()
                    }
                }
            )
            .items
            ?.mapNotNull { it.toFeedItem(dateUtils, timezone) }
            ?: emptyList()
    }

    override suspend fun removePictureFromItem(input: RemovePictureInput): FeedItem = withContext(dispatcherProvider.io()) {
        feedService
            .removePictureFromFeedItem(input.toRemovePictureFromFeedItemRequestDto())
            .unwrap()
            .feedItem
            ?.let { it.toFeedItem(dateUtils, hostEntityContextProvider.fetchFacilityName()) }
            ?: throw IllegalStateException("Couldn't parse the feed item")
    }

    override suspend fun addScoreToFeed(id: Int) {
        withContext(dispatcherProvider.io()) {
            val data = feedService
                .addScoreToFeed(
                    AddScoreToFeedRequestDto(id, dateUtils.formatSystemZonedDateTime(dateUtils.currentEpochMillis(), "yyyy-MM-dd HH:mm"))
                )
                .unwrap()
            // toTypedYardInfoOrNull may yield null. The result is passed to processReward either
            // way.
            data.yardsInfo
                .toTypedYardInfoOrNull(
                    EarnYardType.MAKE_POST,
                    YardReward.DelayType.MEDIUM
                )
                .let { yardReward ->
                    yardRewardsProcessor.processReward(yardReward)
                }
        }
    }

    /**
     * Returns the comment list the server sends back after the removal.
     */
    override suspend fun removeComment(
        feedItemId: Int,
        commentId: Int
    ): List<FeedComment> = withContext(dispatcherProvider.io()) {
        return@withContext feedService
            .removeCommentOrReaction(RemoveCommentOrReactionDto(feedItemId = feedItemId, commentId = commentId))
            .unwrap()
            .toCommentsPage(dateUtils, hostEntityContextProvider.fetchFacilityName())
            .comments
    }

    override suspend fun addComment(feedItemId: Int, text: String): List<FeedComment> = withContext(dispatcherProvider.io()) {
        val data = feedService
            .addComment(
                AddCommentOrReactionDto(
                    feedItemId = feedItemId,
                    text = text,
                    reactionType = null,
                    eventDateTime = dateUtils.formatSystemZonedDateTime(dateUtils.currentEpochMillis(), "yyyy-MM-dd HH:mm")
                )
            )
            .unwrap()
        // A comment earns a FEED_COMMENT reward with no delay. A post or picture earns MAKE_POST
        // with a MEDIUM delay.
        data.yardsInfo
            .toTypedYardInfoOrNull(
                EarnYardType.FEED_COMMENT,
                YardReward.DelayType.NONE
            )
            .let { yardReward ->
                yardRewardsProcessor.processReward(yardReward)
            }
        // The reward was already handled above, so a failure while mapping the comments here does
        // not skip it.
        return@withContext data.toCommentsPage(dateUtils, hostEntityContextProvider.fetchFacilityName())
            .comments
    }

    /**
     * Reactions share the addComment endpoint. A null text and a set reactionType mark this as a
     * reaction, not a comment.
     */
    override suspend fun addReaction(id: Int, reaction: ReactionType) {
        withContext(dispatcherProvider.io()) {
            val data = feedService
                .addComment(
                    AddCommentOrReactionDto(
                        feedItemId = id,
                        text = null,
                        reactionType = reaction.code,
                        eventDateTime = dateUtils.formatSystemZonedDateTime(dateUtils.currentEpochMillis(), "yyyy-MM-dd HH:mm")
                    )
                )
                .unwrap()
            data.yardsInfo
                .toTypedYardInfoOrNull(
                    EarnYardType.FEED_LIKE,
                    YardReward.DelayType.NONE
                )
                .let { yardReward ->
                    yardRewardsProcessor.processReward(yardReward)
                }
        }
    }

    /**
     * Returns the whole comments page, not just its comment list.
     */
    override suspend fun getFeedItemFeedback(id: Int): CommentsPage = withContext(dispatcherProvider.io()) {
        return@withContext feedService
            .getFeedItemFeedback(GetFeedItemFeedbackRequestDto(id = id))
            .unwrap()
            .toCommentsPage(dateUtils, hostEntityContextProvider.fetchFacilityName())
    }

    override suspend fun addPictureToItem(input: AddPictureInput): String = withContext(dispatcherProvider.io()) {
        val data = feedService
            .addPictureToFeedItem(
                input.toAddPictureToFeedItemRequestDto(dateUtils)
            )
            .unwrap()
        data.yardsInfo
            .toTypedYardInfoOrNull(
                EarnYardType.MAKE_POST,
                YardReward.DelayType.MEDIUM
            )
            .let { yardReward ->
                yardRewardsProcessor.processReward(yardReward)
            }
        // The reward is processed before the url check, so a missing url still throws after any
        // reward was handed on.
        data.url ?: throw IllegalStateException("Couldn't parse the picture url")
    }

    override suspend fun reportPost(id: Int) {
        withContext(dispatcherProvider.io()) {
            feedService
                .reportPost(ReportItemRequestDto(ReportType.UNKNOWN.code, null, id))
                .unwrap()
        }
    }

    override suspend fun setAllowReactionsType(id: Int, type: AllowReactionsType) {
        withContext(dispatcherProvider.io()) {
            feedService.setAllowFeedReactions(
                SetAllowFeedReactionsRequestDto(
                    feedItemId = id,
                    permission = type.code
                )
            )
        }
    }

    /**
     * A null commentId removes the reaction on the item, not a comment.
     */
    override suspend fun removeReaction(id: Int) {
        withContext(dispatcherProvider.io()) {
            feedService.removeCommentOrReaction(
                RemoveCommentOrReactionDto(feedItemId = id, commentId = null)
            ).unwrap()
        }
    }
}
