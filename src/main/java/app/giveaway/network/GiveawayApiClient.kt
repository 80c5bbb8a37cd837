/*
 * Implements GiveawayService by passing every call straight to the Retrofit-generated GiveawayApi
 * with the same DTO and returning its ApiResponse unchanged. It does no mapping, caching, retry or
 * error handling, so HttpException, IO errors and coroutine cancellation from Retrofit reach the
 * caller as they are. The constructor is marked with javax.inject's @Inject, so a dependency
 * injection graph must provide a GiveawayApi instance.
 */
package app.giveaway.network

import com.evsara.shared.networkservice.api.giveaway.dto.CheckoutGiveawayRequestDto
import com.evsara.shared.networkservice.api.giveaway.dto.GetGiveawayCheckoutDataRequestDto
import com.evsara.shared.networkservice.api.giveaway.dto.GetGiveawayCountRequestDto
import com.evsara.shared.networkservice.api.giveaway.dto.GetGiveawayDetailsRequestDto
import com.evsara.shared.networkservice.api.giveaway.dto.GetGiveawayEntriesRequestDto
import com.evsara.shared.networkservice.api.giveaway.dto.GetGiveawaysRequestDto
import com.evsara.shared.networkservice.api.giveaway.dto.GiveawayCheckoutDataDto
import com.evsara.shared.networkservice.api.giveaway.dto.GiveawayCountDto
import com.evsara.shared.networkservice.api.giveaway.dto.GiveawayDetailsDto
import com.evsara.shared.networkservice.api.giveaway.dto.GiveawayEntriesDto
import com.evsara.shared.networkservice.api.giveaway.dto.GiveawayOrderRequestDto
import com.evsara.shared.networkservice.common.models.ApiResponse
import com.evsara.shared.networkservice.common.models.dto.giveaways.GiveawaysDto
import javax.inject.Inject
import giveaway.GiveawayService

/**
 * The GiveawayService interface is what other code depends on, which lets the network layer be
 * swapped out without changing callers.
 */
class GiveawayApiClient @Inject constructor(
    private val api: GiveawayApi
) : GiveawayService {
    /**
     * Each override is a one-line forward: the result and any thrown exception come directly from
     * the matching GiveawayApi method.
     */
    override suspend fun getGiveawayCount(dto: GetGiveawayCountRequestDto): ApiResponse<GiveawayCountDto> {
        return api.getGiveawayCount(dto)
    }

    override suspend fun cancelGiveawayOrder(dto: GiveawayOrderRequestDto): ApiResponse<Unit> {
        return api.cancelGiveawayOrder(dto)
    }

    override suspend fun getActiveGiveaways(dto: GetGiveawaysRequestDto): ApiResponse<GiveawaysDto> {
        return api.getActiveGiveaways(dto)
    }

    override suspend fun getGiveaway(dto: GetGiveawayDetailsRequestDto): ApiResponse<GiveawayDetailsDto> {
        return api.getGiveaway(dto)
    }

    override suspend fun getGiveawayCheckoutData(dto: GetGiveawayCheckoutDataRequestDto): ApiResponse<GiveawayCheckoutDataDto> {
        return api.getGiveawayCheckoutData(dto)
    }

    override suspend fun checkoutGiveaway(dto: CheckoutGiveawayRequestDto): ApiResponse<Unit> {
        return api.checkoutGiveaway(dto)
    }

    /**
     * It takes no arguments because the underlying endpoint sends no request body.
     */
    override suspend fun getGiveawaysForCustomer(): ApiResponse<GiveawaysDto> {
        return api.getGiveawaysForCustomer()
    }

    override suspend fun getGiveawayEntryOptions(dto: GetGiveawayEntriesRequestDto): ApiResponse<GiveawayEntriesDto> {
        return api.getGiveawayEntryOptions(dto)
    }

    override suspend fun getEndedGiveaways(dto: GetGiveawaysRequestDto): ApiResponse<GiveawaysDto> {
        return api.getEndedGiveaways(dto)
    }

    /**
     * Redemption and cancellation share the same request type, so the caller decides which
     * endpoint to hit only by the method it calls.
     */
    override suspend fun redeemGiveawayYardEntry(dto: GiveawayOrderRequestDto): ApiResponse<Unit> {
        return api.redeemGiveawayYardEntry(dto)
    }
}
