/*
 * Declares the buddy operations a repository must offer, plus three Flow streams. Lookups, counts,
 * searches, and request and block actions are Kotlin suspend functions that take a Continuation
 * and return Object. Both the Java default methods and the static methods in DefaultImpls supply
 * false for boolean flags a caller leaves out. Every shorter form here ends in one of the two
 * three-argument abstract methods, getBuddies or getBuddyRequests.
 */
package com.evsara.shared.repository.buddy;

import buddy.Buddy;

import dm.l_2;
import dm.m_2;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import payees.PayeeFilter;

import buddies.AddBuddyResult;
import buddies.BuddyEntry;
import buddies.BuddyGroups;
import buddies.PayeeBuddy;

public interface BuddyRepository {
  @m_2
  public abstract Object acceptBuddyRequest(int buddyId, @l_2 Continuation<? super Unit> continuation);
  
  @m_2
  public abstract Object blockBuddy(int buddyId, @l_2 Continuation<? super Unit> continuation);
  
  @m_2
  public abstract Object findBuddyRequests(@l_2 PayeeFilter payeeFilter, @l_2 Continuation<? super List<BuddyEntry>> continuation);
  
  /**
   * includeBlocked defaults to false when omitted, as does forceRefresh.
   */
  @m_2
  public abstract Object getBuddies(boolean forceRefresh, boolean includeBlocked, @l_2 Continuation<? super List<Buddy>> continuation);
  
  @m_2
  public abstract Object getBuddy(int buddyId, @l_2 Continuation<? super Buddy> continuation);
  
  @m_2
  public abstract Object getBuddyById(int buddyId, @l_2 Continuation<? super Buddy> continuation);
  
  @m_2
  public abstract Object getBuddyCount(@l_2 String status, @l_2 Continuation<? super Integer> continuation);
  
  @m_2
  public abstract Object getBuddyRecord(int buddyId, @l_2 Continuation<? super PayeeBuddy> continuation);
  
  @m_2
  public abstract Object getBuddyRequest(int buddyId, @l_2 Continuation<? super BuddyEntry> continuation);
  
  @m_2
  public abstract Object getBuddyRequests(boolean forceRefresh, boolean includeBlocked, @l_2 Continuation<? super BuddyGroups> continuation);
  
  @m_2
  public abstract Object getOnlineBuddies(boolean forceRefresh, @l_2 Continuation<? super List<PayeeBuddy>> continuation);
  
  @l_2
  public abstract Flow<List<Buddy>> observeBuddies();
  
  @l_2
  public abstract Flow<BuddyGroups> observeBuddyStatus();
  
  @l_2
  public abstract Flow<List<PayeeBuddy>> observeBuddyRequests();
  
  @m_2
  public abstract Object rejectBuddyRequest(int buddyId, @l_2 Continuation<? super Unit> continuation);
  
  @m_2
  public abstract Object removeBuddy(int buddyId, @l_2 Continuation<? super Unit> continuation);
  
  @m_2
  public abstract Object searchBuddies(@l_2 String query, @l_2 Continuation<? super List<BuddyEntry>> continuation);
  
  /**
   * Overloaded with the int version below, and Java picks between them by argument types. A String
   * query with forceRefresh reaches this one, while a numeric buddyId reaches the other.
   */
  @m_2
  public abstract Object sendBuddyRequest(@l_2 String query, boolean forceRefresh, @l_2 Continuation<? super AddBuddyResult> continuation);
  
  @m_2
  public abstract Object sendBuddyRequest(int buddyId, @l_2 Continuation<? super Unit> continuation);

  /**
   * getBuddies with both flags false, as a Kotlin caller that omits them gets.
   */
  public default Object getBuddies(@l_2 Continuation<? super List<Buddy>> continuation) {
    return getBuddies(false, false, continuation);
  }

  /**
   * Keeps forceRefresh as given and fixes includeBlocked to false, so getBuddies(true, c) calls
   * getBuddies(true, false, c).
   */
  public default Object getBuddies(boolean forceRefresh, @l_2 Continuation<? super List<Buddy>> continuation) {
    return getBuddies(forceRefresh, false, continuation);
  }

  /**
   * Unlike getBuddies, getBuddyRequests has only this shorter form and no zero-flag default
   * method.
   */
  @m_2
  public default Object getBuddyRequests(boolean forceRefresh, @l_2 Continuation<? super BuddyGroups> continuation) {
    return getBuddyRequests(forceRefresh, false, continuation);
  }

 // Fills in default arguments; bit n of mask set means argument n was omitted.
 public final class DefaultImpls {
    /**
     * Each mask bit resets one flag on its own, and a non-null handler throws before any call.
     * Mask 3 calls getBuddies(false, false), mask 2 keeps forceRefresh and clears includeBlocked,
     * and mask 0 passes both flags through.
     */
    public static  Object getBuddies(BuddyRepository repository, boolean forceRefresh, boolean includeBlocked, Continuation continuation, int mask, Object handler) {
      if (handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBuddies");
      } else {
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
    * Uses the same mask handling as getBuddies above but ends in getBuddyRequests, so (true, true,
    * mask 1) calls getBuddyRequests(false, true).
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
