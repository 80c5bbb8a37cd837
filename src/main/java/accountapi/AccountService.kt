/*
 * Declares two Retrofit POST calls. Each sends its DTO as the request body and returns only the
 * ApiResponse outcome, with no payload.
 */
package accountapi

import com.evsara.shared.networkservice.api.customer.dto.SendFeedbackByTypeDto
import com.evsara.shared.networkservice.api.customer.dto.UpdateCustomerRequestDto
import com.evsara.shared.networkservice.common.models.ApiResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** Account endpoints of the api host: profile updates and feedback. */
interface AccountService {

    /**
     * Both paths share the same fixed prefix, so any change to it must be made in each.
     */
    @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/account/UpdateCustomer")
    suspend fun updateCustomer(@Body request: UpdateCustomerRequestDto): ApiResponse<Unit>

    @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/account/SendFeedbackByType")
    suspend fun sendFeedbackByType(@Body request: SendFeedbackByTypeDto): ApiResponse<Unit>
}
