package paymentapi

import com.evsara.shared.networkservice.api.payment.dto.DeleteCreditCardRequestDto
import com.evsara.shared.networkservice.api.payment.dto.PaymentSourceDto
import com.evsara.shared.networkservice.api.payment.dto.SaveCreditCardRequestDto
import com.evsara.shared.networkservice.common.models.ApiResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The customer's stored card on the api host: the card is saved by its payment token (the number
 * itself stays with the payment-token endpoint), and removed by its payment source id.
 */
interface PaymentApi {

    @POST(value = "/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/customer/SaveCreditCard")
    suspend fun saveCreditCard(@Body request: SaveCreditCardRequestDto): ApiResponse<PaymentSourceDto>

    @POST(value = "/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/customer/DeleteCreditCard")
    suspend fun deleteCreditCard(@Body request: DeleteCreditCardRequestDto): ApiResponse<Unit>
}
