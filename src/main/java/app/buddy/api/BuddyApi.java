package app.buddy.api;

import com.evsara.shared.networkservice.api.buddy.dto.AddPayeeRequestDto;
import com.evsara.shared.networkservice.api.buddy.dto.BuddiesDto;
import com.evsara.shared.networkservice.api.buddy.dto.BuddyRequestDto;
import com.evsara.shared.networkservice.api.buddy.dto.BuddyRequestsDto;
import com.evsara.shared.networkservice.api.buddy.dto.GetProfileDataRequestDto;
import com.evsara.shared.networkservice.api.buddy.dto.PayeesDto;
import com.evsara.shared.networkservice.api.buddy.dto.ProfileDataDto;
import com.evsara.shared.networkservice.api.brasavio.dto.SearchPayeesRequestDto;
import com.evsara.shared.networkservice.api.yards.dto.CollectYardsDto;
import com.evsara.shared.networkservice.common.models.ApiResponse;
import com.evsara.shared.networkservice.common.models.dto.customer.SearchCustomersDto;
import com.evsara.shared.networkservice.common.models.dto.customer.SearchRequestDto;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Every method follows the Kotlin suspend calling convention: the trailing Continuation receives
 * the result, and the Object return is either the finished value or a suspension marker.
 */
public interface BuddyApi {
  Object sendBuddyRequest(
      @NotNull BuddyRequestDto request,
      @NotNull Continuation<? super ApiResponse<Unit>> continuation);

  Object searchCustomers(
      @NotNull SearchRequestDto request,
      @NotNull Continuation<? super ApiResponse<SearchCustomersDto>> continuation);

  /**
   * Payee search also answers with SearchCustomersDto, so both searches share one response shape.
   */
  Object searchPayees(
      @NotNull SearchPayeesRequestDto request,
      @NotNull Continuation<? super ApiResponse<SearchCustomersDto>> continuation);

  Object cancelBuddyRequest(
      @NotNull BuddyRequestDto request,
      @NotNull Continuation<? super ApiResponse<Unit>> continuation);

  Object addPayee(
      @NotNull AddPayeeRequestDto request,
      @NotNull Continuation<? super ApiResponse<PayeesDto>> continuation);

  /**
   * getPayees takes no request object, unlike addPayee, which also answers with PayeesDto.
   */
  Object getPayees(
      @NotNull Continuation<? super ApiResponse<PayeesDto>> continuation);

  Object getBuddies(
      @NotNull Continuation<? super ApiResponse<BuddiesDto>> continuation);

  Object acceptBuddyRequest(
      @NotNull BuddyRequestDto request,
      @NotNull Continuation<? super ApiResponse<Unit>> continuation);

  Object declineBuddyRequest(
      @NotNull BuddyRequestDto request,
      @NotNull Continuation<? super ApiResponse<Unit>> continuation);

  Object getProfileData(
      @NotNull GetProfileDataRequestDto request,
      @NotNull Continuation<? super ApiResponse<ProfileDataDto>> continuation);

  /**
   * collectYards takes the same BuddyRequestDto as the buddy request calls but answers with
   * CollectYardsDto.
   */
  Object collectYards(
      @NotNull BuddyRequestDto request,
      @NotNull Continuation<? super ApiResponse<CollectYardsDto>> continuation);

  Object getBuddyRequests(
      @NotNull Continuation<? super ApiResponse<BuddyRequestsDto>> continuation);
}
