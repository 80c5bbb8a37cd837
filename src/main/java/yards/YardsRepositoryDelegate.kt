/*
 * Implements YardsService by handing each call straight to the injected YardsApi, passing
 * arguments through as given and returning results unchanged. No mapping, caching, retries or
 * error handling happen here. A null ApiResponse, or an exception thrown by the network call,
 * therefore reaches the caller of YardsService as is. Callers depend on the YardsService interface
 * rather than on the Retrofit interface.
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
import jj.a_2
import services.YardsService

/**
 * The constructor is marked a_2 from jj and takes YardsApi as its only dependency, so passing a
 * fake YardsApi is enough to drive every method.
 */
class YardsRepositoryDelegate @a_2 constructor(private val service : YardsApi) : YardsService {
    /**
     * redeemYardCoupon and redeemYardShopPromo accept the same DTO type, but each forwards to its
     * own endpoint, so they are not interchangeable.
     */
    override suspend fun redeemYardCoupon(dto: RedeemYardsPromoItemRequestDto): ApiResponse<Unit>? {
        return service.redeemYardCoupon(dto)
    }

    override suspend fun getYardEvents(): ApiResponse<YardEventsDto>? {
        return service.getYardEvents()
    }

    override suspend fun getEarnedYardEventInfo(dto: GetEarnedYardEventInfoRequestDto): ApiResponse<EarnYardEventInfoDto>? {
        return service.getEarnedYardEventInfo(dto)
    }

    override suspend fun getYardShopItemDetails(dto: GetYardShopItemDetailsRequestDto): ApiResponse<YardShopItemDetailsDto>? {
        return service.getYardShopItemDetails(dto)
    }

    /**
     * getYardOrderHistory returns YardsStoreHistoryDto, while getYardHistory further down returns
     * SolbeZoDto from a separate endpoint.
     */
    override suspend fun getYardOrderHistory(): ApiResponse<YardsStoreHistoryDto>? {
        return service.getYardOrderHistory()
    }

    override suspend fun redeemYardShopPromo(dto: RedeemYardsPromoItemRequestDto): ApiResponse<Unit>? {
        return service.redeemYardShopPromo(dto)
    }

    /**
     * earnYards and collectDailyYards both yield CollectYardsDto, but they send different request
     * types to different endpoints.
     */
    override suspend fun earnYards(dto: EarnYardsRequestDto): ApiResponse<CollectYardsDto>? {
        return service.earnYards(dto)
    }

    override suspend fun completeYardRedemption(dto: CompleteYardRedemptionRequestDto): ApiResponse<YardsOrderItemDto>? {
        return service.completeYardRedemption(dto)
    }

    override suspend fun getYardHistory(): ApiResponse<SolbeZoDto>? {
        return service.getYardHistory()
    }

    override suspend fun getWeeklyStreak(): ApiResponse<YardsWeeklyStreakDto>? {
        return service.getWeeklyStreak()
    }

    /**
     * Returns ApiResponse<Unit>?, so the outcome can be read only from the wrapper, not from a
     * payload.
     */
    override suspend fun cancelYardRedemption(dto: CancelYardRedemptionDto): ApiResponse<Unit>? {
        return service.cancelYardRedemption(dto)
    }

    override suspend fun getYardShop(): ApiResponse<YardsStoreDto>? {
        return service.getYardShop()
    }

    override suspend fun getYardOrder(dto: GetYardsOrderRequestDto): ApiResponse<YardsOrderItemDto>? {
        return service.getYardOrder(dto)
    }

    override suspend fun collectDailyYards(dto: CollectYardsRequestDto): ApiResponse<CollectYardsDto>? {
        return service.collectDailyYards(dto)
    }

    override suspend fun redeemYardShopItem(dto: RedeemYardStoreItemRequestDto): ApiResponse<Unit>? {
        return service.redeemYardShopItem(dto)
    }

}
