/*
 * Implements the imported channel repository interface without storing anything. Every method that
 * takes data or takes no arguments ignores its input and completes with Unit.INSTANCE. The channel
 * lookup completes with null, and each list-returning method returns u_2.H(). Every method returns
 * its value directly instead of suspending, so the calling coroutine resumes at once. The class
 * has no fields and a private constructor, so INSTANCE is the only object the class creates, and
 * no result depends on earlier calls.
 */
package noop;

import dm.l_2;
import dm.m_2;

import io.getstream.chat.android.client.persistance.repository.b_2;
import io.getstream.chat.android.models.Channel;
import io.getstream.chat.android.models.Member;
import io.getstream.chat.android.models.Message;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import kotlin.collections.u_2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class NoOpChannelRepository implements b_2 {
   @l_2
   public static final NoOpChannelRepository INSTANCE = new NoOpChannelRepository();

   @m_2
   @Override
   public Object C(@l_2 String cid, boolean hidden, @l_2 Continuation<? super Unit> $completion) {
      // cid and hidden are not read, so calling this changes nothing that later calls return.
      return Unit.INSTANCE;
   }

   @m_2
   @Override
   public Object K(@l_2 String cid, @l_2 Continuation<? super Channel> $completion) {
      // Returns null for every cid, so no channel is ever found.
      return null;
   }

   @m_2
   @Override
   public Object N(@l_2 Channel channel, @l_2 Continuation<? super Unit> $completion) {
      return Unit.INSTANCE;
   }

   @m_2
   @Override
   public Object I(int limit, @l_2 Continuation<? super List<Channel>> $completion) {
      // limit is ignored, so every limit gives the same u_2.H() result.
      return u_2.H();
   }

   @m_2
   @Override
   public Object H(@l_2 String cid, @l_2 Message message, @l_2 Continuation<? super Unit> $completion) {
      return Unit.INSTANCE;
   }

   @m_2
   @Override
   public Object v(@l_2 String cid, @l_2 Date cleared, @l_2 Continuation<? super Unit> $completion) {
      return Unit.INSTANCE;
   }

   @m_2
   @Override
   public Object j(
           @l_2 String cid,
           boolean hidden,
           @l_2 Date hideMessagesBefore,
           @l_2 Continuation<? super Unit> $completion
   ) {
      return Unit.INSTANCE;
   }

   @m_2
   @Override
   public Object h(@l_2 String cid, @l_2 Continuation<? super Unit> $completion) {
      return Unit.INSTANCE;
   }

   @m_2
   @Override
   public Object R(@l_2 List<String> cids, @l_2 Continuation<? super List<Channel>> $completion) {
      // The cids list is not consulted; the result is the same whichever ids are passed.
      return u_2.H();
   }

   @m_2
   @Override
   public Object z(@l_2 Collection<Channel> channels, @l_2 Continuation<? super Unit> $completion) {
      // The channels collection is dropped, so nothing written here can be read back through K or
      // R.
      return Unit.INSTANCE;
   }

   @m_2
   @Override
   public Object a(@l_2 Continuation<? super Unit> $completion) {
      return Unit.INSTANCE;
   }

   @m_2
   @Override
   public Object t(
           @l_2 String cid,
           @l_2 List<Member> members,
           @l_2 Continuation<? super Unit> $completion
   ) {
      return Unit.INSTANCE;
   }

   @m_2
   @Override
   public Object o(@l_2 String cid, @l_2 Continuation<? super List<Member>> $completion) {
      // The members stored by t are never kept, so this returns u_2.H() for every cid.
      return u_2.H();
   }

   @m_2
   @Override
   public Object c(@l_2 Continuation<? super List<String>> $completion) {
      return u_2.H();
   }

   @m_2
   @Override
   public Object S(int limit, @l_2 Continuation<? super List<String>> $completion) {
      // As with I, the limit argument has no effect on the result.
      return u_2.H();
   }

   private NoOpChannelRepository() {
   }
}
