/*
 * Implements FeedRepository by forwarding each call to FeedApi and turning the responses into feed
 * model objects. Every method moves its work onto dispatcherProvider.io() with withContext, builds
 * a request DTO from its arguments or an input mapper, and calls unwrap on the response. Where a
 * result is returned, it is mapped with dateUtils and the facility time zone from
 * FacilityRepository. Calls that add a score, a comment, a reaction or a picture also pass the
 * response's yardsInfo to YardRewardsProcessor before returning. A missing item in a response
 * becomes an IllegalStateException, and one profile-feed HTTP error becomes a
 * CustomersNotBuddiesException.
 */
package com.evsara.shared.repository.feed

import app.feed.api.FeedApi
import app.feed.mappers.toAddFeedItemRequestDto
import app.feed.mappers.toAddPictureToFeedItemRequestDto
import app.feed.mappers.toCommentsPage
import app.feed.mappers.toFeedItem
import app.feed.mappers.toFeedItemWithBuddyStatus
import app.feed.mappers.toFeedItemsResult
import app.feed.mappers.toGetFeedItemsRequestDto
import app.feed.mappers.toGetProfileFeedItemsRequestDto
import app.feed.mappers.toRemovePictureFromFeedItemRequestDto
import app.feed.mappers.toUpdateFeedItemRequestDto
import app.rewards.EarnYardType
import app.rewards.YardReward
import app.yards.mappers.toTypedYardInfoOrNull
import com.evsara.shared.common.dispatchers.DispatcherProvider
import com.evsara.shared.common.facility.FacilityRepository
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.networkservice.common.models.ApiResponse
import com.evsara.shared.networkservice.common.models.handleError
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
import feedmodel.AddFeedItemInput
import feedmodel.AddPictureInput
import feedmodel.AllowReactionsType
import feedmodel.CommentsPage
import feedmodel.FeedComment
import feedmodel.FeedItem
import feedmodel.FeedItemWithBuddyStatus
import feedmodel.FeedItemsQuery
import feedmodel.FeedItemsResult
import feedmodel.ProfileFeedQuery
import feedmodel.ReactionType
import feedmodel.RemovePictureInput
import feedmodel.ReportType
import feedmodel.UpdateFeedItemInput
import javax.inject.Inject
import kotlinx.coroutines.withContext
import rewards.YardRewardsProcessor

/**
 * Holds only its injected collaborators and no mutable fields, so no method depends on another
 * having been called first.
 */
