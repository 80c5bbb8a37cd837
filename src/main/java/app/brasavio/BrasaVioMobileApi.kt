/*
 * Declares three Retrofit POST endpoints for payments that BrasaVioRepository forwards to, each a
 * suspend call returning its DTO wrapped in ApiResponse.
 */
package app.brasavio

import com.evsara.shared.networkservice.api.brasavio.dto.GetBrasaVioPaymentRequestDto
import com.evsara.shared.networkservice.api.brasavio.dto.BrasaVioPaymentDto
import com.evsara.shared.networkservice.api.brasavio.dto.BrasaVioTransferDto
import com.evsara.shared.networkservice.api.brasavio.dto.PayBrasaVioRequestDto
import com.evsara.shared.networkservice.common.models.ApiResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The three payment calls live here rather than in BrasaVioApi. BrasaVioRepository sends
 * payWithoutId, getPayment and pay through this interface.
 */
interface BrasaVioMobileApi {

    /**
     * payWithoutId and pay share request and response types and differ only in the final path
     * segment, so the compiler cannot catch one being called in place of the other.
     */
    @POST(value = "/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/customer/PaymentNoId")
    suspend fun payWithoutId(@Body payRequestDto: PayBrasaVioRequestDto): ApiResponse<BrasaVioTransferDto>

    /**
     * Sends a GetBrasaVioPaymentRequestDto and returns a BrasaVioPaymentDto rather than a
     * transfer.
     */
    @POST(value = "/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/customer/GetPayment")
    suspend fun getPayment(@Body paymentRequestDto: GetBrasaVioPaymentRequestDto): ApiResponse<BrasaVioPaymentDto>

    @POST(value = "/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/customer/Payment")
    suspend fun pay(@Body payRequestDto: PayBrasaVioRequestDto): ApiResponse<BrasaVioTransferDto>

}
