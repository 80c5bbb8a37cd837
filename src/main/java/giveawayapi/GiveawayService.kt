/*
 * Declares the giveaway calls as suspend functions returning ApiResponse. It adds five default
 * methods with shorter names, each forwarding to one of the longer calls. Implementers supply only
 * the ten abstract calls, and the short forms follow them.
 */
package giveawayapi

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

/**
 * The giveaway endpoints, as GiveawayApiClient forwards them to GiveawayApi.
 */
interface GiveawayService {
    suspend fun getGiveawayCount(dto: GetGiveawayCountRequestDto): ApiResponse<GiveawayCountDto>

    /**
     * Like checkoutGiveaway and redeemGiveawayYardEntry, this answers with ApiResponse<Unit>, so
     * only the outcome comes back and there is no body.
     */
    suspend fun cancelGiveawayOrder(dto: GiveawayOrderRequestDto): ApiResponse<Unit>

    /**
     * The active and ended lists share GetGiveawaysRequestDto and GiveawaysDto; which method is
     * called decides which list comes back.
     */
    suspend fun getActiveGiveaways(dto: GetGiveawaysRequestDto): ApiResponse<GiveawaysDto>

    suspend fun getGiveaway(dto: GetGiveawayDetailsRequestDto): ApiResponse<GiveawayDetailsDto>

    suspend fun getGiveawayCheckoutData(dto: GetGiveawayCheckoutDataRequestDto): ApiResponse<GiveawayCheckoutDataDto>

    suspend fun checkoutGiveaway(dto: CheckoutGiveawayRequestDto): ApiResponse<Unit>

    /**
     * Takes no request and returns the same GiveawaysDto type as the active and ended lists.
     */
    suspend fun getGiveawaysForCustomer(): ApiResponse<GiveawaysDto>

    suspend fun getGiveawayEntryOptions(dto: GetGiveawayEntriesRequestDto): ApiResponse<GiveawayEntriesDto>

    suspend fun getEndedGiveaways(dto: GetGiveawaysRequestDto): ApiResponse<GiveawaysDto>

    /**
     * Shares GiveawayOrderRequestDto with cancelGiveawayOrder, so one request shape serves both
     * redeeming and cancelling.
     */
    suspend fun redeemGiveawayYardEntry(dto: GiveawayOrderRequestDto): ApiResponse<Unit>

    // The shorter names GiveawayRepositoryImplementation calls.
    suspend fun checkout(dto: CheckoutGiveawayRequestDto) = checkoutGiveaway(dto)

    /**
     * Each short form has an expression body, so its return type is inferred from the call it
     * forwards to and changes whenever that call's type changes.
     */
    suspend fun redeem(dto: GiveawayOrderRequestDto) = redeemGiveawayYardEntry(dto)

    suspend fun cancelOrder(dto: GiveawayOrderRequestDto) = cancelGiveawayOrder(dto)

    suspend fun getMyGiveaways() = getGiveawaysForCustomer()

    suspend fun getCheckoutData(dto: GetGiveawayCheckoutDataRequestDto) = getGiveawayCheckoutData(dto)
}
