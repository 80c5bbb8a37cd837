/*
 * Implements the draft repository interface with methods that keep nothing. The method taking a
 * draft and the no-argument method complete with Unit.INSTANCE, and the lookup by channelCid
 * always completes with null, so no draft is ever returned.
 */
package noop;

import dm.l_2;
import dm.m_2;

import io.getstream.chat.android.client.persistance.repository.g_2;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class NoOpDraftRepository implements g_2 {
   @l_2
   public static final NoOpDraftRepository INSTANCE = new NoOpDraftRepository();

   @m_2
   @Override
   public Object l(@l_2 zg.a_2 draftMessage, @l_2 Continuation<? super Unit> $completion) {
      return Unit.INSTANCE;
   }

   @m_2
   @Override
   public Object V(
           @l_2 String channelCid,
           @l_2 Continuation<? super zg.a_2> $completion
   ) {
      return null;
   }

   @m_2
   @Override
   public Object a(@l_2 Continuation<? super Unit> $completion) {
      return Unit.INSTANCE;
   }

   private NoOpDraftRepository() {
   }
}
