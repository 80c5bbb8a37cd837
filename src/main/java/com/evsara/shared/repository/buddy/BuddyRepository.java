package com.evsara.shared.repository.buddy;

import buddy.Buddy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import payees.PayeeFilter;

import buddies.AddBuddyResult;
import buddies.BuddyEntry;
import buddies.BuddyGroups;
import buddies.PayeeBuddy;

/**
 * Methods returning Object are suspend functions whose result comes through the continuation or
 * directly. The Flow methods return at once and emit later. Buddy ids are plain ints with no range
 * check at this level.
 */
public interface BuddyRepository {
  public abstract Object acceptBuddyRequest(int buddyId, @NotNull Continuation<? super Unit> continuation);
  
  public abstract Object blockBuddy(int buddyId, @NotNull Continuation<? super Unit> continuation);
  
  public abstract Object findBuddyRequests(@NotNull PayeeFilter payeeFilter, @NotNull Continuation<? super List<BuddyEntry>> continuation);
  
  /**
   * Both flags default to false when a Kotlin caller omits them; see DefaultImpls.
   */
  public abstract Object getBuddies(boolean forceRefresh, boolean includeBlocked, @NotNull Continuation<? super List<Buddy>> continuation);
  
  public abstract Object getBuddy(int buddyId, @NotNull Continuation<? super Buddy> continuation);
  
  public abstract Object getBuddyById(int buddyId, @NotNull Continuation<? super Buddy> continuation);
  
  public abstract Object getBuddyCount(@NotNull String status, @NotNull Continuation<? super Integer> continuation);
  
  @Nullable
  public abstract Object getBuddyRecord(int buddyId, @NotNull Continuation<? super PayeeBuddy> continuation);
  
  @Nullable
  public abstract Object getBuddyRequest(int buddyId, @NotNull Continuation<? super BuddyEntry> continuation);
  
  /**
   * Takes the same false defaults as getBuddies.
   */
  @Nullable
  public abstract Object getBuddyRequests(boolean forceRefresh, boolean includeBlocked, @NotNull Continuation<? super BuddyGroups> continuation);
  
  public abstract Object getOnlineBuddies(boolean forceRefresh, @NotNull Continuation<? super List<PayeeBuddy>> continuation);
  
  @NotNull
  public abstract Flow<List<Buddy>> observeBuddies();
  
  @NotNull
  public abstract Flow<BuddyGroups> observeBuddyStatus();
  
  @NotNull
  public abstract Flow<List<PayeeBuddy>> observeBuddyRequests();
  
  public abstract Object rejectBuddyRequest(int buddyId, @NotNull Continuation<? super Unit> continuation);
  
  public abstract Object removeBuddy(int buddyId, @NotNull Continuation<? super Unit> continuation);
  
  public abstract Object searchBuddies(@NotNull String query, @NotNull Continuation<? super List<BuddyEntry>> continuation);
  
  public abstract Object sendBuddyRequest(@NotNull String query, boolean forceRefresh, @NotNull Continuation<? super AddBuddyResult> continuation);
  
  public abstract Object sendBuddyRequest(int buddyId, @NotNull Continuation<? super Unit> continuation);

  /**
   * getBuddies with both flags false, as a Kotlin caller that omits them gets.
   */
  public default Object getBuddies(@NotNull Continuation<? super List<Buddy>> continuation) {
    return getBuddies(false, false, continuation);
  }

  public default Object getBuddies(boolean forceRefresh, @NotNull Continuation<? super List<Buddy>> continuation) {
    return getBuddies(forceRefresh, false, continuation);
  }

  @Nullable
  public default Object getBuddyRequests(boolean forceRefresh, @NotNull Continuation<? super BuddyGroups> continuation) {
    return getBuddyRequests(forceRefresh, false, continuation);
  }

 // Fills in default arguments; bit n of mask set means argument n was omitted.
 public final class DefaultImpls {
    /**
     * A non-null handler marks a super call with default arguments and is always rejected.
     */
    public static  Object getBuddies(BuddyRepository repository, boolean forceRefresh, boolean includeBlocked, Continuation continuation, int mask, Object handler) {
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBuddies");
      } else {
         // The bits are independent. Mask 1 resets only forceRefresh, mask 2 only includeBlocked,
         // and mask 3 both. With mask 2 and forceRefresh passed as true, the call still forces a
         // refresh.
         if ((mask & 1) != 0) {
            forceRefresh = false;
         }

         if ((mask & 2) != 0) {
            includeBlocked = false;
         }

         return repository.getBuddies(forceRefresh, includeBlocked, continuation);
      }
   }

   /**
    * Mirrors getBuddies, with the same mask bits and the same false defaults.
    */
   public static  Object getBuddyRequests(BuddyRepository repository, boolean forceRefresh, boolean includeBlocked, Continuation continuation, int mask, Object handler) {
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBuddyRequests");
      } else {
         if ((mask & 1) != 0) {
            forceRefresh = false;
         }

         if ((mask & 2) != 0) {
            includeBlocked = false;
         }

         return repository.getBuddyRequests(forceRefresh, includeBlocked, continuation);
      }
   }
  }
}
