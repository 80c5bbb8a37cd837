package customerapi

import com.evsara.shared.networkservice.api.customer.dto.AccountSessionResponseDto
import com.evsara.shared.networkservice.api.customer.dto.CreateAccountRequestDto
import com.evsara.shared.networkservice.api.customer.dto.CustomerInfoResponseDto
import com.evsara.shared.networkservice.api.customer.dto.GetLoginActionRequestDto
import com.evsara.shared.networkservice.api.customer.dto.FacilityRequestDto
import com.evsara.shared.networkservice.api.customer.dto.GetOrSetShippingAddressDto
import com.evsara.shared.networkservice.api.customer.dto.GetRewardsRequestDto
import com.evsara.shared.networkservice.api.customer.dto.LinkedFacilitiesDto
import com.evsara.shared.networkservice.api.customer.dto.LoginActionDto
import com.evsara.shared.networkservice.api.customer.dto.LoginRequestDto
import com.evsara.shared.networkservice.api.customer.dto.MemberProgramsDto
import com.evsara.shared.networkservice.api.customer.dto.RegisterDeviceRequestDto
import com.evsara.shared.networkservice.api.customer.dto.ResetPasswordRequestDto
import com.evsara.shared.networkservice.api.customer.dto.RewardsDto
import com.evsara.shared.networkservice.api.customer.dto.SaveShippingAddressRequestDto
import com.evsara.shared.networkservice.api.customer.dto.SendValidationRequestDto
import com.evsara.shared.networkservice.api.customer.dto.UpdatePasswordFromResetRequestDto
import com.evsara.shared.networkservice.api.customer.dto.UpdatePasswordRequestDto
import com.evsara.shared.networkservice.api.customer.dto.UpdateProfilePictureRequestDto
import com.evsara.shared.networkservice.api.customer.dto.ValidateCodeRequestDto
import com.evsara.shared.networkservice.api.customer.dto.ValidateEmailRequestDto
import com.evsara.shared.networkservice.common.models.ApiResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Body of the calls that send nothing of their own; SessionAuthInterceptor adds the session fields
 * to every JSON body.
 */
typealias EmptyRequest = Map<String, @JvmSuppressWildcards Any>

/**
 * Customer endpoints of the api host: sign-on, accounts, device registration and the signed-in
 * customer's profile, addresses, programs and rewards.
 */
interface CustomerService {
    companion object {
        /** Same path scheme as the app's other endpoints: .../<controller>/<action>. */
        const val CUSTOMER_PATH = "/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/customer"
    }

    @POST("$CUSTOMER_PATH/GetLoginAction")
    suspend fun getLoginAction(@Body request: GetLoginActionRequestDto): ApiResponse<LoginActionDto>

    @POST("$CUSTOMER_PATH/CreateEmailAccount")
    suspend fun createEmailAccount(@Body request: CreateAccountRequestDto): ApiResponse<AccountSessionResponseDto>

    @POST("$CUSTOMER_PATH/CreatePhoneAccount")
    suspend fun createPhoneAccount(@Body request: CreateAccountRequestDto): ApiResponse<AccountSessionResponseDto>

    @POST("$CUSTOMER_PATH/CreateAccount")
    suspend fun createFullAccount(@Body request: CreateAccountRequestDto): ApiResponse<AccountSessionResponseDto>

    @POST("$CUSTOMER_PATH/LoginByEmail")
    suspend fun loginByEmail(@Body request: LoginRequestDto): ApiResponse<AccountSessionResponseDto>

    @POST("$CUSTOMER_PATH/LoginByPhone")
    suspend fun loginByPhone(@Body request: LoginRequestDto): ApiResponse<AccountSessionResponseDto>

    @POST("$CUSTOMER_PATH/ValidateCode")
    suspend fun validateCode(@Body request: ValidateCodeRequestDto): ApiResponse<CustomerInfoResponseDto>

    @POST("$CUSTOMER_PATH/ResetPasswordByEmail")
    suspend fun resetPasswordByEmail(@Body request: ResetPasswordRequestDto): ApiResponse<Unit>

    @POST("$CUSTOMER_PATH/ResetPasswordByPhone")
    suspend fun resetPasswordByPhone(@Body request: ResetPasswordRequestDto): ApiResponse<Unit>

    @POST("$CUSTOMER_PATH/UpdatePasswordFromReset")
    suspend fun updatePassword(@Body request: UpdatePasswordFromResetRequestDto): ApiResponse<Unit>

    @POST("$CUSTOMER_PATH/UpdatePassword")
    suspend fun updatePassword(@Body request: UpdatePasswordRequestDto): ApiResponse<Unit>

    @POST("$CUSTOMER_PATH/RegisterDevice")
    suspend fun registerDevice(@Body request: RegisterDeviceRequestDto): ApiResponse<Unit>

    @POST("$CUSTOMER_PATH/GetCustomerInfo")
    suspend fun getCustomerInfo(@Body request: EmptyRequest = emptyMap()): ApiResponse<CustomerInfoResponseDto>

    @POST("$CUSTOMER_PATH/DeleteAccount")
    suspend fun deleteAccount(@Body request: EmptyRequest = emptyMap()): ApiResponse<Unit>

    @POST("$CUSTOMER_PATH/UpdateProfilePicture")
    suspend fun updateProfilePicture(@Body request: UpdateProfilePictureRequestDto): ApiResponse<Unit>

    @POST("$CUSTOMER_PATH/RemoveProfilePicture")
    suspend fun removeProfilePicture(@Body request: EmptyRequest = emptyMap()): ApiResponse<Unit>

    @POST("$CUSTOMER_PATH/SaveShippingAddress")
    suspend fun saveShippingAddress(@Body request: SaveShippingAddressRequestDto): ApiResponse<GetOrSetShippingAddressDto>

    @POST("$CUSTOMER_PATH/SendValidationEmail")
    suspend fun sendValidationEmail(@Body request: SendValidationRequestDto): ApiResponse<Unit>

    @POST("$CUSTOMER_PATH/ValidateEmail")
    suspend fun validateEmail(@Body request: ValidateEmailRequestDto): ApiResponse<CustomerInfoResponseDto>

    @POST("$CUSTOMER_PATH/GetMemberPrograms")
    suspend fun getMemberPrograms(@Body request: FacilityRequestDto): ApiResponse<MemberProgramsDto>

    @POST("$CUSTOMER_PATH/GetLinkedFacilities")
    suspend fun getLinkedFacilities(@Body request: EmptyRequest = emptyMap()): ApiResponse<LinkedFacilitiesDto>

    @POST("$CUSTOMER_PATH/GetRewards")
    suspend fun getRewards(@Body request: GetRewardsRequestDto): ApiResponse<RewardsDto>
}
