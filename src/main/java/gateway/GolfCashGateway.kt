/*
 * Declares the golf cash backend calls as suspend functions, so each must run inside a coroutine.
 * Every call takes at most one request DTO and returns the server's DTO wrapped in ApiResponse.
 * Four calls take no input at all: balance, reload info, options and expiring balances. The caller
 * unwraps the ApiResponse to tell success from failure.
 */
package gateway

import com.evsara.shared.networkservice.api.brasavio.dto.AddReloadPromoRequestDto
import com.evsara.shared.networkservice.api.brasavio.dto.BuildReloadOrderRequestDto
import com.evsara.shared.networkservice.api.brasavio.dto.CheckoutReloadOrderDto
import com.evsara.shared.networkservice.api.brasavio.dto.CheckoutReloadOrderRequestDto
import com.evsara.shared.networkservice.api.brasavio.dto.GetBrasaVioPaymentRequestDto
import com.evsara.shared.networkservice.api.brasavio.dto.GetBrasaVioTransactionsRequestDto
import com.evsara.shared.networkservice.api.brasavio.dto.GiftTransferDto
import com.evsara.shared.networkservice.api.brasavio.dto.BrasaVioBalanceDto
import com.evsara.shared.networkservice.api.brasavio.dto.BrasaVioExpiringBalancesDto
import com.evsara.shared.networkservice.api.brasavio.dto.BrasaVioOptionsDto
import com.evsara.shared.networkservice.api.brasavio.dto.BrasaVioPaymentDto
import com.evsara.shared.networkservice.api.brasavio.dto.BrasaVioTransactionsDto
import com.evsara.shared.networkservice.api.brasavio.dto.BrasaVioTransferDto
import com.evsara.shared.networkservice.api.brasavio.dto.PayBrasaVioRequestDto
import com.evsara.shared.networkservice.api.brasavio.dto.ReloadInfoDto
import com.evsara.shared.networkservice.api.brasavio.dto.ReloadOrderDto
import com.evsara.shared.networkservice.api.brasavio.dto.RemoveReloadPromoRequestDto
import com.evsara.shared.networkservice.api.brasavio.dto.SendGiftRequestDto
import com.evsara.shared.networkservice.common.models.ApiResponse

/**
 * The BrasaVio (golf cash) calls of the backend, one per endpoint of BrasaVioApi and BrasaVioMobileApi.
 */
interface GolfCashGateway {
    suspend fun getBrasaVioBalance(): ApiResponse<BrasaVioBalanceDto>
    /**
     * Returns a ReloadOrderDto, the same type as buildReloadOrder and addReloadPromo, so one order
     * model serves all three reload order calls.
     */
    suspend fun removeReloadPromo(removePromoRequestDto: RemoveReloadPromoRequestDto): ApiResponse<ReloadOrderDto>
    suspend fun getReloadInfo(): ApiResponse<ReloadInfoDto>
    suspend fun getBrasaVioOptions(): ApiResponse<BrasaVioOptionsDto>
    /**
     * Takes the same PayBrasaVioRequestDto and returns the same BrasaVioTransferDto as pay; in
     * this interface only the name sets the two apart.
     */
    suspend fun payWithoutId(payRequestDto: PayBrasaVioRequestDto): ApiResponse<BrasaVioTransferDto>
    suspend fun addReloadPromo(addReloadPromoRequestDto: AddReloadPromoRequestDto): ApiResponse<ReloadOrderDto>
    suspend fun buildReloadOrder(dto: BuildReloadOrderRequestDto): ApiResponse<ReloadOrderDto>
    suspend fun getTransactions(dto: GetBrasaVioTransactionsRequestDto): ApiResponse<BrasaVioTransactionsDto>
    suspend fun getPayment(paymentRequestDto: GetBrasaVioPaymentRequestDto): ApiResponse<BrasaVioPaymentDto>
    suspend fun pay(payRequestDto: PayBrasaVioRequestDto): ApiResponse<BrasaVioTransferDto>
    /**
     * Takes no input, like getBrasaVioBalance; the amounts come back as one
     * BrasaVioExpiringBalancesDto.
     */
    suspend fun getExpiringBalances(): ApiResponse<BrasaVioExpiringBalancesDto>
    /**
     * Answers with a GiftTransferDto, not the BrasaVioTransferDto that pay and payWithoutId
     * return.
     */
    suspend fun sendGift(paymentRequestDto: SendGiftRequestDto): ApiResponse<GiftTransferDto>
    /**
     * Returns a CheckoutReloadOrderDto rather than the ReloadOrderDto of the three reload order
     * calls.
     */
    suspend fun checkoutReloadOrder(requestDto: CheckoutReloadOrderRequestDto): ApiResponse<CheckoutReloadOrderDto>
}
