/*
 * Declares the yards endpoints as a Retrofit service interface. Each method is marked o_2,
 * imported as Retrofit's POST, and each parameter is marked a_2, imported as Body, so the DTO is
 * serialized by the converter configured on the Retrofit instance and sent as the request body.
 * Every call is a POST, including reads such as getYardShop that take no body. Methods are suspend
 * functions returning a nullable ApiResponse wrapper, so callers must run them in a coroutine and
 * must handle a null result. YardsRepositoryDelegate forwards to this interface unchanged.
 */
package yards

import com.evsara.shared.networkservice.api.yards.dto.CancelYardRedemptionDto
import com.evsara.shared.networkservice.api.yards.dto.CollectYardsDto
import com.evsara.shared.networkservice.api.yards.dto.CollectYardsRequestDto
import com.evsara.shared.networkservice.api.yards.dto.CompleteYardRedemptionRequestDto
import com.evsara.shared.networkservice.api.yards.dto.EarnYardEventInfoDto
import com.evsara.shared.networkservice.api.yards.dto.EarnYardsRequestDto
import com.evsara.shared.networkservice.api.yards.dto.GetEarnedYardEventInfoRequestDto
import com.evsara.shared.networkservice.api.yards.dto.GetYardShopItemDetailsRequestDto
import com.evsara.shared.networkservice.api.yards.dto.GetYardsOrderRequestDto
import com.evsara.shared.networkservice.api.yards.dto.RedeemYardStoreItemRequestDto
import com.evsara.shared.networkservice.api.yards.dto.RedeemYardsPromoItemRequestDto
import com.evsara.shared.networkservice.api.yards.dto.YardEventsDto
import com.evsara.shared.networkservice.api.yards.dto.YardShopItemDetailsDto
import com.evsara.shared.networkservice.api.yards.dto.SolbeZoDto
import com.evsara.shared.networkservice.api.yards.dto.YardsOrderItemDto
import com.evsara.shared.networkservice.api.yards.dto.YardsStoreDto
import com.evsara.shared.networkservice.api.yards.dto.YardsStoreHistoryDto
import com.evsara.shared.networkservice.api.yards.dto.YardsWeeklyStreakDto
import com.evsara.shared.networkservice.common.models.ApiResponse
import retrofit2.http.Body as a_2
import retrofit2.http.POST as o_2

/**
 * Several methods share types: redeemYardCoupon and redeemYardShopPromo both take
 * RedeemYardsPromoItemRequestDto, and earnYards and collectDailyYards both return CollectYardsDto.
 * For those calls, only the path tells them apart.
 */
interface YardsApi{
    /**
     * These paths start with a slash, so Retrofit resolves them against the host of the base URL
     * and drops any path the base URL carries. Every endpoint repeats the same prefix before
     * /Yards/, so changing that prefix means editing each annotation.
     */
    @o_2("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/Yards/RedeemYardCoupon")
    suspend fun redeemYardCoupon(@a_2 body: RedeemYardsPromoItemRequestDto): ApiResponse<Unit>?

    @o_2("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/Yards/GetYardEvents")
    suspend fun getYardEvents(): ApiResponse<YardEventsDto>?

    @o_2("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/Yards/GetEarnedYardEventInfo")
    suspend fun getEarnedYardEventInfo(@a_2 body: GetEarnedYardEventInfoRequestDto): ApiResponse<EarnYardEventInfoDto>?

    @o_2("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/Yards/GetYardShopItemDetails")
    suspend fun getYardShopItemDetails(@a_2 body: GetYardShopItemDetailsRequestDto): ApiResponse<YardShopItemDetailsDto>?

    @o_2("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/Yards/GetYardOrderHistory")
    suspend fun getYardOrderHistory(): ApiResponse<YardsStoreHistoryDto>?

    @o_2("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/Yards/RedeemYardShopPromo")
    suspend fun redeemYardShopPromo(@a_2 body: RedeemYardsPromoItemRequestDto): ApiResponse<Unit>?

    @o_2("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/Yards/EarnYards")
    suspend fun earnYards(@a_2 body: EarnYardsRequestDto): ApiResponse<CollectYardsDto>?

    @o_2("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/Yards/CompleteYardRedemption")
    suspend fun completeYardRedemption(@a_2 body: CompleteYardRedemptionRequestDto): ApiResponse<YardsOrderItemDto>?

    @o_2("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/Yards/GetYardHistory")
    suspend fun getYardHistory():ApiResponse<SolbeZoDto>?

    @o_2("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/Yards/GetWeeklyStreak")
    suspend fun getWeeklyStreak():ApiResponse<YardsWeeklyStreakDto>?

    @o_2("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/Yards/CancelYardRedemption")
    suspend fun cancelYardRedemption(@a_2 body: CancelYardRedemptionDto) : ApiResponse<Unit>?

    @o_2("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/Yards/GetYardShop")
    suspend fun getYardShop():ApiResponse<YardsStoreDto>?

    @o_2("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/Yards/GetYardOrder")
    suspend fun getYardOrder(@a_2 body: GetYardsOrderRequestDto) : ApiResponse<YardsOrderItemDto>?

    @o_2("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/Yards/CollectDailyYards")
    suspend fun collectDailyYards(@a_2 body: CollectYardsRequestDto) : ApiResponse<CollectYardsDto>?

    @o_2("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/Yards/RedeemYardShopItem")
    suspend fun redeemYardShopItem(@a_2 body: RedeemYardStoreItemRequestDto): ApiResponse<Unit>?
}
