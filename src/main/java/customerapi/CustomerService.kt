/*
 * Declares the Retrofit endpoints for customer sign-on, accounts and profile as suspend functions.
 * Each one is a POST with a body and an ApiResponse answer. Every path shares the same fixed
 * prefix and differs only in the action name at its end, so a change to the prefix has to be
 * repeated on every line. Calls with nothing of their own to send take an EmptyRequest that
 * defaults to an empty map.
 */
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

    // Unlike the create and login calls, this one answers with a LoginActionDto rather than an
    // account session.
    @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/customer/GetLoginAction")
    suspend fun getLoginAction(@Body request: GetLoginActionRequestDto): ApiResponse<LoginActionDto>

    // The three create calls take the same CreateAccountRequestDto and return a session. Only the
    // path segment tells them apart, so the caller chooses by endpoint, not by a field of the
    // body.
    @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/customer/CreateEmailAccount")
    suspend fun createEmailAccount(@Body request: CreateAccountRequestDto): ApiResponse<AccountSessionResponseDto>

    // Same body and answer as createEmailAccount, posted to the CreatePhoneAccount path.
    @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/customer/CreatePhoneAccount")
    suspend fun createPhoneAccount(@Body request: CreateAccountRequestDto): ApiResponse<AccountSessionResponseDto>

    // The Kotlin name and the path differ here: createFullAccount posts to CreateAccount.
    @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/customer/CreateAccount")
    suspend fun createFullAccount(@Body request: CreateAccountRequestDto): ApiResponse<AccountSessionResponseDto>

    // The two login calls share LoginRequestDto and the session answer; the path alone picks email
    // or phone.
    @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/customer/LoginByEmail")
    suspend fun loginByEmail(@Body request: LoginRequestDto): ApiResponse<AccountSessionResponseDto>

    @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/customer/LoginByPhone")
    suspend fun loginByPhone(@Body request: LoginRequestDto): ApiResponse<AccountSessionResponseDto>

    // Answers with the customer's info rather than a session, the same response type as
    // getCustomerInfo and validateEmail.
    @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/customer/ValidateCode")
    suspend fun validateCode(@Body request: ValidateCodeRequestDto): ApiResponse<CustomerInfoResponseDto>

    // Both reset calls take ResetPasswordRequestDto and return Unit, so no payload of their own
    // comes back.
    @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/customer/ResetPasswordByEmail")
    suspend fun resetPasswordByEmail(@Body request: ResetPasswordRequestDto): ApiResponse<Unit>

    @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/customer/ResetPasswordByPhone")
    suspend fun resetPasswordByPhone(@Body request: ResetPasswordRequestDto): ApiResponse<Unit>

    // There are two updatePassword overloads, and Kotlin picks one by the argument type, so
    // passing an UpdatePasswordFromResetRequestDto posts to UpdatePasswordFromReset.
    @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/customer/UpdatePasswordFromReset")
    suspend fun updatePassword(@Body request: UpdatePasswordFromResetRequestDto): ApiResponse<Unit>

    // Passing an UpdatePasswordRequestDto picks this overload and the UpdatePassword path instead.
    @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/customer/UpdatePassword")
    suspend fun updatePassword(@Body request: UpdatePasswordRequestDto): ApiResponse<Unit>

    // A RegisterDeviceRequestDto goes out, and no payload comes back.
    @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/customer/RegisterDevice")
    suspend fun registerDevice(@Body request: RegisterDeviceRequestDto): ApiResponse<Unit>

    // The body defaults to an empty map, so getCustomerInfo() can be called with no argument.
    @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/customer/GetCustomerInfo")
    suspend fun getCustomerInfo(@Body request: EmptyRequest = emptyMap()): ApiResponse<CustomerInfoResponseDto>

    // Called with no argument like getCustomerInfo; nothing comes back but the wrapper.
    @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/customer/DeleteAccount")
    suspend fun deleteAccount(@Body request: EmptyRequest = emptyMap()): ApiResponse<Unit>

    // Sends the new picture in UpdateProfilePictureRequestDto, while removeProfilePicture below
    // takes no body of its own.
    @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/customer/UpdateProfilePicture")
    suspend fun updateProfilePicture(@Body request: UpdateProfilePictureRequestDto): ApiResponse<Unit>

    @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/customer/RemoveProfilePicture")
    suspend fun removeProfilePicture(@Body request: EmptyRequest = emptyMap()): ApiResponse<Unit>

    // Takes a SaveShippingAddressRequestDto and answers with a GetOrSetShippingAddressDto rather
    // than Unit.
    @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/customer/SaveShippingAddress")
    suspend fun saveShippingAddress(@Body request: SaveShippingAddressRequestDto): ApiResponse<GetOrSetShippingAddressDto>

    // SendValidationEmail returns nothing, while validateEmail below answers with the customer's
    // info.
    @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/customer/SendValidationEmail")
    suspend fun sendValidationEmail(@Body request: SendValidationRequestDto): ApiResponse<Unit>

    @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/customer/ValidateEmail")
    suspend fun validateEmail(@Body request: ValidateEmailRequestDto): ApiResponse<CustomerInfoResponseDto>

    // Takes a FacilityRequestDto, unlike getLinkedFacilities, which sends an empty body.
    @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/customer/GetMemberPrograms")
    suspend fun getMemberPrograms(@Body request: FacilityRequestDto): ApiResponse<MemberProgramsDto>

    @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/customer/GetLinkedFacilities")
    suspend fun getLinkedFacilities(@Body request: EmptyRequest = emptyMap()): ApiResponse<LinkedFacilitiesDto>

    // A GetRewardsRequestDto goes in and a RewardsDto comes out.
    @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/customer/GetRewards")
    suspend fun getRewards(@Body request: GetRewardsRequestDto): ApiResponse<RewardsDto>
}