class FeedRepositoryImplementation @Inject constructor(
    private val feedService: FeedApi,
    private val dateUtils: DateTimeUtils,
    private val hostEntityContextProvider: FacilityRepository,
    private val yardRewardsProcessor: YardRewardsProcessor,
    private val dispatcherProvider: DispatcherProvider
) : FeedRepository {

    /**
     * If toFeedItemWithBuddyStatus yields null for the unwrapped response, an
     * IllegalStateException naming the id is thrown instead of returning null.
     */
    override suspend fun getPost(id: Int): FeedItemWithBuddyStatus = withContext(dispatcherProvider.io()) {
        return@withContext feedService
            .getFeedItem(GetFeedItemRequestDto(id = id))
            .unwrap()
            .toFeedItemWithBuddyStatus(dateUtils, hostEntityContextProvider.fetchFacilityTimeZone().orEmpty())
            ?: throw IllegalStateException("Unable to parse feed item with id: $id")
    }

    /**
     * The unwrapped body is ignored, so the method gives nothing back beyond returning normally.
     */
    override suspend fun deletePost(id: Int) {
        withContext(dispatcherProvider.io()) {
            feedService
                .deleteFeedItem(DeleteFeedItemRequestDto(id = id))
                .unwrap()
        }
    }

    /**
     * The time zone is fetched inside let, so only once the response carries a feedItem; a null
     * feedItem, or a null from toFeedItem, falls through to the IllegalStateException.
     */
    override suspend fun savePost(input: UpdateFeedItemInput): FeedItem = withContext(dispatcherProvider.io()) {
        feedService
            .updateFeedItem(input.toUpdateFeedItemRequestDto())
            .unwrap()
            .feedItem
            ?.let { it.toFeedItem(dateUtils, hostEntityContextProvider.fetchFacilityTimeZone().orEmpty()) }
            ?: throw IllegalStateException("Couldn't parse the feed item")
    }

    /**
     * Same shape as savePost but sends the add request, and returns the item from the response
     * mapped with the facility time zone.
     */
    override suspend fun addPost(input: AddFeedItemInput): FeedItem = withContext(dispatcherProvider.io()) {
        feedService
            .addFeedItem(input.toAddFeedItemRequestDto())
            .unwrap()
            .feedItem
            ?.let { it.toFeedItem(dateUtils, hostEntityContextProvider.fetchFacilityTimeZone().orEmpty()) }
            ?: throw IllegalStateException("Couldn't parse the feed item")
    }

    /**
     * The same fetchFacilityTimeZone() value is passed to both the request and the result mapper, so
     * dates go out and come back with one reference.
     */
    override suspend fun reportItem(query: FeedItemsQuery): FeedItemsResult = withContext(dispatcherProvider.io()) {
        // A missing facility time zone becomes an empty string here, as in every method of this
        // class, so the mappers never receive null.
        val timezone = hostEntityContextProvider.fetchFacilityTimeZone().orEmpty()
        return@withContext feedService
            .getFeedItems(
                query.toGetFeedItemsRequestDto(dateUtils, timezone)
            )
            .unwrap()
            .toFeedItemsResult(dateUtils, timezone)
    }

    /**
     * Sends ReportType.UNKNOWN with no second field, so a report carries no reason. unpin
     * builds the same request for a post.
     */
    override suspend fun hidePost(id: Int) {
        // Goes through feedService.reportItem, while unpin sends its identical DTO through
        // reportFeedItem, so only the endpoint tells the two calls apart.
        withContext(dispatcherProvider.io()) {
            feedService
                .reportItem(ReportItemRequestDto(ReportType.UNKNOWN.code, null, id))
                .unwrap()
        }
    }

    /**
     * Loads a page of profile feed items from getProfileFeedItems. A null items list yields an
     * empty list, and each item whose mapping returns null is dropped, so five items with one that
     * cannot be mapped give four.
     */
    override suspend fun getComments(query: ProfileFeedQuery): List<FeedItem> = withContext(dispatcherProvider.io()) {
        val timezone = hostEntityContextProvider.fetchFacilityTimeZone().orEmpty()
        return@withContext feedService
            .getProfileFeedItems(query.toGetProfileFeedItemsRequestDto(dateUtils, timezone))
            .handleError {
                // Error code 123 means the customers are not buddies; any other error is thrown
                // by unwrap
                if (it is ApiResponse.HttpError && it.error.code() == 123) {
                    // The exception carries the code and message of the same HttpError, so callers
                    // receive 123 along with the server's message text.
                    throw CustomersNotBuddiesException(
                        it.error.code(),
                        it.error.message()
                    )
                }
            }
            .unwrap()
            .items
            ?.mapNotNull { it.toFeedItem(dateUtils, timezone) }
            ?: emptyList()
    }

    /**
     * Sends a remove-picture request built from RemovePictureInput and returns the updated feed
     * item; as in savePost, a missing item or a null mapping throws IllegalStateException.
     */
    override suspend fun submitComment(input: RemovePictureInput): FeedItem = withContext(dispatcherProvider.io()) {
        feedService
            .removePictureFromFeedItem(input.toRemovePictureFromFeedItemRequestDto())
            .unwrap()
            .feedItem
            ?.let { it.toFeedItem(dateUtils, hostEntityContextProvider.fetchFacilityTimeZone().orEmpty()) }
            ?: throw IllegalStateException("Couldn't parse the feed item")
    }

    override suspend fun addScoreToFeed(id: Int) {
        withContext(dispatcherProvider.io()) {
            // The event timestamp is formatted as yyyy-MM-dd HH:mm by formatSystemZonedDateTime
            // without the facility time zone, unlike the response mappers.
            val data = feedService
                .addScoreToFeed(
                    AddScoreToFeedRequestDto(id, dateUtils.formatSystemZonedDateTime(dateUtils.currentEpochMillis(), "yyyy-MM-dd HH:mm"))
                )
                .unwrap()
            // The value from toTypedYardInfoOrNull goes to processReward with no null check here,
            // so any absent reward is handled in those calls; posts earn MAKE_POST with MEDIUM
            // delay.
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
     * Removes the comment identified by commentId from feedItemId through removeCommentOrReaction,
     * then returns only the comments list of the CommentsPage mapped from the response.
     */
    override suspend fun getPostsPage(
        feedItemId: Int,
        commentId: Int
    ): List<FeedComment> = withContext(dispatcherProvider.io()) {
        return@withContext feedService
            .removeCommentOrReaction(RemoveCommentOrReactionDto(feedItemId = feedItemId, commentId = commentId))
            .unwrap()
            .toCommentsPage(dateUtils, hostEntityContextProvider.fetchFacilityTimeZone().orEmpty())
            .comments
    }

    /**
     * Sends text as a comment, with reactionType null and the current timestamp, then returns the
     * comments from the response.
     */
    override suspend fun search(feedItemId: Int, text: String): List<FeedComment> = withContext(dispatcherProvider.io()) {
        val data = feedService
            .addCommentOrReaction(
                AddCommentOrReactionDto(
                    feedItemId = feedItemId,
                    text = text,
                    reactionType = null,
                    eventDateTime = dateUtils.formatSystemZonedDateTime(dateUtils.currentEpochMillis(), "yyyy-MM-dd HH:mm")
                )
            )
            .unwrap()
        // The FEED_COMMENT reward, with no delay, is processed before the comments are mapped, so
        // it is already handed on if that mapping fails.
        data.yardsInfo
            .toTypedYardInfoOrNull(
                EarnYardType.FEED_COMMENT,
                YardReward.DelayType.NONE
            )
            .let { yardReward ->
                yardRewardsProcessor.processReward(yardReward)
            }
        // The time zone is fetched only after the reward step, right before the comments page is
        // mapped.
        return@withContext data.toCommentsPage(dateUtils, hostEntityContextProvider.fetchFacilityTimeZone().orEmpty())
            .comments
    }

    /**
     * Reactions share the addCommentOrReaction endpoint. A null text and a set reactionType mark this as a
     * reaction, not a comment.
     */
    override suspend fun updateStatus(id: Int, reaction: ReactionType) {
        withContext(dispatcherProvider.io()) {
            val data = feedService
                .addCommentOrReaction(
                    AddCommentOrReactionDto(
                        feedItemId = id,
                        text = null,
                        reactionType = reaction.code,
                        eventDateTime = dateUtils.formatSystemZonedDateTime(dateUtils.currentEpochMillis(), "yyyy-MM-dd HH:mm")
                    )
                )
                .unwrap()
            // Every ReactionType requests the FEED_LIKE reward kind; the reaction passed in
            // changes only the code sent, not the reward type.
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
     * Returns the whole CommentsPage mapped from getFeedItemFeedback, while getPostsPage and
     * search keep only its comments list.
     */
    override suspend fun getCount(id: Int): CommentsPage = withContext(dispatcherProvider.io()) {
        return@withContext feedService
            .getFeedItemFeedback(GetFeedItemFeedbackRequestDto(id = id))
            .unwrap()
            .toCommentsPage(dateUtils, hostEntityContextProvider.fetchFacilityTimeZone().orEmpty())
    }

    /**
     * The input mapper receives dateUtils but no facility time zone.
     */
    override suspend fun addPicture(input: AddPictureInput): String = withContext(dispatcherProvider.io()) {
        val data = feedService
            .addPictureToFeedItem(
                input.toAddPictureToFeedItemRequestDto(dateUtils)
            )
            .unwrap()
        // Uses the same MAKE_POST type and MEDIUM delay as addScoreToFeed.
        data.yardsInfo
            .toTypedYardInfoOrNull(
                EarnYardType.MAKE_POST,
                YardReward.DelayType.MEDIUM
            )
            .let { yardReward ->
                yardRewardsProcessor.processReward(yardReward)
            }
        // The reward has already been processed here, so a response without a url still passes its
        // reward on before the IllegalStateException is thrown.
        data.url ?: throw IllegalStateException("Couldn't parse the picture url")
    }

    /**
     * Sends ReportType.UNKNOWN and the id through reportFeedItem; nothing else in the request
     * distinguishes this call, and the unwrapped body is discarded.
     */
    override suspend fun unpin(id: Int) {
        withContext(dispatcherProvider.io()) {
            feedService
                .reportFeedItem(ReportItemRequestDto(ReportType.UNKNOWN.code, null, id))
                .unwrap()
        }
    }

    /**
     * Sends type.code as the permission for the item, changing whether reactions are allowed on it
     * rather than adding a reaction.
     */
    override suspend fun setReaction(id: Int, type: AllowReactionsType) {
        withContext(dispatcherProvider.io()) {
            feedService.setAllowFeedReactions(
                SetAllowFeedReactionsRequestDto(
                    feedItemId = id,
                    permission = type.code
                )
            ).unwrap()
        }
    }

    /**
     * Uses the removeCommentOrReaction endpoint that getPostsPage uses, but with commentId null;
     * the unwrapped response is discarded.
     */
    override suspend fun clearReactions(id: Int) {
        withContext(dispatcherProvider.io()) {
            feedService.removeCommentOrReaction(
                RemoveCommentOrReactionDto(feedItemId = id, commentId = null)
            ).unwrap()
        }
    }
}
