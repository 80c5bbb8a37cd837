/*
 * Declares a Retrofit service interface whose suspend methods each send an HTTP POST to one
 * giveaway endpoint and return the decoded response wrapped in ApiResponse. Retrofit builds the
 * implementation at runtime. All ten endpoints share the same path prefix and differ only in the
 * last segment. Each request DTO is sent as the body through whatever converter the Retrofit
 * instance is configured with.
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
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Each path starts with "/", so Retrofit resolves it against the host of the base URL and drops
 * any path segments the base URL has.
 */
interface GiveawayApi {

    /**
     * Because this suspend function returns the body type rather than Response, Retrofit throws
     * HttpException on a non-2xx status instead of returning a value.
     */
    @POST("/mobileapi/facility/769/4/1128/12.4/YOUR_APP_ID/Giveaway/GetGiveawayCount")
    suspend fun getGiveawayCount(@Body body: GetGiveawayCountRequestDto): ApiResponse<GiveawayCountDto>

    /**
     * A Unit payload means callers can read only the ApiResponse envelope; cancel and yard-entry
     * redemption both take GiveawayOrderRequestDto.
     */
    @POST("/mobileapi/facility/769/4/1128/12.4/YOUR_APP_ID/Giveaway/CancelGiveawayOrder")
    suspend fun cancelGiveawayOrder(@Body body: GiveawayOrderRequestDto): ApiResponse<Unit>

    /**
     * Active and ended giveaways take the same request DTO and return the same GiveawaysDto, so
     * they differ only by endpoint.
     */
    @POST("/mobileapi/facility/769/4/1128/12.4/YOUR_APP_ID/Giveaway/GetActiveGiveaways")
    suspend fun getActiveGiveaways(@Body body: GetGiveawaysRequestDto): ApiResponse<GiveawaysDto>

    @POST("/mobileapi/facility/769/4/1128/12.4/YOUR_APP_ID/Giveaway/GetGiveaway")
    suspend fun getGiveaway(@Body body: GetGiveawayDetailsRequestDto): ApiResponse<GiveawayDetailsDto>

    @POST("/mobileapi/facility/769/4/1128/12.4/YOUR_APP_ID/Giveaway/GetGiveawayCheckoutData")
    suspend fun getGiveawayCheckoutData(@Body body: GetGiveawayCheckoutDataRequestDto): ApiResponse<GiveawayCheckoutDataDto>

    @POST("/mobileapi/facility/769/4/1128/12.4/YOUR_APP_ID/Giveaway/GiveawayCheckout")
    suspend fun checkoutGiveaway(@Body body: CheckoutGiveawayRequestDto): ApiResponse<Unit>

    @POST("/mobileapi/facility/769/4/1128/12.4/YOUR_APP_ID/Giveaway/GetGiveawaysForCustomer")
    suspend fun getGiveawaysForCustomer(): ApiResponse<GiveawaysDto>

    @POST("/mobileapi/facility/769/4/1128/12.4/YOUR_APP_ID/Giveaway/GetGiveawayEntryOptions")
    suspend fun getGiveawayEntryOptions(@Body body: GetGiveawayEntriesRequestDto): ApiResponse<GiveawayEntriesDto>

    @POST("/mobileapi/facility/769/4/1128/12.4/YOUR_APP_ID/Giveaway/GetEndedGiveaways")
    suspend fun getEndedGiveaways(@Body body: GetGiveawaysRequestDto): ApiResponse<GiveawaysDto>

    @POST("/mobileapi/facility/769/4/1128/12.4/YOUR_APP_ID/Giveaway/RedeemGiveawayYardEntry")
    suspend fun redeemGiveawayYardEntry(@Body body: GiveawayOrderRequestDto): ApiResponse<Unit>
}
