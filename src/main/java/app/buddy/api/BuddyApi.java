/*
 * Declares buddy, payee, profile and yard calls to a remote HTTP service as a Retrofit interface.
 * Each method is a POST to one endpoint. The trailing Continuation parameter makes each method a
 * Kotlin suspend function, so callers await the result inside a coroutine. Every result comes
 * wrapped in an ApiResponse typed by the expected payload, and calls that carry data send a DTO as
 * the request body through the converter that Retrofit is configured with.
 */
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

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * All endpoints share one fixed path prefix and differ only in the last segment, so changing the
 * prefix means editing every annotation below.
 */
public interface BuddyApi {
  /**
   * Success carries no payload, hence ApiResponse<Unit>; the same BuddyRequestDto body type is
   * also sent by the cancel, accept, decline and collectYards calls.
   */
  @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/buddy/SendBuddyRequest")
  @m_2 Object sendBuddyRequest(
      @Body
      @l_2 BuddyRequestDto request,
      @l_2 Continuation<? super ApiResponse<Unit>> continuation);

  @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/buddy/SearchCustomers")
  @m_2 Object searchCustomers(
      @Body
      @l_2 SearchRequestDto request,
      @l_2 Continuation<? super ApiResponse<SearchCustomersDto>> continuation);

  /**
   * Takes its own request type but returns the same SearchCustomersDto as searchCustomers, so both
   * results can be read with one type.
   */
  @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/buddy/SearchPayees")
  @m_2 Object searchPayees(
      @Body
      @l_2 SearchPayeesRequestDto request,
      @l_2 Continuation<? super ApiResponse<SearchCustomersDto>> continuation);

  @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/buddy/CancelBuddyRequest")
  @m_2 Object cancelBuddyRequest(
      @Body
      @l_2 BuddyRequestDto request,
      @l_2 Continuation<? super ApiResponse<Unit>> continuation);

  /**
   * Answers with a PayeesDto, the same payload type that getPayees returns.
   */
  @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/buddy/AddPayee")
  @m_2 Object addPayee(
      @Body
      @l_2 AddPayeeRequestDto request,
      @l_2 Continuation<? super ApiResponse<PayeesDto>> continuation);

  @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/buddy/GetPayees")
  @m_2 Object getPayees(
      @l_2 Continuation<? super ApiResponse<PayeesDto>> continuation);

  @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/buddy/GetBuddies")
  @m_2 Object getBuddies(
      @l_2 Continuation<? super ApiResponse<BuddiesDto>> continuation);

  @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/buddy/AcceptBuddyRequest")
  @m_2 Object acceptBuddyRequest(
      @Body
      @l_2 BuddyRequestDto request,
      @l_2 Continuation<? super ApiResponse<Unit>> continuation);

  @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/buddy/DeclineBuddyRequest")
  @m_2 Object declineBuddyRequest(
      @Body
      @l_2 BuddyRequestDto request,
      @l_2 Continuation<? super ApiResponse<Unit>> continuation);

  @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/buddy/GetProfileData")
  @m_2 Object getProfileData(
      @Body
      @l_2 GetProfileDataRequestDto request,
      @l_2 Continuation<? super ApiResponse<ProfileDataDto>> continuation);

  /**
   * Sends a BuddyRequestDto but expects a CollectYardsDto from the yards package in return.
   */
  @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/buddy/CollectYards")
  @m_2 Object collectYards(
      @Body
      @l_2 BuddyRequestDto request,
      @l_2 Continuation<? super ApiResponse<CollectYardsDto>> continuation);

  @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/buddy/GetBuddyRequests")
  @m_2 Object getBuddyRequests(
      @l_2 Continuation<? super ApiResponse<BuddyRequestsDto>> continuation);
}
