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

import dm.l_2;
import dm.m_2;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Every method follows the Kotlin suspend calling convention: the trailing Continuation receives
 * the result, and the Object return is either the finished value or a suspension marker.
 */
public interface BuddyApi {
  @m_2 Object sendBuddyRequest(
      @l_2 BuddyRequestDto request,
      @l_2 Continuation<? super ApiResponse<Unit>> continuation);

  @m_2 Object searchCustomers(
      @l_2 SearchRequestDto request,
      @l_2 Continuation<? super ApiResponse<SearchCustomersDto>> continuation);

  /**
   * Payee search also answers with SearchCustomersDto, so both searches share one response shape.
   */
  @m_2 Object searchPayees(
      @l_2 SearchPayeesRequestDto request,
      @l_2 Continuation<? super ApiResponse<SearchCustomersDto>> continuation);

  @m_2 Object cancelBuddyRequest(
      @l_2 BuddyRequestDto request,
      @l_2 Continuation<? super ApiResponse<Unit>> continuation);

  @m_2 Object addPayee(
      @l_2 AddPayeeRequestDto request,
      @l_2 Continuation<? super ApiResponse<PayeesDto>> continuation);

  /**
   * getPayees takes no request object, unlike addPayee, which also answers with PayeesDto.
   */
  @m_2 Object getPayees(
      @l_2 Continuation<? super ApiResponse<PayeesDto>> continuation);

  @m_2 Object getBuddies(
      @l_2 Continuation<? super ApiResponse<BuddiesDto>> continuation);

  @m_2 Object acceptBuddyRequest(
      @l_2 BuddyRequestDto request,
      @l_2 Continuation<? super ApiResponse<Unit>> continuation);

  @m_2 Object declineBuddyRequest(
      @l_2 BuddyRequestDto request,
      @l_2 Continuation<? super ApiResponse<Unit>> continuation);

  @m_2 Object getProfileData(
      @l_2 GetProfileDataRequestDto request,
      @l_2 Continuation<? super ApiResponse<ProfileDataDto>> continuation);

  /**
   * collectYards takes the same BuddyRequestDto as the buddy request calls but answers with
   * CollectYardsDto.
   */
  @m_2 Object collectYards(
      @l_2 BuddyRequestDto request,
      @l_2 Continuation<? super ApiResponse<CollectYardsDto>> continuation);

  @m_2 Object getBuddyRequests(
      @l_2 Continuation<? super ApiResponse<BuddyRequestsDto>> continuation);
}
