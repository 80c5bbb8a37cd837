/*
 * Implements the imported reaction repository interface without keeping any reactions. Methods
 * that take a reaction, ids with a date, or nothing complete with Unit.INSTANCE. Each
 * list-returning method returns u_2.H(), and both single-reaction lookups complete with null.
 * Arguments are never read, and every method returns directly, so callers resume without
 * suspending and see the same results whatever they wrote before.
 */
package noop;

import dm.l_2;
import dm.m_2;

import io.getstream.chat.android.client.persistance.repository.e_2;
import io.getstream.chat.android.models.Reaction;
import io.getstream.chat.android.models.SyncStatus;

import java.util.Date;
import java.util.List;

import kotlin.collections.u_2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class NoOpReactionRepository implements e_2 {
   @l_2
   public static final NoOpReactionRepository INSTANCE = new NoOpReactionRepository();

   @m_2
   @Override
   public Object p(@l_2 Reaction reaction, @l_2 Continuation<? super Unit> $completion) {
      return Unit.INSTANCE;
   }

   @m_2
   @Override
   public Object J(@l_2 Reaction reaction, @l_2 Continuation<? super Unit> $completion) {
      // Like p, this drops the reaction, so nothing written here can be looked up later.
      return Unit.INSTANCE;
   }

   @m_2
   @Override
   public Object Q(
           @l_2 String messageId,
           @l_2 String userId,
           @l_2 Date syncedAt,
           @l_2 Continuation<? super Unit> $completion
   ) {
      // messageId, userId and syncedAt are not read, so nothing is recorded.
      return Unit.INSTANCE;
   }

   @m_2
   @Override
   public Object x(@l_2 SyncStatus syncStatus, @l_2 Continuation<? super List<Reaction>> $completion) {
      return u_2.H();
   }

   @m_2
   @Override
   public Object u(@l_2 SyncStatus syncStatus, @l_2 Continuation<? super List<Integer>> $completion) {
      // Returns u_2.H() as the List<Integer> result; syncStatus is not read.
      return u_2.H();
   }

   @m_2
   @Override
   public Object e(
           @l_2 String userId,
           @l_2 String messageId,
           @l_2 Continuation<? super List<Reaction>> $completion
   ) {
      // userId and messageId are ignored, so every pair gives the same result.
      return u_2.H();
   }

   @m_2
   @Override
   public Object g(
           @l_2 String userId,
           @l_2 String messageId,
           @l_2 String reactionType,
           @l_2 Continuation<? super Reaction> $completion
   ) {
      // A lookup by user, message and reaction type always completes with null.
      return null;
   }

   @m_2
   @Override
   public Object b(int messageId, @l_2 Continuation<? super Reaction> $completion) {
      // This method takes messageId as an int, unlike the String ids in the other methods; the
      // value is ignored and the result is null.
      return null;
   }

   @m_2
   @Override
   public Object d(@l_2 List<Integer> messageIds, @l_2 Continuation<? super List<Reaction>> $completion) {
      // The messageIds list is not read, so the result does not depend on the ids passed.
      return u_2.H();
   }

   @m_2
   @Override
   public Object a(@l_2 Continuation<? super Unit> $completion) {
      return Unit.INSTANCE;
   }

   private NoOpReactionRepository() {
   }
}
