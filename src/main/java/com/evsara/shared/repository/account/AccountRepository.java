/*
 * Declares the account operations a repository must offer. One-shot reads and writes are Kotlin
 * suspend functions that take a Continuation and return Object, and a few Flow streams are added
 * for ongoing observation. The Object a suspend method returns is either its result or the
 * coroutine-suspended marker, so Java callers must not cast it straight to the result type.
 * fetchCustomerInfo forwards to getCustomerInfo, and DefaultImpls supplies the omitted
 * forceRefresh for callers that rely on its Kotlin default.
 */
package com.evsara.shared.repository.account;

import booking.BookingReward;

import customer.CustomerInfo;
import customer.ProfileUpdateRequest;

import dm.l_2;
import dm.m_2;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import models.AccountDetails;
import bottomnav.BottomNavTab;
import models.CacheableItemDto;
import models.MemberProgram;

public interface AccountRepository {
  @m_2
  public abstract Object clearCache(@l_2 Continuation<? super Unit> continuation);
  
  @m_2
  public abstract Object getAddresses(@l_2 Continuation<? super List<BookingReward>> continuation);
  
  @m_2
  public abstract Object getCustomerId(@l_2 Continuation<? super String> continuation);
  
  /**
   * forceRefresh has a Kotlin default of false, supplied through DefaultImpls when a caller leaves
   * it out.
   */
  @m_2
  public abstract Object getCustomerInfo(boolean forceRefresh, @l_2 Continuation<? super CustomerInfo> continuation);
  
  @m_2
  public abstract Object getMemberPrograms(@l_2 Continuation<? super List<CacheableItemDto>> continuation);
  
  @m_2
  public abstract Object getMemberships(@l_2 Continuation<? super List<MemberProgram>> continuation);
  
  @m_2
  public abstract Object getPhoneNumber(@l_2 Continuation<? super String> continuation);
  
  /**
   * Same as getCustomerInfo, under the name the app's start path calls.
   */
  @m_2
  public default Object fetchCustomerInfo(boolean forceRefresh, @l_2 Continuation<? super CustomerInfo> continuation) {
    // Because this only forwards, an implementation that overrides getCustomerInfo changes this
    // method too. This form has no default for forceRefresh.
    return getCustomerInfo(forceRefresh, continuation);
  }

  @m_2
  public abstract Object isVerified(@l_2 Continuation<? super Boolean> continuation);
  
  /**
   * The Flow methods take no Continuation and are not suspend functions; they hand back the Flow
   * at once.
   */
  @l_2
  public abstract Flow<Boolean> observeLoggedIn();
  
  @l_2
  public abstract Flow<CustomerInfo> observeCustomerInfo();

  /**
   * Emits the stored session token, or null while signed out.
   */
  @l_2
  public abstract Flow<String> sessionFlow();
  
  @m_2
  public abstract Object refreshCustomerInfo(@l_2 Continuation<? super Unit> continuation);
  
  @m_2
  public abstract Object saveAddress(@l_2 AccountDetails accountDetails, @l_2 Continuation<? super AccountDetails> continuation);
  
  @m_2
  public abstract Object saveCustomerInfo(@l_2 ProfileUpdateRequest profileUpdateRequest, @l_2 Continuation<? super Unit> continuation);
  
  @m_2
  public abstract Object sendCode(@l_2 String email, @l_2 Continuation<? super Unit> continuation);

  @m_2
  public abstract Object setProfilePicture(@l_2 String base64Image, @l_2 Continuation<? super Unit> continuation);
  
  @m_2
  public abstract Object setUsername(@l_2 String username, @l_2 Continuation<? super Unit> continuation);
  
  @m_2
  public abstract Object signOut(@l_2 Continuation<? super Unit> continuation);
  
  @m_2
  public abstract Object updateCredentials(@l_2 String currentValue, @l_2 String newValue, @l_2 Continuation<? super Unit> continuation);
  
  @m_2
  public abstract Object updatePreference(@l_2 String key, @l_2 BottomNavTab bottomNavTab, @l_2 Continuation<? super Unit> continuation);
  
  @m_2
  public abstract Object validateCode(@l_2 String code, @l_2 String email, @l_2 Continuation<? super Unit> continuation);
  
  @m_2
  public abstract Object validateEmail(@l_2 String email, @l_2 Continuation<? super Unit> continuation);



  // Fills in default arguments; bit n of mask set means argument n was omitted.
  public final class DefaultImpls {
    /**
     * Receives the caller's arguments plus mask and handler, and a non-null handler means a super
     * call, which is rejected. With mask 1, forceRefresh is reset to false whatever was passed, so
     * (true, mask 1) calls getCustomerInfo(false); with mask 0 the passed value is kept.
     */
    public static  Object getCustomerInfo(AccountRepository repository, boolean forceRefresh, Continuation continuation, int mask, Object handler) {
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCustomerInfo");
      } else {
         if ((mask & 1) != 0) {
            forceRefresh = false;
         }

         return repository.getCustomerInfo(forceRefresh, continuation);
      }
   }
  }
}
