/*
 * Implements the imported message repository interface without keeping any messages. Methods that
 * take messages, dates or nothing complete with Unit.INSTANCE. The single-message lookup completes
 * with null, and each list-returning method returns u_2.H(). Arguments are never read, and each
 * method returns directly instead of suspending. Because the class has no fields, nothing written
 * through P, w or U can come back through any lookup.
 */
package noop;

import dm.l_2;
import dm.m_2;

import io.getstream.chat.android.client.persistance.repository.c_2;
import io.getstream.chat.android.models.Message;
import io.getstream.chat.android.models.SyncStatus;

import java.util.Date;
import java.util.List;

import kotlin.collections.u_2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class NoOpMessageRepository implements c_2 {
   @l_2
   public static final NoOpMessageRepository INSTANCE = new NoOpMessageRepository();

   @m_2
   @Override
   public Object P(@l_2 Message message, @l_2 Continuation<? super Unit> $completion) {
      return Unit.INSTANCE;
   }

   @m_2
   @Override
   public Object w(@l_2 Message message, @l_2 Continuation<? super Unit> $completion) {
      return Unit.INSTANCE;
   }

   @m_2
   @Override
   public Object E(@l_2 String cid, int limit, @l_2 Continuation<? super List<Message>> $completion) {
      // cid and limit are ignored; the result is u_2.H() for any input.
      return u_2.H();
   }

   @m_2
   @Override
   public Object k(
           @l_2 String cid,
           @m_2 vg.a_2 pagination,
           @l_2 Continuation<? super List<Message>> $completion
   ) {
      // cid and pagination are both ignored, so this gives the same result as E.
      return u_2.H();
   }

   @m_2
   @Override
   public Object B(@l_2 SyncStatus syncStatus, @l_2 Continuation<? super List<Message>> $completion) {
      // Filtering by syncStatus has no effect, and F behaves the same way for the id list.
      return u_2.H();
   }

   @m_2
   @Override
   public Object F(@l_2 SyncStatus syncStatus, @l_2 Continuation<? super List<String>> $completion) {
      return u_2.H();
   }

   @m_2
   @Override
   public Object q(@l_2 String messageId, @l_2 Continuation<? super Message> $completion) {
      // A lookup by messageId always completes with null.
      return null;
   }

   @m_2
   @Override
   public Object T(@l_2 List<String> messageIds, @l_2 Continuation<? super List<Message>> $completion) {
      return u_2.H();
   }

   @m_2
   @Override
   public Object U(@l_2 List<Message> messages, @l_2 Continuation<? super Unit> $completion) {
      // The list passed in is discarded, so neither T nor q will ever return these messages.
      return Unit.INSTANCE;
   }

   @m_2
   @Override
   public Object f(@l_2 String cid, @l_2 Date date, @l_2 Continuation<? super Unit> $completion) {
      // cid and date are not read, so no stored state changes.
      return Unit.INSTANCE;
   }

   @m_2
   @Override
   public Object a(@l_2 Continuation<? super Unit> $completion) {
      return Unit.INSTANCE;
   }

   private NoOpMessageRepository() {
   }
}
