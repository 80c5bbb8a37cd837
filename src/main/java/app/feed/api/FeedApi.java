/*
 * Retrofit service for the feed endpoints. Each method is a Kotlin suspend function as seen from
 * Java: it takes a Continuation, returns Object, and Retrofit POSTs the @Body DTO to a fixed path
 * ending in the operation name. All fifteen paths share one constant prefix, so changing that
 * prefix means editing every annotation. Each response comes back wrapped in ApiResponse with a
 * payload type specific to the endpoint; the four calls whose payload is Unit return no item data.
 */
package app.feed.api;

import com.evsara.shared.networkservice.api.yards.dto.CollectYardsDto;
import com.evsara.shared.networkservice.common.models.ApiResponse;
import com.evsara.shared.networkservice.common.models.dto.feed.AddFeedItemDto;
import com.evsara.shared.networkservice.common.models.dto.feed.AddFeedItemRequestDto;
import com.evsara.shared.networkservice.common.models.dto.feed.AddScoreToFeedRequestDto;
import com.evsara.shared.networkservice.common.models.dto.feed.DeleteFeedItemRequestDto;
import com.evsara.shared.networkservice.common.models.dto.feed.FeedItemPictureDto;
import com.evsara.shared.networkservice.common.models.dto.feed.FeedItemResponseDto;
import com.evsara.shared.networkservice.common.models.dto.feed.FeedItemsDto;
import com.evsara.shared.networkservice.common.models.dto.feed.GetFeedItemRequestDto;
import com.evsara.shared.networkservice.common.models.dto.feed.GetFeedItemsRequestDto;
import com.evsara.shared.networkservice.common.models.dto.feed.GetProfileFeedItemsRequestDto;
import com.evsara.shared.networkservice.common.models.dto.feed.ProfileFeedItemsDto;
import com.evsara.shared.networkservice.common.models.dto.feed.UpdateFeedItemRequestDto;
import com.evsara.shared.networkservice.common.models.dto.feed.edit.AddPictureToFeedItemRequestDto;
import com.evsara.shared.networkservice.common.models.dto.feed.edit.AddUpdateFeedItemDto;
import com.evsara.shared.networkservice.common.models.dto.feed.edit.RemovePictureFromFeedItemRequestDto;
import com.evsara.shared.networkservice.common.models.dto.feed.reactions.AddCommentOrReactionDto;
import com.evsara.shared.networkservice.common.models.dto.feed.reactions.FeedItemFeedbackResponseDto;
import com.evsara.shared.networkservice.common.models.dto.feed.reactions.GetFeedItemFeedbackRequestDto;
import com.evsara.shared.networkservice.common.models.dto.feed.reactions.RemoveCommentOrReactionDto;
import com.evsara.shared.networkservice.common.models.dto.feed.reactions.ReportItemRequestDto;
import com.evsara.shared.networkservice.common.models.dto.feed.reactions.SetAllowFeedReactionsRequestDto;

