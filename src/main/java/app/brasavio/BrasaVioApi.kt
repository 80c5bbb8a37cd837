/*
 * Declares the Retrofit endpoints for balance, reload info and options, reload orders with promo
 * codes, transactions, expiring balances, gifts and checkout. Retrofit generates the
 * implementation, and BrasaVioRepository forwards its calls to it. Each suspend method returns its
 * DTO wrapped in ApiResponse. Methods with a @Body parameter send that object as the serialized
 * request body, while the rest carry only the path.
 */
package app.brasavio

import com.evsara.shared.networkservice.api.brasavio.dto.AddReloadPromoRequestDto
import com.evsara.shared.networkservice.api.brasavio.dto.BuildReloadOrderRequestDto
import com.evsara.shared.networkservice.api.brasavio.dto.CheckoutReloadOrderDto
import com.evsara.shared.networkservice.api.brasavio.dto.CheckoutReloadOrderRequestDto
import com.evsara.shared.networkservice.api.brasavio.dto.GetBrasaVioTransactionsRequestDto
import com.evsara.shared.networkservice.api.brasavio.dto.GiftTransferDto
import com.evsara.shared.networkservice.api.brasavio.dto.BrasaVioBalanceDto
import com.evsara.shared.networkservice.api.brasavio.dto.BrasaVioExpiringBalancesDto
import com.evsara.shared.networkservice.api.brasavio.dto.BrasaVioOptionsDto
import com.evsara.shared.networkservice.api.brasavio.dto.BrasaVioTransactionsDto
import com.evsara.shared.networkservice.api.brasavio.dto.ReloadInfoDto
import com.evsara.shared.networkservice.api.brasavio.dto.ReloadOrderDto
import com.evsara.shared.networkservice.api.brasavio.dto.RemoveReloadPromoRequestDto
import com.evsara.shared.networkservice.api.brasavio.dto.SendGiftRequestDto
import com.evsara.shared.networkservice.common.models.ApiResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Every call is a POST, even reads that send no body, such as getBrasaVioBalance. The path prefix
 * is repeated literally on each endpoint here and in BrasaVioMobileApi. Changing it means editing
 * every annotation.
 */
interface BrasaVioApi {

    /**
     * Results come back wrapped in ApiResponse, so callers unwrap the balance from it rather than
     * receiving BrasaVioBalanceDto directly.
     */
    @POST(value = "/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/customer/GetBrasaVioBalance")
    suspend fun getBrasaVioBalance(): ApiResponse<BrasaVioBalanceDto>

    /**
     * Returns ReloadOrderDto, the same type as addReloadPromo and buildReloadOrder, so callers can
     * handle all three results the same way.
     */
    @POST(value = "/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/customer/RemoveReloadPromo")
    suspend fun removeReloadPromo(@Body removePromoRequestDto: RemoveReloadPromoRequestDto): ApiResponse<ReloadOrderDto>

    /**
     * This call and getBrasaVioOptions go under the facility segment. The others go under
     * customer.
     */
    @POST(value = "/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/facility/GetReloadInfo")
    suspend fun getReloadInfo(): ApiResponse<ReloadInfoDto>

    /**
     * Takes no argument, so every call sends the same request.
     */
    @POST(value = "/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/facility/GetBrasaVioOptions")
    suspend fun getBrasaVioOptions(): ApiResponse<BrasaVioOptionsDto>

    @POST(value = "/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/customer/AddReloadPromo")
    suspend fun addReloadPromo(@Body addReloadPromoRequestDto: AddReloadPromoRequestDto): ApiResponse<ReloadOrderDto>

    /**
     * Retrofit serializes dto with the converter configured on the Retrofit instance and sends it
     * as the POST body.
     */
    @POST(value = "/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/customer/BuildReloadOrder")
    suspend fun buildReloadOrder(@Body dto: BuildReloadOrderRequestDto): ApiResponse<ReloadOrderDto>

    /**
     * Unlike getExpiringBalances below, this call sends a request DTO along with the POST.
     */
    @POST(value = "/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/customer/GetTransactions")
    suspend fun getTransactions(@Body dto: GetBrasaVioTransactionsRequestDto): ApiResponse<BrasaVioTransactionsDto>

    @POST(value = "/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/customer/GetExpiringBrasaVioBalances")
    suspend fun getExpiringBalances(): ApiResponse<BrasaVioExpiringBalancesDto>

    /**
     * The parameter is named paymentRequestDto but holds a SendGiftRequestDto, and the result is a
     * GiftTransferDto.
     */
    @POST(value = "/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/customer/Gift")
    suspend fun sendGift(@Body paymentRequestDto: SendGiftRequestDto): ApiResponse<GiftTransferDto>

    /**
     * Unlike the order-building calls, this returns CheckoutReloadOrderDto rather than
     * ReloadOrderDto.
     */
    @POST(value = "/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/customer/CheckoutReloadOrder")
    suspend fun checkoutReloadOrder(@Body requestDto: CheckoutReloadOrderRequestDto): ApiResponse<CheckoutReloadOrderDto>

}
