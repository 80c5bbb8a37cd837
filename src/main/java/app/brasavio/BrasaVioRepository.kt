/*
 * Implements GolfCashGateway by passing each call straight to one of two Retrofit interfaces
 * supplied through the constructor. It adds no mapping, caching, retry or error handling, so the
 * ApiResponse and any exception thrown by the Retrofit call reach the caller unchanged. The class
 * keeps no state besides the two service references, so calls here do not depend on one another's
 * order.
 */
package app.brasavio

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
import javax.inject.Inject
import gateway.GolfCashGateway

class BrasaVioRepository @Inject constructor(
    private val brasaVioService: BrasaVioApi,
    private val brasaVioMobileService: BrasaVioMobileApi,
) : GolfCashGateway {

    /**
     * Each method is suspend and awaits the network call inline, so it must run in a coroutine and
     * suspends until the response arrives or the call throws.
     */
    override suspend fun getBrasaVioBalance(): ApiResponse<BrasaVioBalanceDto> {
        return brasaVioService.getBrasaVioBalance()
    }

    /**
     * The request DTO passes through untouched, and no checks are made here before it is sent.
     */
    override suspend fun removeReloadPromo(removePromoRequestDto: RemoveReloadPromoRequestDto): ApiResponse<ReloadOrderDto> {
        return brasaVioService.removeReloadPromo(removePromoRequestDto)
    }

    override suspend fun getReloadInfo(): ApiResponse<ReloadInfoDto> {
        return brasaVioService.getReloadInfo()
    }

    override suspend fun getBrasaVioOptions(): ApiResponse<BrasaVioOptionsDto> {
        return brasaVioService.getBrasaVioOptions()
    }

    /**
     * payWithoutId, getPayment and pay use brasaVioMobileService. Every other method uses
     * brasaVioService. Moving an endpoint between the two interfaces means changing only the field
     * used here.
     */
    override suspend fun payWithoutId(payRequestDto: PayBrasaVioRequestDto): ApiResponse<BrasaVioTransferDto> {
        return brasaVioMobileService.payWithoutId(payRequestDto)
    }

    override suspend fun addReloadPromo(addReloadPromoRequestDto: AddReloadPromoRequestDto): ApiResponse<ReloadOrderDto> {
        return brasaVioService.addReloadPromo(addReloadPromoRequestDto)
    }

    override suspend fun buildReloadOrder(dto: BuildReloadOrderRequestDto): ApiResponse<ReloadOrderDto> {
        return brasaVioService.buildReloadOrder(dto)
    }

    /**
     * Sends its DTO as the body, unlike getExpiringBalances, which takes no argument.
     */
    override suspend fun getTransactions(dto: GetBrasaVioTransactionsRequestDto): ApiResponse<BrasaVioTransactionsDto> {
        return brasaVioService.getTransactions(dto)
    }

    /**
     * This is one of the three calls routed to brasaVioMobileService. It returns a
     * BrasaVioPaymentDto, not the BrasaVioTransferDto that the two pay calls return.
     */
    override suspend fun getPayment(paymentRequestDto: GetBrasaVioPaymentRequestDto): ApiResponse<BrasaVioPaymentDto> {
        return brasaVioMobileService.getPayment(paymentRequestDto)
    }

    /**
     * Takes the same PayBrasaVioRequestDto as payWithoutId but calls a different endpoint. The
     * endpoint is chosen by which method is called, not by the request contents.
     */
    override suspend fun pay(payRequestDto: PayBrasaVioRequestDto): ApiResponse<BrasaVioTransferDto> {
        return brasaVioMobileService.pay(payRequestDto)
    }

    override suspend fun getExpiringBalances(): ApiResponse<BrasaVioExpiringBalancesDto> {
        return brasaVioService.getExpiringBalances()
    }

    /**
     * Forwards the gift request to brasaVioService, not the mobile service used for payments.
     */
    override suspend fun sendGift(paymentRequestDto: SendGiftRequestDto): ApiResponse<GiftTransferDto> {
        return brasaVioService.sendGift(paymentRequestDto)
    }

    override suspend fun checkoutReloadOrder(requestDto: CheckoutReloadOrderRequestDto): ApiResponse<CheckoutReloadOrderDto> {
        // Returns a CheckoutReloadOrderDto, a different type from the ReloadOrderDto returned by
        // buildReloadOrder and the promo calls.
        return brasaVioService.checkoutReloadOrder(requestDto)
    }

}