import annotations.NonNull;
import annotations.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FeedApi {
    /**
     * Completes with the item's feedback. getFeedItemFeedback and removeCommentOrReaction return
     * this same payload type.
     */
    @Nullable
    @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/feed/AddCommentOrReaction")
    Object addCommentOrReaction(@Body @NonNull AddCommentOrReactionDto addCommentOrReactionDto, @NonNull Continuation<? super ApiResponse<FeedItemFeedbackResponseDto>> continuation);

    /**
     * Uses separate types for request and response: AddFeedItemRequestDto goes in and
     * AddFeedItemDto comes out.
     */
    @Nullable
    @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/feed/AddFeedItem")
    Object addFeedItem(@Body @NonNull AddFeedItemRequestDto addFeedItemRequestDto, @NonNull Continuation<? super ApiResponse<AddFeedItemDto>> continuation);

    /**
     * Returns a FeedItemPictureDto. removePictureFromFeedItem instead returns
     * AddUpdateFeedItemDto.
     */
    @Nullable
    @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/feed/AddPictureToFeedItem")
    Object addPictureToFeedItem(@Body @NonNull AddPictureToFeedItemRequestDto addPictureToFeedItemRequestDto, @NonNull Continuation<? super ApiResponse<FeedItemPictureDto>> continuation);

    /**
     * Its response payload is CollectYardsDto, which comes from the yards package rather than the
     * feed DTOs.
     */
    @Nullable
    @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/feed/AddScoreToFeed")
    Object addScoreToFeed(@Body @NonNull AddScoreToFeedRequestDto addScoreToFeedRequestDto, @NonNull Continuation<? super ApiResponse<CollectYardsDto>> continuation);

    /**
     * Completes with ApiResponse<Unit>, so no item data comes back.
     */
    @Nullable
    @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/feed/DeleteFeedItem")
    Object deleteFeedItem(@Body @NonNull DeleteFeedItemRequestDto deleteFeedItemRequestDto, @NonNull Continuation<? super ApiResponse<Unit>> continuation);

    /**
     * Fetches one item through GetFeedItemRequestDto. getFeedItems has its own request and
     * response types.
     */
    @Nullable
    @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/feed/GetFeedItem")
    Object getFeedItem(@Body @NonNull GetFeedItemRequestDto getFeedItemRequestDto, @NonNull Continuation<? super ApiResponse<FeedItemResponseDto>> continuation);

    /**
     * Feedback is requested separately from the item, and the response type is shared with the add
     * and remove comment calls.
     */
    @Nullable
    @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/feed/GetFeedItemFeedback")
    Object getFeedItemFeedback(@Body @NonNull GetFeedItemFeedbackRequestDto getFeedItemFeedbackRequestDto, @NonNull Continuation<? super ApiResponse<FeedItemFeedbackResponseDto>> continuation);

    /**
     * General feed listing. getProfileFeedItems below uses its own request and response types.
     */
    @Nullable
    @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/feed/GetFeedItems")
    Object getFeedItems(@Body @NonNull GetFeedItemsRequestDto getFeedItemsRequestDto, @NonNull Continuation<? super ApiResponse<FeedItemsDto>> continuation);

    /**
     * Profile-scoped counterpart of getFeedItems, with ProfileFeedItemsDto as its payload.
     */
    @Nullable
    @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/feed/GetProfileFeedItems")
    Object getProfileFeedItems(@Body @NonNull GetProfileFeedItemsRequestDto getProfileFeedItemsRequestDto, @NonNull Continuation<? super ApiResponse<ProfileFeedItemsDto>> continuation);

    /**
     * Mirror of addCommentOrReaction: it has its own request DTO but the same response type.
     */
    @Nullable
    @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/feed/RemoveCommentOrReaction")
    Object removeCommentOrReaction(@Body @NonNull RemoveCommentOrReactionDto removeCommentOrReactionDto, @NonNull Continuation<? super ApiResponse<FeedItemFeedbackResponseDto>> continuation);

    /**
     * Returns AddUpdateFeedItemDto, the same payload that updateFeedItem returns, rather than a
     * picture payload.
     */
    @Nullable
    @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/feed/RemovePictureFromFeedItem")
    Object removePictureFromFeedItem(@Body @NonNull RemovePictureFromFeedItemRequestDto removePictureFromFeedItemRequestDto, @NonNull Continuation<? super ApiResponse<AddUpdateFeedItemDto>> continuation);

    /**
     * reportFeedItem and reportItem take the same ReportItemRequestDto but post to different
     * paths. Choose the method by endpoint, because the body type cannot tell them apart.
     */
    @Nullable
    @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/feed/ReportFeedItem")
    Object reportFeedItem(@Body @NonNull ReportItemRequestDto reportItemRequestDto, @NonNull Continuation<? super ApiResponse<Unit>> continuation);

    @Nullable
    @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/feed/ReportItem")
    Object reportItem(@Body @NonNull ReportItemRequestDto reportItemRequestDto, @NonNull Continuation<? super ApiResponse<Unit>> continuation);

    /**
     * The request DTO carries the setting, and only an ApiResponse<Unit> comes back.
     */
    @Nullable
    @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/feed/SetAllowFeedReactions")
    Object setAllowFeedReactions(@Body @NonNull SetAllowFeedReactionsRequestDto setAllowFeedReactionsRequestDto, @NonNull Continuation<? super ApiResponse<Unit>> continuation);

    /**
     * Shares AddUpdateFeedItemDto as its response type with removePictureFromFeedItem, so code
     * that handles one response handles both.
     */
    @Nullable
    @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/feed/UpdateFeedItem")
    Object updateFeedItem(@Body @NonNull UpdateFeedItemRequestDto updateFeedItemRequestDto, @NonNull Continuation<? super ApiResponse<AddUpdateFeedItemDto>> continuation);
}
