package com.evsara.shared.repository.account;

import booking.BookingReward;

import customer.CustomerInfo;
import customer.ProfileUpdateRequest;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import models.AccountDetails;
import bottomnav.BottomNavTab;
import models.CacheableItemDto;
import models.MemberProgram;

/**
 * Methods returning Object are Kotlin suspend functions. The result arrives through the
 * continuation, or the call returns it directly when it does not suspend. The Flow methods return
 * at once and emit later.
 */
public interface AccountRepository {
  @Nullable
  public abstract Object clearCache(@NotNull Continuation<? super Unit> continuation);
  
  @Nullable
  public abstract Object getAddresses(@NotNull Continuation<? super List<BookingReward>> continuation);
  
  @Nullable
  public abstract Object getCustomerId(@NotNull Continuation<? super String> continuation);
  
  /**
   * forceRefresh defaults to false when a Kotlin caller omits it; see DefaultImpls.
   */
  public abstract Object getCustomerInfo(boolean forceRefresh, @NotNull Continuation<? super CustomerInfo> continuation);
  
  @Nullable
  public abstract Object getMemberPrograms(@NotNull Continuation<? super List<CacheableItemDto>> continuation);
  
  @Nullable
  public abstract Object getMemberships(@NotNull Continuation<? super List<MemberProgram>> continuation);
  
  @Nullable
  public abstract Object getPhoneNumber(@NotNull Continuation<? super String> continuation);
  
  /**
   * Same as getCustomerInfo, under the name the app's start path calls.
   */
  @Nullable
  public default Object fetchCustomerInfo(boolean forceRefresh, @NotNull Continuation<? super CustomerInfo> continuation) {
    return getCustomerInfo(forceRefresh, continuation);
  }

  @Nullable
  public abstract Object isVerified(@NotNull Continuation<? super Boolean> continuation);
  
  @NotNull
  public abstract Flow<Boolean> observeLoggedIn();
  
  @NotNull
  public abstract Flow<CustomerInfo> observeCustomerInfo();

  /**
   * Emits the stored session token, or null while signed out.
   */
  @NotNull
  public abstract Flow<String> sessionFlow();
  
  @Nullable
  public abstract Object refreshCustomerInfo(@NotNull Continuation<? super Unit> continuation);
  
  @Nullable
  public abstract Object saveAddress(@NotNull AccountDetails accountDetails, @NotNull Continuation<? super AccountDetails> continuation);
  
  @Nullable
  public abstract Object saveCustomerInfo(@NotNull ProfileUpdateRequest profileUpdateRequest, @NotNull Continuation<? super Unit> continuation);
  
  @Nullable
  public abstract Object sendCode(@NotNull String email, @NotNull Continuation<? super Unit> continuation);

  @Nullable
  public abstract Object setEmail(@NotNull String email, @NotNull Continuation<? super Unit> continuation);
  
  @Nullable
  public abstract Object setPhoneNumber(@NotNull String phoneNumber, @NotNull Continuation<? super Unit> continuation);
  
  @Nullable
  public abstract Object signOut(@NotNull Continuation<? super Unit> continuation);
  
  @Nullable
  public abstract Object updateCredentials(@NotNull String currentValue, @NotNull String newValue, @NotNull Continuation<? super Unit> continuation);
  
  @Nullable
  public abstract Object updatePreference(@NotNull String key, @NotNull BottomNavTab bottomNavTab, @NotNull Continuation<? super Unit> continuation);
  
  @Nullable
  public abstract Object validateCode(@NotNull String code, @NotNull String email, @NotNull Continuation<? super Unit> continuation);
  
  @Nullable
  public abstract Object validateEmail(@NotNull String email, @NotNull Continuation<? super Unit> continuation);



  // Fills in default arguments; bit n of mask set means argument n was omitted.
  public final class DefaultImpls {
    /**
     * A non-null handler marks a super call with default arguments, which this path always rejects
     * with UnsupportedOperationException.
     */
    public static  Object getCustomerInfo(AccountRepository repository, boolean forceRefresh, Continuation continuation, int mask, Object handler) {
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCustomerInfo");
      } else {
         // Mask 1 replaces forceRefresh with false, and mask 0 keeps the passed value. Higher bits
         // change nothing because only one argument has a default.
         if ((mask & 1) != 0) {
            forceRefresh = false;
         }

         return repository.getCustomerInfo(forceRefresh, continuation);
      }
   }
  }
}
